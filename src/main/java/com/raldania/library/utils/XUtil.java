package com.raldania.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class XUtil {

    /**
     * dp to px for the context's screen density, rounded to the nearest pixel. For example, 48 dp
     * at xxhdpi (480 dpi) gives 144 px.
     */
    public static int convertDpToPixel(int dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (metrics.densityDpi / 160f));
    }

    /**
     * px to dp for the context's screen density, rounded to the nearest dp.
     */
    public static int convertPixelsToDp(int px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(px / (metrics.densityDpi / 160f));
    }
}
