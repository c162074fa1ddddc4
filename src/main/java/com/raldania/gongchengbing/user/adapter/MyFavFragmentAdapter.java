/*
 * Pager adapter for the favourites screen with two tabs, rental requests and machines. The titles
 * array fixes both the tab count and the labels, and each position gets its fragment from
 * UserRoute.
 */
package com.raldania.gongchengbing.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.user.UserRoute;

public class MyFavFragmentAdapter extends FragmentPagerAdapter {

    public static final String[] titles = {"求租信息", "机械信息"};

    public MyFavFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        XRecyclerViewFragment fragment = null;
        switch (position) {
            case 0:
                fragment = UserRoute.getMyFavTenantFragment();
                break;
            case 1:
                fragment = UserRoute.getMyFavMachineFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
