/*
 * setCount stores the badge text and redraws. onDraw draws the normal label and icon first, then
 * the badge on top, sized from the current text. The badge paints are set once in the constructor,
 * and the badge rectangle is reused between draws.
 */
package com.raldania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of {@link AlphaTab}: a label with its icon (android:text, android:drawableTop) and an
 * unread badge in the top-right corner. The tab bar fades unselected tabs through setAlpha.
 */
public class AlphaTabView extends TextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badge = new RectF();
    private String count;

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        badgePaint.setColor(Color.parseColor("#FF3B30"));
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    /**
     * Shows count in the badge. Null, empty or "0" hides the badge; more than 99 shows "99+".
     */
    public void setCount(String count) {
        if (count == null || count.length() == 0 || "0".equals(count)) {
            this.count = null;
        } else {
            int value;
            try {
                value = Integer.parseInt(count);
            } catch (NumberFormatException e) {
                // Text that is not a whole number is kept as it is, because -1 never exceeds 99.
                value = -1;
            }
            this.count = value > 99 ? "99+" : count;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // An 8 dp radius gives a badge 16 dp tall.
        float radius = 8 * density;
        float textWidth = badgeTextPaint.measureText(count);
        // The half width is at least the radius, which gives a circle for short text. For longer
        // text such as "99+" it grows with the text plus 4 dp of padding on each side.
        float halfWidth = Math.max(radius, textWidth / 2 + 4 * density);
        // The centre sits 12 dp right of the view's middle, plus half the half-width, so wider
        // badges shift further right. Example: at density 2 with a 16 px half-width, cx = width/2
        // + 24 + 8.
        float cx = getWidth() / 2f + 12 * density + halfWidth / 2;
        float cy = getPaddingTop() + radius;
        badge.set(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius);
        canvas.drawRoundRect(badge, radius, radius, badgePaint);
        Paint.FontMetrics fm = badgeTextPaint.getFontMetrics();
        // Shifting by half of ascent plus descent centres the glyphs vertically on cy rather than
        // sitting them on the baseline.
        canvas.drawText(count, cx, cy - (fm.ascent + fm.descent) / 2, badgeTextPaint);
    }
}
