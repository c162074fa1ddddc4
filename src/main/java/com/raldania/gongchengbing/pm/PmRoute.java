/*
 * Opens the private message screen for a chosen user, and sends anyone who is not logged in to the
 * login flow instead.
 */
package com.raldania.gongchengbing.pm;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.user.model.UserProfile;

public class PmRoute {

    /**
     * 发私信
     *
     * @param context
     * @param userProfile
     */
    public static void startPmActivity(Activity context, UserProfile userProfile) {
        // Without a session the message screen is never started; the login screen opens and the
        // method returns.
        if (!Session.isLogin()) {
            AuthRoute.startLogin(context, true);
            return;
        }
        Intent intent = new Intent(context, PmActivity.class);
        // The profile travels as a JSON string under "intent_user", so PmActivity has to read and
        // decode that key.
        intent.putExtra("intent_user", XJson.EncodeJsonString(userProfile));
        context.startActivity(intent);
    }

    public static void startPmActivity(Activity context, int userId) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(context, true);
            return;
        }
        // Only the id is set, so every other profile field keeps its default; the overload it
        // calls checks the login again.
        UserProfile userProfile = new UserProfile();
        userProfile.id = userId;
        startPmActivity(context, userProfile);
    }
}
