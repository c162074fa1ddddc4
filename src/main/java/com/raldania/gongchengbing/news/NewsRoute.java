/*
 * Entry points for the news feature. It launches NewsActivity from a given activity and creates
 * fresh news and case fragments, which the pager adapter requests for its two pages.
 */
package com.raldania.gongchengbing.news;

import android.content.Intent;

import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.news.activity.NewsActivity;
import com.raldania.gongchengbing.news.fragment.CaseFragment;
import com.raldania.gongchengbing.news.fragment.NewsFragment;

public class NewsRoute {

    public static void startNewsActivity(XActivity src){
        Intent intent = new Intent(src, NewsActivity.class);
        // The intent carries no extras, so NewsActivity starts with no input.
        src.startActivity(intent);
    }

    public static NewsFragment getNewsFragment(){
        return new NewsFragment();
    }

    public static CaseFragment getCaseFragment(){
        return new CaseFragment();
    }
}
