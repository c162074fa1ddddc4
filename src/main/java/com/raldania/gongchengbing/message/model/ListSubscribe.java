package com.raldania.gongchengbing.message.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

/**
 * Subscribe 列表
 */
public class ListSubscribe extends ListXModel<Subscribe> {
}
