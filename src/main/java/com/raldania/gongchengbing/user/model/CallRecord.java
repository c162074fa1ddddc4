/*
 * A plain data holder with getters and setters that extends XModel. Every field starts as an empty
 * string, so a getter returns null only after its setter was given null.
 */
package com.raldania.gongchengbing.user.model;

import com.raldania.gongchengbing.gcb.model.XModel;

/**
 * One call made from the app: who called whom, for which tenant, and for how long.
 */
public class CallRecord extends XModel {
    /**
     * Stored as text. Nothing here turns it into a number or checks its form.
     */
    private String duration = "";
    private String from_member_name = "";
    private String to_member_id = "";
    private String tenant_title = "";

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFrom_member_name() {
        return from_member_name;
    }

    public void setFrom_member_name(String from_member_name) {
        this.from_member_name = from_member_name;
    }

    public String getTo_member_id() {
        return to_member_id;
    }

    public void setTo_member_id(String to_member_id) {
        this.to_member_id = to_member_id;
    }

    public String getTenant_title() {
        return tenant_title;
    }

    public void setTenant_title(String tenant_title) {
        this.tenant_title = tenant_title;
    }
}
