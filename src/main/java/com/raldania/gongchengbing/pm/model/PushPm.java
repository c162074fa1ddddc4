package com.raldania.gongchengbing.pm.model;

/**
 * Private message announced by push: the message id, its sender and its text.
 */
public class PushPm {
    private int id;
    private int from_id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
