/*
 * Realm row that pairs a unique string key with a string value; the resource classes use it to
 * cache both payloads and their ETags.
 */
package com.raldania.gongchengbing.gcb.source.config.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 描述: 用户配置
 * 详细描述: 可以存放全局的配置
 */

public class AppConfig extends RealmObject {

    /**
     * Must equal the key field's name, because queries filter on it by this string.
     */
    public static final String COLUMN_KEY = "key";

    @PrimaryKey
    private String key;
    private String value;

    public AppConfig() {
    }

    public AppConfig(String key, String value) {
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
