/*
 * Pager adapter with exactly two pages: position 0 gets a news fragment and position 1 a case
 * fragment, both created through NewsRoute. FragmentPagerAdapter calls getItem only when the
 * FragmentManager does not already hold that page's fragment, so swiping back does not create new
 * instances.
 */
package com.raldania.gongchengbing.news.element;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.news.NewsRoute;

public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    public NewsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any other position returns null; getCount limits positions to 0 and 1.
        XRecyclerViewFragment fragment=null;
        switch (position){
            case 0:
                fragment= NewsRoute.getNewsFragment();
                break;
            case 1:
                fragment=NewsRoute.getCaseFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
