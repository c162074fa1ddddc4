/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout held by the scroll view,
 * and paints a grey underline and a moving indicator in onDraw. setViewPager must come before
 * notifyDataSetChanged, because the rebuild reads the pager's adapter and current item. The
 * pager's scroll callbacks write currentPosition and currentOffset, scroll the strip and
 * invalidate it. onDraw reads those two fields to place the indicator, while a page selection only
 * recolours the titles.
 */
package com.raldania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.library.utils.XUtil;

/**
 * Row of tabs for a ViewPager, one per page, titled by the adapter's getPageTitle. A line under
 * the tabs follows the pager as it slides, the selected title is coloured, and tapping a tab opens
 * its page. Tabs share the width equally and scroll sideways only when they do not fit.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF2196F3;
    private static final int NORMAL_COLOR = 0xFF666666;

    private LinearLayout tabsContainer;
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;
    private int indicatorHeight;
    private int underlineHeight;
    private int tabPadding;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to at least the strip's width, which the weighted
        // tabs then split. Without setWillNotDraw(false) the scroll view would skip onDraw, and
        // neither underline nor indicator would appear.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = XUtil.convertDpToPixel(2, context);
        // Half the pixel value for 1 dp, but never below 1 pixel: if convertDpToPixel gives 1, the
        // integer division yields 0 and the max raises it to 1.
        underlineHeight = Math.max(1, XUtil.convertDpToPixel(1, context) / 2);
        tabPadding = XUtil.convertDpToPixel(16, context);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the swipe, and positionOffset is the
                // fraction moved toward the next page; onDraw uses both.
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabColors(currentPosition);
        invalidate();
    }

    private void updateTabColors(int selected) {
        // The cast holds because notifyDataSetChanged adds only TextViews; a selected index with
        // no tab leaves every title in the normal colour.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // x moves from this tab's left edge toward the next tab as offset grows: with 120-pixel
        // tabs, position 2 and offset 0.5 give x = 240 + 60 = 300 and a scroll to 180.
        int x = tab.getLeft() + (int) (tab.getWidth() * offset);
        // Keeps the selected tab about one tab width from the left edge.
        scrollTo(Math.max(0, x - tab.getWidth()), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(0xFFE5E5E5);
        // The underline spans the whole container, not just the visible part, since the canvas in
        // onDraw follows the horizontal scroll.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        // Clamped so that a position left over from before a rebuild with fewer tabs still finds a
        // tab.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Slides both edges toward the next tab by the offset: current 0–120, next 120–240 and
        // offset 0.25 put the indicator at 30–150. On the last tab next is null, so the indicator
        // stays put.
        if (currentOffset > 0f && next != null) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        paint.setColor(SELECTED_COLOR);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }
}
