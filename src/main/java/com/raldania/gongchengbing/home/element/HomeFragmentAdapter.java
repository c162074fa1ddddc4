/*
 * Supplies the home screen's pager with one fragment per tab, made anew for each position. The
 * home page is built directly and the other three come from their modules' route classes. The page
 * count is fixed at four, matching the four cases in getItem.
 */
package com.raldania.gongchengbing.home.element;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldania.gongchengbing.home.fragment.HomeFragment;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.message.MessageRoute;
import com.raldania.gongchengbing.user.UserRoute;

/**
 * The four pages of the home screen, in bottom-tab order: home, machine library, messages (page
 * 2) and user centre.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 4;

    public HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 falls through the switch and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = MachineRoute.getMachineLibFragment();
                break;
            case 2:
                fragment = MessageRoute.getMsgListFragment();
                break;
            case 3:
                fragment = UserRoute.getUserCenterFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
