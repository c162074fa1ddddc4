/*
 * Pager adapter for the user's own machine listings with three tabs: on shelf, under review and
 * review failed. The titles array sets both the count and the labels, and each position asks
 * UserRoute for a fragment of the matching type.
 */
package com.raldania.gongchengbing.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldania.gongchengbing.user.UserRoute;

public class MyMachineFragmentAdapter extends FragmentPagerAdapter {

    public static final String[] titles = {"已上架", "审核中", "审核失败"};

    public MyMachineFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Starts as shelved, so any position outside 0..2 still gets a fragment; position 1 maps
        // to checking and 2 to failed.
        UserRoute.MY_MACHINE_TYPE type = UserRoute.MY_MACHINE_TYPE.shelved;
        switch (position) {
            case 0:
                type = UserRoute.MY_MACHINE_TYPE.shelved;
                break;
            case 1:
                type = UserRoute.MY_MACHINE_TYPE.checking;
                break;
            case 2:
                type = UserRoute.MY_MACHINE_TYPE.failed;
                break;
        }
        return UserRoute.getMyMachineFragment(type);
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
