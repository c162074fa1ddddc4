/*
 * Stand-in for the Umeng push SDK (com.umeng.message): one push message as the push service hands
 * it to the app's handlers. Whoever delivers a message (see PushAgent.deliverMessage) fills the
 * fields.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    /**
     * Key/value pairs the sender attached; null when there are none.
     */
    public Map<String, String> extra;
}
