package com.raldania.gongchengbing.message.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

/**
 * SystemMessage 列表
 */
public class ListSystemMsg extends ListXModel<SystemMessage> {
}
