/*
 * Splash image bean with public source URL, format and description fields; both JSON conversion
 * methods return null.
 */
package com.raldania.library.splash.model;

public class SplashImgBean extends BaseBean {

    public String img_src="";
    public String img_format="";
    public String format_desc ="";


    @Override
    public BaseBean jsonToBean(String jsonDoc) {
        return null;
    }

    @Override
    public String beanToJson() {
        return null;
    }
}
