package com.raldania.library.splash.model;

import java.util.ArrayList;

/**
 * One launch ad. The public fields are the ones SplashListBean maps by hand; the rest come from
 * the launch-event reply through the bean accessors.
 * show_type is "image" or "lottie" and show_resource the image or Lottie file URL; level 3 and 4
 * ads cannot be skipped; browser ("web_view", "sys_browser" or other) says how browser_url opens.
 */
public class SplashBean extends BaseBean {

    public long id;
    public String name = "";
    public String ad_src = "";
    public int keep_time;
    public long valid_start;
    public long valid_end;
    public int ad_type;
    public int view_style;
    public ArrayList<SplashImgBean> image_list = new ArrayList<SplashImgBean>();
    public long img_data_size;

    private String show_type = "";
    private String show_resource = "";
    private int level;
    private boolean skip;
    private int skip_time;
    private String browser = "";
    private String browser_url = "";
    private String web_view_title = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getShow_resource() {
        return show_resource;
    }

    public void setShow_resource(String show_resource) {
        this.show_resource = show_resource;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public int getSkip_time() {
        return skip_time;
    }

    public void setSkip_time(int skip_time) {
        this.skip_time = skip_time;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public String getBrowser_url() {
        return browser_url;
    }

    public void setBrowser_url(String browser_url) {
        this.browser_url = browser_url;
    }

    public String getWeb_view_title() {
        return web_view_title;
    }

    public void setWeb_view_title(String web_view_title) {
        this.web_view_title = web_view_title;
    }

    @Override
    public BaseBean jsonToBean(String jsonDoc) {
        return null;
    }

    @Override
    public String beanToJson() {
        return null;
    }
}
