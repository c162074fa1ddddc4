/*
 * Stand-in for the Umeng push SDK (com.umeng.message): one push message as the push service hands
 * it to the app's handlers. Whoever delivers a message (see PushAgent.deliverMessage) fills the
 * fields.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    /**
     * What a tap on the notification does: "go_app" opens the app; anything else goes to
     * UmengNotificationClickHandler.dealWithCustomAction.
     */
    public static final String AFTER_OPEN_GO_APP = "go_app";
    public static final String AFTER_OPEN_GO_CUSTOM = "go_custom";

    public String msg_id;
    /**
     * DISPLAY_TYPE_NOTIFICATION (shown to the user) or DISPLAY_TYPE_CUSTOM (handed to the app only).
     */
    public String display_type = DISPLAY_TYPE_NOTIFICATION;
    public String ticker;
    public String title;
    public String text;
    public String after_open = AFTER_OPEN_GO_CUSTOM;
    /**
     * Payload of a custom message.
     */
    public String custom;
    /**
     * Key/value pairs the sender attached; null when there are none.
     */
    public Map<String, String> extra;
}
