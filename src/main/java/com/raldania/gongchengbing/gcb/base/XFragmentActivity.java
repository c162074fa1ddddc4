package com.raldania.gongchengbing.gcb.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/**
 * Activity hosting support fragments. FM is set in onCreate, before the subclass body that
 * follows its super.onCreate call.
 */
public class XFragmentActivity extends XActivity {

    protected FragmentManager FM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FM = getSupportFragmentManager();
    }
}
