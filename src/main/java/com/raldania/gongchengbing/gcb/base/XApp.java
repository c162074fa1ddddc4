package com.raldania.gongchengbing.gcb.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * Base Application. self and the display size are set first thing in onCreate, so subclasses can
 * use them as soon as super.onCreate() returns. Activities are tracked from creation to
 * destruction; the most recently created or resumed one counts as the last.
 */
public class XApp extends Application {

    public static XApp self;

    public static int DISPLAY_WIDTH;
    public static int DISPLAY_HEIGHT;

    private final ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        self = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        DISPLAY_WIDTH = metrics.widthPixels;
        DISPLAY_HEIGHT = metrics.heightPixels;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private void toTop(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * The last created or resumed activity that is not destroyed yet; it may be finishing. Null
     * when no activity exists.
     */
    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Like getLastActivity, but skips activities that are finishing. Null when none is left.
     */
    public Activity getAliveLastActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
