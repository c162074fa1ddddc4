/*
 * Screen with a two-page pager for news and cases, plus buttons to switch between them. The
 * binding's newsEnabled and caseEnabled flags mark the current tab by disabling its button: page 0
 * disables news and page 1 disables case. Both paths keep tabs and flags in step: button clicks
 * set the flags and move the pager, and swipes update the flags through the page-change listener.
 */
package com.raldania.gongchengbing.news.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityNewsBinding;
import com.raldania.gongchengbing.gcb.base.XFragmentActivity;
import com.raldania.gongchengbing.news.element.NewsFragmentPagerAdapter;

public class NewsActivity extends XFragmentActivity {
    ActivityNewsBinding dataBinding;
    ViewPager viewPager;
    NewsFragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads the pager from it.
        dataBinding = DataBindingUtil.setContentView(this,R.layout.activity_news);
        initViews();
    }

    private void initViews(){
        viewPager = dataBinding.viewPager;
        adapter = new NewsFragmentPagerAdapter(FM);
        viewPager.setAdapter(adapter);
        // Called directly because the listener is added afterwards and only reports later
        // selections, so the flags would otherwise stay unset for page 0.
        newsSelected();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, matching the adapter's fixed count of 2.
                switch (position){
                    case 0:
                        newsSelected();
                        break;
                    case 1:
                        caseSelected();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; it closes the screen.
     */
    public void backClick(View v){
        finish();
    }

    public void newsClick(View view){
        newsSelected();
        // When the page actually changes, setCurrentItem also fires onPageSelected, which repeats
        // the same flag update.
        viewPager.setCurrentItem(0);
    }

    public void caseClick(View view){
        caseSelected();
        viewPager.setCurrentItem(1);
    }


    private void newsSelected(){
        dataBinding.setNewsEnabled(false);
        dataBinding.setCaseEnabled(true);
    }
    private void caseSelected(){
        dataBinding.setNewsEnabled(true);
        dataBinding.setCaseEnabled(false);
    }
}
