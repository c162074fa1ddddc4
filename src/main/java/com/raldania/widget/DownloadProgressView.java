/*
 * Three display states are held in failed, spinner and progress, which onDraw checks in that
 * order. Failure draws a full red ring, a live spinner draws a rotating 60-degree arc, and
 * otherwise the arc covers progress percent. performAnimation, updateProgress and onFail each stop
 * any spinner and set the paint colours for their state, so any call order leaves one consistent
 * state. The spinner redraws on every animation frame.
 */
package com.raldania.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.raldania.library.utils.XUtil;

/**
 * Circular download progress: a track ring, an arc for the percentage and the percentage text in
 * the middle. performAnimation spins a short arc until the first progress arrives; onFail turns the
 * ring red and shows the failure text.
 */
public class DownloadProgressView extends View {

    private static final int COLOR_TRACK = Color.parseColor("#E5E5E5");
    private static final int COLOR_PROGRESS = Color.parseColor("#2A8CFF");
    private static final int COLOR_FAIL = Color.parseColor("#FF3B30");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int progress;
    private boolean failed;
    private float spinAngle;
    private ValueAnimator spinner;

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings use a 6 dp stroke. onDraw insets the oval by half of it so the stroke stays
        // inside the view.
        float stroke = XUtil.convertDpToPixel(6, context);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(COLOR_TRACK);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(COLOR_PROGRESS);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(COLOR_PROGRESS);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
    }

    /**
     * Starts a download: resets progress and failure and spins the arc while waiting.
     */
    public void performAnimation() {
        failed = false;
        progress = 0;
        arcPaint.setColor(COLOR_PROGRESS);
        textPaint.setColor(COLOR_PROGRESS);
        // Cancels a spinner from an earlier call so that two animators never drive spinAngle.
        stopSpinner();
        // One full turn per second, repeated without end at constant speed. spinAngle feeds
        // onDraw.
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                spinAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinner.start();
    }

    /**
     * Shows progress in percent, clamped to 0..100.
     */
    public void updateProgress(int progress) {
        stopSpinner();
        failed = false;
        arcPaint.setColor(COLOR_PROGRESS);
        textPaint.setColor(COLOR_PROGRESS);
        // Example: 130 becomes 100 and -5 becomes 0, so the arc never goes past a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void onFail() {
        stopSpinner();
        // progress is left as it was. onDraw ignores it while failed is true.
        failed = true;
        arcPaint.setColor(COLOR_FAIL);
        textPaint.setColor(COLOR_FAIL);
        invalidate();
    }

    private void stopSpinner() {
        if (spinner != null) {
            // cancel stops the frame callbacks, and setting the field to null is what makes onDraw
            // leave the spinning state.
            spinner.cancel();
            spinner = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window so it does not keep
        // invalidating a detached view.
        stopSpinner();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 120 dp is the default for wrap_content. Exact sizes from the layout take precedence.
        int size = XUtil.convertDpToPixel(120, getContext());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        // The ring fits the smaller inner side and is centred along the other. For example, 200 by
        // 120 px with no padding gives size 120, left 40 and top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        String text;
        if (failed) {
            // A start angle of -90 begins at the top, since Canvas angles start at three o'clock
            // and run clockwise.
            canvas.drawArc(oval, -90, 360, false, arcPaint);
            text = "下载失败";
        } else if (spinner != null) {
            canvas.drawArc(oval, spinAngle - 90, 60, false, arcPaint);
            text = "0%";
        } else {
            // Example: 25 percent sweeps 90 degrees clockwise from the top.
            canvas.drawArc(oval, -90, 360f * progress / 100, false, arcPaint);
            // At 100 the label becomes the finished text instead of a percentage.
            text = progress >= 100 ? "下载完成" : progress + "%";
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, oval.centerX(), oval.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
