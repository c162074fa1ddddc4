/*
 * Stand-in for the Umeng push SDK (com.umeng.message): runs when the user taps a push
 * notification. UMessage.after_open "go_app" opens the app's launcher activity; any other value
 * goes to dealWithCustomAction, which subclasses override.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.AFTER_OPEN_GO_APP.equals(msg.after_open)) {
            launchApp(context, msg);
        } else {
            dealWithCustomAction(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
