/*
 * Keeps the logged-in user's profile in a private SharedPreferences file, as a JSON string plus
 * the numeric id stored under a separate key. One lazily created instance, bound to the
 * application context, serves both the synchronized instance methods and the static helpers, which
 * reach it through App.getInstance(). Saving writes both keys together and clearing removes both.
 * A user counts as logged in only when both a non-empty profile and an id above zero are present.
 */
package com.raldania.gongchengbing.gcb.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.umeng.Push;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.user.model.UserProfile;

public class Session {

    /**
     * Only the context passed on the first call is used; later calls ignore their argument and
     * return the stored instance.
     */
    public static Session getInstance(Context context) {
        if (instance == null)
            instance = new Session(context);
        return instance;
    }

    private static Session instance;
    private static final String TAG = "UserReference";
    private Context mContext;
    // 共享参数名称
    private static final String SHARED_PREFERENCES_NAME = "gcb_user";

    private SharedPreferences sharedPreferences;

    // 个人信息
    private static final String USER_POFILE_STRING = "user_profile";

    //账户id
    private static final String USER_ID = "user_id";


    private Session(Context context) {
        // Holding the application context instead of the caller's keeps the long-lived instance
        // from holding on to an Activity.
        this.mContext = context.getApplicationContext();
        sharedPreferences = mContext.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户信息
     */
    public synchronized void saveUser(UserProfile user) {
        // A null profile or an empty serialization leaves both stored keys untouched, so any
        // earlier login stays in place.
        if (user == null)
            return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String userString = JSON.toJSONString(user);
        if (!TextUtils.isEmpty(userString)) {
            editor.putString(USER_POFILE_STRING, userString);
            editor.putInt(USER_ID, user.id);
            // commit writes before returning, so a loadUser right after this sees the new profile.
            editor.commit();
        }
    }

    /**
     * 读取用户信息
     */
    public synchronized UserProfile loadUser() {

        String userString = sharedPreferences.getString(USER_POFILE_STRING, "");
        UserProfile user = null;
        // The empty-string default means nothing is stored, and null is returned without decoding.
        if (!TextUtils.isEmpty(userString)) {
            user = XJson.DecodeJson(userString, UserProfile.class);
        }
        return user;
    }

    /**
     * 清除用户信息
     */
    public synchronized void clearUser() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(USER_ID);
        editor.remove(USER_POFILE_STRING);
        editor.commit();
    }

    /**
     * 是否登录
     *
     * @return true 已登录
     */
    public synchronized boolean isUserLogin() {
        String userString = sharedPreferences.getString(USER_POFILE_STRING, "");
        int userId = sharedPreferences.getInt(USER_ID, 0);
        // 0 is the getInt default, so a profile saved with an id of 0 or below still counts as not
        // logged in.
        return !TextUtils.isEmpty(userString) && userId > 0;
    }

    /**
     * 已登录后获取的
     */
    private synchronized int getSessionId() {
        return sharedPreferences.getInt(USER_ID, 0);
    }

    public static int GetSessionId() {
        return getInstance(App.getInstance()).getSessionId();
    }

    public static void SaveSession(UserProfile profile) {
        getInstance(App.getInstance()).saveUser(profile);
        // The alias call comes after the save, so it runs once the new profile is stored.
        Push.setUmengAlias();
    }

    public static boolean isLogin() {
        // The id is checked first, so the stored JSON is decoded only when the id is positive.
        return GetSessionId() > 0 && getSession() != null;
    }

    public static UserProfile getSession() {
        return getInstance(App.getInstance()).loadUser();
    }

    public static void logOut() {
        getInstance(App.getInstance()).clearUser();
    }
}
