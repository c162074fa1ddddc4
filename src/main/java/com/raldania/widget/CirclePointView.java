/*
 * paint holds the only state: it starts red, and setEntityColor swaps its colour and redraws.
 * onMeasure asks for 8 dp each way, and onDraw fits the largest circle inside the padded area, so
 * a view that is not square still shows a round dot.
 */
package com.raldania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raldania.library.utils.XUtil;

/**
 * A filled dot in the entity colour, centred in the view. wrap_content gives 8 dp.
 */
public class CirclePointView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
    }

    public void setEntityColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = XUtil.convertDpToPixel(8, getContext());
        // resolveSize keeps exact sizes from the layout and caps at an at-most size, so the 8 dp
        // applies only to wrap_content or an unspecified size.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, radius, paint);
    }
}
