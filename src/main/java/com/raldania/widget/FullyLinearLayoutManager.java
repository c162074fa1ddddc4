package com.raldania.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical layout manager for a list placed inside another scrolling container: unless its height
 * is fixed, the list is measured tall enough to hold every row, so the outer container does all
 * the scrolling. With a parent refresh layout set, pull-to-refresh is allowed only while the
 * first row is fully shown.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private SwipeRefreshLayout parent;
    private final Rect insets = new Rect();
    /**
     * Rows counted by the last measure. A list with fixed size is measured before its row count
     * is brought up to date, so a layout that finds another count measures again.
     */
    private int measuredCount = -1;

    private final Runnable remeasure = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(false);
    }

    public void setParent(SwipeRefreshLayout parent) {
        this.parent = parent;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = getPaddingTop() + getPaddingBottom();
        int maxRowWidth = 0;
        measuredCount = Math.min(state.getItemCount(), getItemCount());
        for (int i = 0; i < measuredCount; i++) {
            View row = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) row.getLayoutParams();
            calculateItemDecorationsForChild(row, insets);
            int horizontal = lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            row.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + horizontal, lp.width),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            maxRowWidth = Math.max(maxRowWidth, row.getMeasuredWidth() + horizontal);
            recycler.recycleView(row);
        }
        if (widthMode != View.MeasureSpec.EXACTLY) {
            int wanted = maxRowWidth + getPaddingLeft() + getPaddingRight();
            width = widthMode == View.MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted;
        }
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (measuredCount != state.getItemCount()) {
            postOnAnimation(remeasure);
        }
        updateParent();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateParent();
        return scrolled;
    }

    private void updateParent() {
        if (parent != null) {
            parent.setEnabled(getItemCount() == 0 || findFirstCompletelyVisibleItemPosition() == 0);
        }
    }
}
