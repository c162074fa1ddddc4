/*
 * Keeps one string under a fixed key in a private preferences file, reached through a lazily
 * created shared instance. Callers get the instance from getInstance, write with setSplashData and
 * read with getSplashData. The value read back is empty when nothing has been stored.
 */
package com.raldania.library.splash.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SplashPreferencesUtil {
    private static final String PREFERENCES_NAME="splash_preferences";
    private static final String SPLASH_DATA_KEY="splash_data";
    private SharedPreferences sharedPreferences;
    private static SplashPreferencesUtil preferencesUtil;

    /**
     * The first caller's context opens the preferences file, and later calls return that same
     * instance whatever context they pass.
     */
    public static SplashPreferencesUtil getInstance(Context context) {
        if (preferencesUtil==null){
            preferencesUtil=new SplashPreferencesUtil(context);
        }
        return preferencesUtil;
    }

    private SplashPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private void save(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public void setSplashData(String data){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SPLASH_DATA_KEY, data);
        save(editor);
    }

    public String getSplashData(){
        return sharedPreferences.getString(SPLASH_DATA_KEY,"");
    }
}
