/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the app keys of the share platforms.
 * They are only kept; no platform is contacted.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String qqZoneAppId;
    private static String qqZoneAppKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
        qqZoneAppKey = appKey;
    }
}
