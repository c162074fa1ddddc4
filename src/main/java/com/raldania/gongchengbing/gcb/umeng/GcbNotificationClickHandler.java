/*
 * Handles taps on custom-action push notifications. An applink type opens AppLinkActivity in a new
 * task, with the message's url as the intent data. Any other non-null type routes to the home
 * message screen from the last activity. A missing extra map or type does nothing.
 */
package com.raldania.gongchengbing.gcb.umeng;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.gongchengbing.home.activity.AppLinkActivity;

public class GcbNotificationClickHandler extends UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.e("xht", "on get custom :" + msg.extra);

        if (msg.extra == null || msg.extra.get("type") == null) {
            return;
        }

        final String type = msg.extra.get("type");
        final String url = msg.extra.get("url");
        if (type.equals("applink")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            // The new-task flag is needed because the activity is started from the application
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(App.getInstance().getApplicationContext(), AppLinkActivity.class);
            App.getInstance().startActivity(intent);
            return;
        }

        HomeRoute.goHomeMessage(App.getInstance().getLastActivity());
    }

}
