package com.raldania.library.utils.log;

import android.util.Log;

/**
 * Log output that is written only while DEBUG.DEVELOP_MODE is on. Calls without a tag use TAG.
 */
public class MLog {

    private static final String TAG = "MLog";

    public static void d(String msg) {
        if (DEBUG.DEVELOP_MODE) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG.DEVELOP_MODE) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, int value) {
        if (DEBUG.DEVELOP_MODE) {
            Log.e(tag, String.valueOf(value));
        }
    }

    public static void i(String msg) {
        if (DEBUG.DEVELOP_MODE) {
            Log.i(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG.DEVELOP_MODE) {
            Log.i(tag, msg);
        }
    }
}
