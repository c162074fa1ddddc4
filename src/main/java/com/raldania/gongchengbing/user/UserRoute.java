/*
 * Routes navigation for the user module. Static factories return new fragments, and the goto and
 * start methods build Intents to the module's activities. Each goto method first checks
 * Session.isLogin and, when there is no login, opens AuthRoute's login instead of the target. The
 * start methods open their screens with no login check. The extra keys are constants here so
 * callers and target screens share the same strings.
 */
package com.raldania.gongchengbing.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.user.activity.ContactGcbActivity;
import com.raldania.gongchengbing.user.activity.FeedBackActivity;
import com.raldania.gongchengbing.user.activity.MyFavActivity;
import com.raldania.gongchengbing.user.activity.MyMachineActivity;
import com.raldania.gongchengbing.user.activity.MyProfileActivity;
import com.raldania.gongchengbing.user.activity.MyTenantActivity;
import com.raldania.gongchengbing.user.activity.PhoneDetailActivity;
import com.raldania.gongchengbing.user.activity.PhoneHistoryActivity;
import com.raldania.gongchengbing.user.activity.SettingActivity;
import com.raldania.gongchengbing.user.frgamnet.MyFavMachineFragment;
import com.raldania.gongchengbing.user.frgamnet.MyFavTenantFragment;
import com.raldania.gongchengbing.user.frgamnet.MyMachineFragment;
import com.raldania.gongchengbing.user.frgamnet.MyTenantFragment;
import com.raldania.gongchengbing.user.frgamnet.UserCenterFragment;

/**
 * <p> 用户模块
 */

public class UserRoute {

    /**
     * Public choice of machine list; getMyMachineFragment turns each value into
     * MyMachineFragment's int type code.
     */
    public enum MY_MACHINE_TYPE {
        shelved,
        checking,
        failed
    }

    /**
     * Extra key for the boolean given to the two-argument gotoMyMachine and gotoMyTenant; the
     * one-argument versions put no extra under it.
     */
    public static final String INTENT_FROM_RELEASE = "intent_from_release";
    /**
     * Extra key under which startCallDetail puts the contact's member id string for
     * PhoneDetailActivity.
     */
    public static final String PHONE_MEMBER_ID = "member_id";

    /**
     * Each fragment getter returns a new instance on every call; nothing is cached.
     */
    public static UserCenterFragment getUserCenterFragment() {
        return new UserCenterFragment();
    }

    public static MyFavMachineFragment getMyFavMachineFragment() {
        return new MyFavMachineFragment();
    }

    public static MyFavTenantFragment getMyFavTenantFragment() {
        return new MyFavTenantFragment();
    }

    public static MyTenantFragment getMyTenantFragment() {
        return new MyTenantFragment();
    }

    /**
     * <p>
     * 去我的资源
     * @param activity
     */
    public static void gotoMyMachine(Activity activity) {
        // Without a login the login screen opens instead, and this method does not reopen the
        // machine screen afterwards.
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MyMachineActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * <p>
     * 去我的资源
     * @param activity
     */
    public static void gotoMyMachine(Activity activity, boolean fromRelease) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MyMachineActivity.class);
            // Sets the extra only on this path, after the login check has passed.
            intent.putExtra(INTENT_FROM_RELEASE, fromRelease);
            activity.startActivity(intent);
        }
    }

    /**
     * <p>
     * 去我的需求
     * @param activity
     */
    public static void gotoMyTenant(Activity activity) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MyTenantActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Same login gate and extra as the two-argument gotoMyMachine, aimed at MyTenantActivity.
     */
    public static void gotoMyTenant(Activity activity, boolean fromRelease) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MyTenantActivity.class);
            intent.putExtra(INTENT_FROM_RELEASE, fromRelease);
            activity.startActivity(intent);
        }
    }

    /**
     * <p>
     * 去我的收藏
     * @param activity
     */
    public static void gotoMyFav(Activity activity) {
        // The favourites screen is reached only with a login; otherwise the user goes to login.
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MyFavActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * <p>
     * 我的账号，头像，昵称，手机号，承建人信息
     * @param activity
     */
    public static void gotoMyProfile(Activity activity) {
        // The profile screen also needs a login first.
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            Intent intent = new Intent(activity, MyProfileActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * <p>
     * 去 我的设置
     * @param activity
     */
    public static void startSetting(Activity activity) {
        // Settings, feedback, contact and call history open without any login check.
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
    /**
     * <p>
     * 去 吐槽
     * @param activity
     */
    public static void startFeedBack(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }
    /**
     * <p>
     * 去 联系工程帮
     * @param activity
     */
    public static void startContactGcb(Activity activity) {
        Intent intent = new Intent(activity, ContactGcbActivity.class);
        activity.startActivity(intent);
    }

    /**
     * <p>
     * 去 联系人
     * @param activity
     */
    public static void startCallHistory(Activity activity) {
        Intent intent = new Intent(activity, PhoneHistoryActivity.class);
        activity.startActivity(intent);
    }

    /**
     * <p>
     * 去 联系人详情
     * @param context
     * @param memberId 联系人 ID
     */
    public static void startCallDetail(Context context, String memberId) {
        // Takes any Context rather than an Activity, and passes memberId as given, null included.
        Intent intent = new Intent(context, PhoneDetailActivity.class);
        intent.putExtra(PHONE_MEMBER_ID, memberId);
        context.startActivity(intent);
    }

    /**
     * <p>
     * 我的 资源
     * @param type 类型：上架，审核中，审核失败
     */
    public static MyMachineFragment getMyMachineFragment(MY_MACHINE_TYPE type) {
        MyMachineFragment machineFragment = new MyMachineFragment();
        Bundle bundle = new Bundle();
        // The default covers definite assignment before putInt; each enum value overwrites it, for
        // example checking gives TYPE_CHECKING. A null type throws when the switch runs.
        int realType = MyMachineFragment.TYPE_SHELVED;
        switch (type) {
            case shelved:
                realType = MyMachineFragment.TYPE_SHELVED;
                break;
            case checking:
                realType = MyMachineFragment.TYPE_CHECKING;
                break;
            case failed:
                realType = MyMachineFragment.TYPE_FAILED;
                break;
        }
        // The fragment reads its type back from its arguments under TYPE_ARG.
        bundle.putInt(MyMachineFragment.TYPE_ARG, realType);
        machineFragment.setArguments(bundle);
        return machineFragment;
    }
}
