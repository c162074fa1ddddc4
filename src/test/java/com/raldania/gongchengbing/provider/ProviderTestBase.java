package com.raldania.gongchengbing.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldania.gongchengbing.AppTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

/** Screens of the provider and search jobs: open them through their Route and read what they show. */
public abstract class ProviderTestBase extends AppTestBase {

    /** The intent a Route call starts from a plain activity. */
    protected static Intent routed(Consumer<Activity> route) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        route.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** A finger drag from fromY to toY that comes to rest before lifting, as a user scrolling on. */
    protected static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{(fromY + toY) / 2, 300}, {toY, 600}, {toY, 900}};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        for (int[] m : moves) view.dispatchTouchEvent(MotionEvent.obtain(t, t + m[1], MotionEvent.ACTION_MOVE, 500, m[0], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts of the visible text views under a view, in order. */
    protected static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
