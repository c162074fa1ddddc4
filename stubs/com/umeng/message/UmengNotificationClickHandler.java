/*
 * Stand-in for the Umeng push SDK (com.umeng.message): runs when the user taps a push
 * notification and hands the message to dealWithCustomAction, which subclasses override.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        dealWithCustomAction(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
