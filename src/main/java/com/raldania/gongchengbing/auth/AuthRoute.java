/*
 * Builds the Intents that open each sign-in related screen from a calling Activity. The three
 * string keys are the extra names that the target screens read; LoginActivity reads QUICK_LOGIN
 * and treats a missing value as false.
 */
package com.raldania.gongchengbing.auth;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.auth.activity.ModifyPasswordActivity;
import com.raldania.gongchengbing.auth.activity.PasswordActivity;
import com.raldania.gongchengbing.auth.activity.RecommenderActivity;
import com.raldania.gongchengbing.auth.activity.RegisterActivity;

public class AuthRoute {
    /**
     * Extra keys: a receiving screen must read with the same constant, or it gets its default
     * value.
     */
    public static final String PHONE = "phone";
    public static final String FIND_PASSWORD = "find_password";
    public static final String QUICK_LOGIN = "quick_login";

    /**
     * When selfNeedFinish is true, the caller is finished right after the launch, so Back does not
     * return to it.
     */
    public static void startLogin(Activity activity, boolean selfNeedFinish) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        if (selfNeedFinish)
            activity.finish();
    }

    /**
     * Sets QUICK_LOGIN, so LoginActivity switches to verification-code mode while it builds its
     * views.
     */
    public static void startQuickLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(QUICK_LOGIN, true);
        activity.startActivity(intent);
    }


    /**
     * 跳转到注册页面
     *
     * @param findPassWord 是否是来找回密码的
     */
    public static void startRegister(Activity activity, boolean findPassWord) {
        // One screen serves both registration and password recovery, and FIND_PASSWORD tells
        // which: the login menu passes false and findPassword passes true.
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(FIND_PASSWORD, findPassWord);
        activity.startActivity(intent);
    }

    /**
     * 设置密码页面
     */
    public static void starPasswordSet(Activity activity, String phone, boolean findPassword) {
        // Passes along the phone whose password is being set, together with the same recovery
        // flag.
        Intent intent = new Intent(activity, PasswordActivity.class);
        intent.putExtra(FIND_PASSWORD, findPassword);
        intent.putExtra(PHONE, phone);
        activity.startActivity(intent);
    }

    /**
     * 修改密码页面
     */
    public static void starModifyPassword(Activity activity) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        activity.startActivity(intent);
    }


    public static void starRecommender(Activity activity) {
        Intent intent = new Intent(activity, RecommenderActivity.class);
        activity.startActivity(intent);
    }
}
