/*
 * Holds one member's call-record detail: a display name, an avatar address and that member's
 * records grouped by date, with each group a RecordGroup. The field names match the snake_case
 * keys in the comment below. Every field starts non-null, so code that reads a fresh instance
 * needs no null check.
 */
package com.raldania.gongchengbing.user.model;

import com.raldania.gongchengbing.gcb.model.XModel;

import java.util.ArrayList;
import java.util.List;

public class CallRecordDetail extends XModel {

    /**
     * member_display_name : string
     * avatar_url : url
     * record_group_list : []
     */

    private String member_display_name = "";
    private String avatar_url = "";
    private List<RecordGroup> record_group_list = new ArrayList<>();

    public String getMember_display_name() {
        return member_display_name;
    }

    public void setMember_display_name(String member_display_name) {
        this.member_display_name = member_display_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public List<RecordGroup> getRecord_group_list() {
        return record_group_list;
    }

    public void setRecord_group_list(List<RecordGroup> record_group_list) {
        this.record_group_list = record_group_list;
    }
}
