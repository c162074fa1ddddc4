package com.raldania.gongchengbing.message.model;

import com.raldania.gongchengbing.gcb.model.ListXModel;

/**
 * MainMsg 列表
 */
public class ListMainMsg extends ListXModel<MainMsg> {
}
