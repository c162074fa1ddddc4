/*
 * Plain data holder for one category attribute: a key, a display name and the Attr values a user
 * can choose from.
 */
package com.raldania.gongchengbing.gcb.source.resource.model;

/**
 * Http请求服务器的返回结果
 */
public class CategoryAttr {
    protected String attr_key;// "power"
    protected String attr_name;// "功率"
    /**
     * In the sample the value_ids run 1 to 3 in order, but nothing here enforces their order or
     * uniqueness.
     */
    protected Attr[] attr_values;// {"value_id":1,"value_text":"2"},{"value_id":2,"value_text":"3"},{"value_id":3,"value_text":"4"}

    public String getAttr_key() {
        return attr_key;
    }

    public void setAttr_key(String attr_key) {
        this.attr_key = attr_key;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public Attr[] getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(Attr[] attr_values) {
        this.attr_values = attr_values;
    }
}
