/*
 * Stand-in for the Umeng share SDK's WeChat callback (com.umeng.weixin.callback): the screen
 * WeChat opens after a share or login. No WeChat result reaches this stand-in, so it closes at
 * once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
