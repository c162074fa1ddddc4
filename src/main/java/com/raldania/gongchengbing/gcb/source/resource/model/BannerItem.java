package com.raldania.gongchengbing.gcb.source.resource.model;

/**
 * One banner of the banners resource. position tells where it goes: "main" for the home carousel,
 * "provider" for the top of the provider list. Tapping it opens page_url.
 */
public class BannerItem {
    public static final String POSITION_MAIN = "main";
    public static final String POSITION_PROVIDER = "provider";

    public String image_url;
    public boolean is_show;
    String page_url;
    String title;
    String position;

    public boolean IsMain() {
        return POSITION_MAIN.equals(position);
    }

    public boolean IsProvider() {
        return POSITION_PROVIDER.equals(position);
    }

    public boolean is_show() {
        return is_show;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
