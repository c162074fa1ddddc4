/*
 * Gathers server addresses and the ETag header name, plus helpers for OkGo's shared cookie store
 * and the client key. The cookie methods act on the global OkGo instance, so clearing cookies
 * there affects every later request made through it.
 */
package com.raldania.gongchengbing.gcb.http;

import com.lzy.okgo.OkGo;
import com.raldania.gongchengbing.gcb.util.XTime;

import java.util.List;

import okhttp3.Cookie;

public class HttpIndex {


    public static final String I_SERVER = "https://i.service.example/";
    private static final String M_SITE = "https://m1.service.example";
    public static final String I_HOST = "i.service.example";
    private static final String MSITE_DEAD_LINE = "2017-01-17 22:00:00";

    public static boolean NEED_HOST_NAME = false;
    public static final String X_E_TAG = "X-E-Tag";
    private static long DEAD_LINE_MS = 0;

    public static void clearCookie() {
        OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
    }

    public static List<Cookie> getGcbCookie() {
        return OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
    }

    public static String getMSite() {
        return M_SITE;
    }


    /**
     * Builds the non-web key for the current time in seconds. addUserAgent decides whether
     * ExtensionHelper adds its fields.
     */
    public static String getGcbKey(boolean addUserAgent) {

        return KeyGenerator.GetKey(XTime.getTimeSecond(), addUserAgent);
    }

}
