/*
 * Plain data holder for one selectable value of a category attribute, pairing a numeric id with
 * its display text.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

/**
 * Http请求服务器的返回结果
 */
public class Attr {
    /**
     * 属性值 {"value_id":1,"value_text":"2"}
     */
    protected int value_id;
    /**
     * Display text shown for value_id, such as "2" in the sample above.
     */
    protected String value_text;

    public int getValue_id() {
        return value_id;
    }

    public void setValue_id(int value_id) {
        this.value_id = value_id;
    }

    public String getValue_text() {
        return value_text;
    }

    public void setValue_text(String value_text) {
        this.value_text = value_text;
    }

}
