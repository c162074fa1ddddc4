package com.raldania.gongchengbing.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.home.activity.HomeActivity;

public class HomeRoute {
    /**
     * Boolean extra; true makes HomeActivity open on the message page.
     */
    public static final String INTENT_HOME_MESSAGE = "intent_home_message";

    /**
     * Starts the home screen in a fresh task, so every screen below it is closed.
     */
    public static void goHomeActivity(Activity activity) {
        startHome(activity, false);
    }

    /**
     * Same as goHomeActivity, landing on the message page.
     */
    public static void goHomeMessage(Activity activity) {
        startHome(activity, true);
    }

    /**
     * A null activity (no screen open, e.g. from a push) starts from the application context.
     */
    private static void startHome(Activity activity, boolean message) {
        Context context = activity == null ? App.getInstance().getApplicationContext() : activity;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_HOME_MESSAGE, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
