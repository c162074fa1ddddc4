/*
 * Pairs a date string with the CallRecordList filed under it. CallRecordDetail holds a list of
 * these, and both fields start non-null.
 */
package com.raldania.gongchengbing.user.model;

public class RecordGroup {

    private String date = "";
    private CallRecordList record_list = new CallRecordList();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public CallRecordList getRecord_list() {
        return record_list;
    }

    public void setRecord_list(CallRecordList record_list) {
        this.record_list = record_list;
    }
}
