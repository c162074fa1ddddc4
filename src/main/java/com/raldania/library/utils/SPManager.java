/*
 * Static key-value helpers over a single SharedPreferences file for booleans, strings and ints.
 * Every call goes through getSharedPreferences, which opens the file once and caches it in a
 * static field. The context and name of the first call therefore decide the file for the life of
 * the process. Writes use commit, which blocks until the data is written.
 */
package com.raldania.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.lang.reflect.Field;

public final class SPManager {
    private static int SP_MODE = Context.MODE_PRIVATE;
    public static final String SP_NAME = "SPManager";

    private static SharedPreferences sharedPreferences;

    private static SharedPreferences getSharedPreferences(Context context, String spName) {
        if (sharedPreferences == null) {
            // In private mode on API 11 and up, the value of MODE_MULTI_PROCESS is looked up by
            // reflection and replaces SP_MODE; if the lookup fails, the mode stays private.
            if (SP_MODE == Context.MODE_PRIVATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    final Field modeField = Context.class.getDeclaredField("MODE_MULTI_PROCESS");
                    modeField.setAccessible(true);
                    SP_MODE = (Integer) modeField.get(null);
                } catch (NoSuchFieldException | IllegalAccessException ignored) {
                }
            }
            sharedPreferences = context.getSharedPreferences(spName, SP_MODE);
        }
        return sharedPreferences;
    }

    public static void setBoolean(Context context, String key, Boolean value) {
        SharedPreferences sp = getSharedPreferences(context, SP_NAME);
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = getSharedPreferences(context, SP_NAME);
        return sp.getBoolean(key, false);
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences sp = getSharedPreferences(context, SP_NAME);
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = getSharedPreferences(context, SP_NAME);
        return sp.getString(key, "");
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences sp = getSharedPreferences(context, SP_NAME);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = getSharedPreferences(context, SP_NAME);
        // Returns -1 when the key is absent, so a stored -1 reads the same as no value.
        return sp.getInt(key, -1);
    }

}
