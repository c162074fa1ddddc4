package com.raldania.gongchengbing.gcb.model;

/**
 * A page of items in the "data_list" form of ListXModel. Concrete subclasses give the list
 * converter and fastjson a class token.
 */
public class ListModel<T extends XModel> extends ListXModel<T> {
}
