/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the SDK entry point, which App creates
 * at start-up. It holds nothing.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
