/*
 * Holds one news item in snake_case bean fields: title, description, image, detail link and modify
 * time. It adds nothing to XModel beyond answering GetModifyTime from its own field.
 */
package com.raldania.gongchengbing.news.model;

import com.raldania.gongchengbing.gcb.model.XModel;

/**
 * Industry news item; detail_url is opened in the in-app browser.
 */
public class News extends XModel {
    private String title;
    private String description;
    /**
     * Kept as a string; the class never converts it to a date.
     */
    private String modify_time;
    private String main_image_url;
    private String detail_url;

    /**
     * Returns the raw modify_time string, null until it is set; no parsing or formatting happens
     * here.
     */
    @Override
    public String GetModifyTime() {
        return modify_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getMain_image_url() {
        return main_image_url;
    }

    public void setMain_image_url(String main_image_url) {
        this.main_image_url = main_image_url;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }
}
