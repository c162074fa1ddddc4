/*
 * Web screen that reads the url and title extras written by InnerWebRoute.startWeb. It shows the
 * title in the toolbar and stores the url in the inherited mHomeUrl. urlFilter returns false for
 * every URL.
 */
package com.raldania.gongchengbing.innerweb.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.raldania.gongchengbing.innerweb.InnerWebRoute;

public class TBSWebActivity extends BaseWebActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected boolean urlFilter(String url) {
        return false;
    }

    protected void initViews() {
        String url = getIntent().getStringExtra(InnerWebRoute.INTENT_URL);
        String title = getIntent().getStringExtra(InnerWebRoute.INTENT_TITLE);

        initToolBar(binding.toolBarView.toolBar, title, true);
        mHomeUrl = url;
    }
}
