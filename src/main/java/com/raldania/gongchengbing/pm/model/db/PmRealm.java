/*
 * Stores one message text per row in Realm, keyed by an integer id, with the recipient user id and
 * the last modification time in milliseconds. PmRealmR writes and queries these rows.
 */
package com.raldania.gongchengbing.pm.model.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PmRealm extends RealmObject {

    /**
     * These field-name strings are what PmRealmR's queries use. They must stay equal to the field
     * names below, or Realm rejects the query at runtime.
     */
    public static final String C_ID = "id";

    public static final String C_TO_USER_ID = "toUserId";
    public static final String C_MODIFY_TIME = "modifyTime";

    /**
     * PmRealmR assigns this key as the largest stored id plus one.
     */
    @PrimaryKey
    private int id;
    private int toUserId;
    private long modifyTime;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
