/*
 * position, in rows, is the state the drawing reads; every change to it goes through setPosition,
 * which clamps it, rounds it to currentItem and notifies listeners. Drags set position directly.
 * Flings and taps run the Scroller in pixels (row index times item height), and computeScroll
 * turns each step back into rows. Rows are taken from the adapter through reused views, then
 * measured, laid out and drawn by hand rather than added as children.
 */
package com.raldania.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.raldania.library.utils.XUtil;
import com.raldania.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing visibleItems rows of its adapter, with the current item in the middle
 * between two lines and the outer rows faded. Drag or fling to turn it, or tap a row to bring it
 * to the middle; it always comes to rest on a row. Listeners hear every change of the current
 * item, including one made by setCurrentItem.
 */
public class WheelView extends View {

    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int JUSTIFY_DURATION = 200;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Scroll position in rows: currentItem at rest, fractional while turning.
     */
    private float position;
    private int itemHeight;
    private View[] rowViews = new View[0];
    /**
     * Never shown: passed to the adapter as the rows' parent so that inflated rows keep their
     * layout height.
     */
    private ViewGroup rowParent;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private Scroller scroller;
    private GestureDetector gestureDetector;
    private Paint linePaint = new Paint();
    private Paint shadePaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        rowParent = new FrameLayout(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1, XUtil.convertDpToPixel(1, context) / 2));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or justify as soon as the finger lands; returning true
                // lets the detector see the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises position and brings
                // later rows to the middle; 50 pixels up with 100-pixel rows adds half a row.
                setPosition(position + distanceY / getItemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int h = getItemHeight();
                // Works in pixels between row 0 and the last row. The velocity is negated because
                // a downward fling (positive velocityY) must lower position.
                scroller.fling(0, Math.round(position * h), 0, (int) -velocityY, 0, 0, 0, (getItemsCount() - 1) * h);
                ViewCompat.postInvalidateOnAnimation(WheelView.this);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows between the tap and the middle band: with 100-pixel rows and
                // centerTop 200, a tap at y 350 gives floor(1.5) = 1 and a tap at y 150 gives -1.
                // A tap inside the band gives 0 and does nothing.
                int rows = (int) Math.floor((e.getY() - getCenterTop()) / getItemHeight());
                if (rows != 0) {
                    scrollToItem(currentItem + rows);
                }
                return true;
            }
        });
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * The current item is kept, but pulled back inside the new adapter's rows without notifying.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Dropping the cached rows keeps the new adapter from receiving the old adapter's views as
        // convertView, and itemHeight 0 makes the next call measure the new first row.
        rowViews = new View[0];
        itemHeight = 0;
        scroller.forceFinished(true);
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        position = currentItem;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Ignored while the wheel has no rows. Out-of-range indexes are clamped to the first or last
     * row.
     */
    public void setCurrentItem(int index) {
        if (getItemsCount() == 0) {
            return;
        }
        // Stops any scroll so that computeScroll cannot move the wheel off the new item;
        // setPosition then jumps there at once and notifies listeners.
        scroller.forceFinished(true);
        setPosition(Math.max(0, Math.min(index, getItemsCount() - 1)));
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void setPosition(float newPosition) {
        // Clamps to the range from 0 to the last row (0 when there are no rows). Math.round keeps
        // 2.4 on item 2 and turns 2.5 to item 3, so listeners hear the change mid-drag.
        position = Math.max(0, Math.min(newPosition, Math.max(0, getItemsCount() - 1)));
        int item = Math.round(position);
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, item);
            }
        }
        invalidate();
    }

    private void scrollToItem(int index) {
        index = Math.max(0, Math.min(index, getItemsCount() - 1));
        int h = getItemHeight();
        int from = Math.round(position * h);
        scroller.startScroll(0, from, 0, index * h - from, JUSTIFY_DURATION);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Turns the scroller's pixel value back into rows. When a fling ends between rows,
            // justify adds a short scroll to the nearest row.
            setPosition((float) scroller.getCurrY() / getItemHeight());
            if (scroller.isFinished()) {
                justify();
            } else {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    /**
     * Moves the wheel onto the nearest row when it stopped between two.
     */
    private void justify() {
        if (Math.round(position) != position) {
            scrollToItem(Math.round(position));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a plain drag is justified here; after a fling the scroller is still running, and
        // computeScroll justifies when it stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /**
     * Height of one row: the height the first adapter row asks for (its layout height, else its
     * measured height), or 40 dp without rows.
     */
    private int getItemHeight() {
        if (itemHeight == 0) {
            View row = getItemsCount() > 0 ? getRow(0) : null;
            if (row != null) {
                ViewGroup.LayoutParams lp = row.getLayoutParams();
                // A positive layout height is a fixed size, taken exactly; match_parent and
                // wrap_content are negative and let the row choose its own height.
                row.measure(widthSpec(), lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = row.getMeasuredHeight();
            }
            if (itemHeight == 0) {
                itemHeight = XUtil.convertDpToPixel(DEFAULT_ITEM_HEIGHT_DP, getContext());
            }
        }
        return itemHeight;
    }

    private int widthSpec() {
        // Before the first layout getWidth is 0, so the measured width set in onMeasure is used;
        // when neither is known, the row may take any width.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        width -= getPaddingLeft() + getPaddingRight();
        return width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /**
     * Row view for index, reusing one cached view per drawing slot.
     */
    private View getRow(int index) {
        if (rowViews.length != visibleItems + 3) {
            rowViews = new View[visibleItems + 3];
        }
        // Modulo gives neighbouring indexes different slots: with 5 visible rows of 100 pixels and
        // no padding, onDraw asks for 7 consecutive rows, and index % 8 puts each in its own slot.
        int slot = index % rowViews.length;
        View row = viewAdapter.getItem(index, rowViews[slot], rowParent);
        rowViews[slot] = row;
        return row;
    }

    private float getCenterTop() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Top edge of the middle band: a 500-pixel content height with 100-pixel rows gives 200,
        // leaving two rows above the band and two below.
        return getPaddingTop() + (contentHeight - getItemHeight()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getSuggestedMinimumWidth();
        }
        // Sets the width first so that widthSpec can read it through getMeasuredWidth; clearing
        // itemHeight then makes the first row be measured again at that width.
        setMeasuredDimension(width, getMeasuredHeight());
        itemHeight = 0;
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int shade = 0xEEFFFFFF;
        // The shade colour at the top and bottom edges, transparent between 40% and 60% of the
        // height, so the outer rows fade.
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{shade, 0x00FFFFFF, 0x00FFFFFF, shade},
                new float[]{0f, 0.4f, 0.6f, 1f}, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int h = getItemHeight();
        float centerTop = getCenterTop();
        if (count > 0) {
            canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            int rowsAround = (int) Math.ceil(centerTop / h) + 1;
            int center = (int) Math.floor(position);
            int rowWidthSpec = widthSpec();
            for (int i = center - rowsAround; i <= center + rowsAround; i++) {
                if (i < 0 || i >= count) {
                    continue;
                }
                View row = getRow(i);
                if (row == null) {
                    continue;
                }
                // Each row is sized to the inner width and exactly one row height. The translate
                // puts its top at centerTop + (i - position) × h, so at position 2.5 row 2 sits
                // half a row above the band.
                row.measure(rowWidthSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                row.layout(0, 0, row.getMeasuredWidth(), h);
                canvas.save();
                canvas.translate(getPaddingLeft(), centerTop + (i - position) * h);
                row.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        // Drawn after the rows so they lie on top of them; they are drawn even with no rows, using
        // the 40 dp default height.
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }
}
