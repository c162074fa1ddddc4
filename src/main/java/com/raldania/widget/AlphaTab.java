/*
 * setViewPager must be called after the AlphaTabView children are in place, because it collects
 * them at that moment; children added later are not tabs. The tab index is the page index, and it
 * counts only AlphaTabView children, so other views between them do not shift it. Scroll callbacks
 * change only alpha. onPageSelected and the idle state set both selection and alpha, so a scroll
 * that stops midway is settled by the final state.
 */
package com.raldania.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar bound to a ViewPager. Its {@link AlphaTabView} children are the tabs, in page
 * order: tapping tab i shows page i, and a page change selects tab i. The selected tab is opaque,
 * the others faded; while the pager scrolls, the two tabs involved cross-fade.
 */
public class AlphaTab extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Alpha of unselected tabs. The cross-fade interpolates between this value and 1.
     */
    private static final float FADED = 0.5f;

    private final List<AlphaTabView> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public AlphaTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from a previous pager so a rebound bar does not respond to two pagers.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        tabs.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                // The index counts only the tabs found so far, so non-tab children are skipped in
                // the numbering.
                final int index = tabs.size();
                tabs.add((AlphaTabView) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps without animation, so no cross-fade runs across the pages in
                        // between.
                        viewPager.setCurrentItem(index, false);
                    }
                });
            }
        }
        viewPager.addOnPageChangeListener(this);
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            AlphaTabView tab = tabs.get(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : FADED);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 0 && position + 1 < tabs.size()) {
            // Example: an offset of 0.4 from page 1 toward page 2 gives tab 1 an alpha of 1 - 0.5
            // * 0.4 = 0.8 and tab 2 an alpha of 0.5 + 0.2 = 0.7. The bound check skips the last
            // tab, which has no right neighbour.
            tabs.get(position).setAlpha(1f - (1f - FADED) * positionOffset);
            tabs.get(position + 1).setAlpha(FADED + (1f - FADED) * positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            selectTab(viewPager.getCurrentItem());
        }
    }
}
