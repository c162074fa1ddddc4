/*
 * Gives each row a bottom offset of height pixels when hasLine says it gets a line, and onDraw
 * paints a rectangle of that height in the gap. Both use hasLine, so the reserved space and the
 * drawn line agree.
 */
package com.raldania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.library.utils.XUtil;

/**
 * A thin grey line between the rows of a vertical list. The line under the last row is drawn only
 * when lastLine is true.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_COLOR = 0xFFE5E5E5;

    private boolean lastLine;
    private int height;
    private Paint paint = new Paint();

    public SimpleDividerItemDecoration(boolean lastLine, Context context) {
        this.lastLine = lastLine;
        this.height = Math.max(1, XUtil.convertDpToPixel(1, context) / 2);
        paint.setColor(LINE_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent, state) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the list's inner width, between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adds the bottom margin and the current translation, so the line stays right under
            // the row even while an item animation moves it.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    private boolean hasLine(View view, RecyclerView parent, RecyclerView.State state) {
        // With 4 items and lastLine false, positions 0 to 2 get a line and position 3 does not.
        return lastLine || parent.getChildAdapterPosition(view) < state.getItemCount() - 1;
    }
}
