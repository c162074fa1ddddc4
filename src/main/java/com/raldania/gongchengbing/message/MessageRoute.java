/*
 * Navigation entry points for the message screens. Each static method either returns a new
 * fragment instance or starts an activity from the given Activity with a plain Intent that carries
 * no extras. The subscription list and add-subscription screens need a logged-in session. When
 * Session.isLogin is false, they open login instead and return without starting the target.
 */
package com.raldania.gongchengbing.message;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.message.activity.FavoriteMsgActivity;
import com.raldania.gongchengbing.message.activity.RecommendMachineActivity;
import com.raldania.gongchengbing.message.activity.SubscribeAddActivity;
import com.raldania.gongchengbing.message.activity.SubscribeListActivity;
import com.raldania.gongchengbing.message.activity.SubscribeMsgActivity;
import com.raldania.gongchengbing.message.activity.SystemMsgActivity;
import com.raldania.gongchengbing.message.fragment.MessageListFragment;
import com.raldania.gongchengbing.message.fragment.SubscribeListFragment;

public class MessageRoute {

    /**
     * Returns a new fragment on each call; the caller attaches it.
     */
    public static MessageListFragment getMsgListFragment() {
        return new MessageListFragment();

    }

    /**
     * The system, favorite, recommended machine and subscription message screens all open without
     * a login check.
     */
    public static void startSystemMsg(Activity activity) {

        Intent intent = new Intent(activity, SystemMsgActivity.class);
        activity.startActivity(intent);
    }

    public static void startFavMsg(Activity activity) {

        Intent intent = new Intent(activity, FavoriteMsgActivity.class);
        activity.startActivity(intent);
    }

    public static void startRecommendMachineMsg(Activity activity) {

        Intent intent = new Intent(activity, RecommendMachineActivity.class);
        activity.startActivity(intent);

    }

    public static void startSubscribeMsg(Activity activity) {

        Intent intent = new Intent(activity, SubscribeMsgActivity.class);
        activity.startActivity(intent);

    }

    public static void startSelfSubscribe(Activity activity) {
        // A user who is not logged in is sent to login, and the subscription list is not started
        // on this call.
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
            return;
        }

        Intent intent = new Intent(activity, SubscribeListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Uses the same login gate as startSelfSubscribe before opening the add-subscription screen.
     */
    public static void startAddSubscribe(Activity activity) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
            return;
        }

        Intent intent = new Intent(activity, SubscribeAddActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Returns a new fragment on each call, like getMsgListFragment.
     */
    public static SubscribeListFragment getSubscribeListFragment() {
        return new SubscribeListFragment();
    }
}
