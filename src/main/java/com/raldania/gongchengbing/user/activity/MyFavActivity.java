/*
 * Hosts the favourites screen as swipeable pages with a tab strip above them. The pages come from
 * MyFavFragmentAdapter, built on the inherited fragment manager FM, and the strip mirrors the
 * pager's pages.
 */
package com.raldania.gongchengbing.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityMyFavBinding;
import com.raldania.gongchengbing.gcb.base.XFragmentActivity;
import com.raldania.gongchengbing.user.adapter.MyFavFragmentAdapter;
import com.raldania.widget.PagerSlidingTabStrip;

public class MyFavActivity extends XFragmentActivity {
    ActivityMyFavBinding favBinding;
    MyFavFragmentAdapter adapter;
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_fav);
        initViews();
    }

    private void initViews() {
        initToolBar(favBinding.toolBar, "我的收藏", true);
        tabStrip = favBinding.tabLayout;
        viewPager = favBinding.viewPager;
        adapter = new MyFavFragmentAdapter(FM);
        viewPager.setAdapter(adapter);
        // Bound after setAdapter because the strip builds its tabs from the pager's adapter;
        // binding it earlier would leave the strip with no pages to show.
        tabStrip.setViewPager(viewPager);
    }
}
