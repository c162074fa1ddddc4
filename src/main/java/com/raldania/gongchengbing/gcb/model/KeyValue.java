/*
 * A mutable label/value pair with no logic of its own; both fields stay null unless they are set.
 */
package com.raldania.gongchengbing.gcb.model;

/**
 * One label/value row of a detail screen's info block ("show_info").
 */
public class KeyValue {
    private String key;
    private String value;

    public KeyValue() {
    }

    /**
     * Builds a row in one step; either argument may be null, since nothing here checks it.
     */
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
