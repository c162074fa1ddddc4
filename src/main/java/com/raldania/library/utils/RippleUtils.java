/*
 * Gives views a touch ripple on Android 5.0 and later by wrapping their current background in a
 * RippleDrawable; on older versions every method does nothing. The one-argument entry points read
 * a color string from the view's content description, fall back to DefaultDayRippleColor and pass
 * the color on. The color variants then pick a mask and call the three-argument setRippleDrawable,
 * which builds and installs the drawable.
 */
package com.raldania.library.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.raldania.R;

public class RippleUtils {

    /**
     * Fallback ripple color, used when the content description is empty or cannot be parsed.
     */
    public static int DefaultDayRippleColor = Color.parseColor("#463d71f1");

    //设置水波特效
    public static void setRippleCheckDrawable(View view, int ripcolor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mask drawable from resources bounds where the ripple is drawn, unlike the
            // full-view white mask that setRippleDrawable uses.
            Drawable mask = view.getContext().getResources().getDrawable(R.drawable.checkbox_ripple_mask);
            setRippleDrawable(view, mask, ripcolor);
        }
    }

    public static void setRippleDrawable(View view, int ripcolor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorDrawable mask = new ColorDrawable();
            // 白色遮罩，限定水波范围为整个视图
            mask.setColor(view.getContext().getResources().getColor(android.R.color.white));
            setRippleDrawable(view, mask, ripcolor);
        }
    }


    public static void setRippleDrawable(View view, Drawable mask, int ripcolor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The existing background becomes the ripple's content layer, so calling this twice
            // nests one ripple inside another.
            Drawable content = view.getBackground();
            ColorStateList rippleColor = ColorStateList.valueOf(ripcolor);
            RippleDrawable drawable = new RippleDrawable(rippleColor, content, mask);
            view.setBackground(drawable);
        }
    }

    public static void setRippleDrawable(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CharSequence contentDescription = view.getContentDescription();
            int ripcolor = 0;
            if (!TextUtils.isEmpty(contentDescription)) {
                try {
                    ripcolor = Color.parseColor(contentDescription.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Zero covers both a failed parse and a parsed fully transparent black, and either one
            // gives the default color.
            if (ripcolor == 0) {
                ripcolor = DefaultDayRippleColor;
            }
            setRippleDrawable(view, ripcolor);
        }
    }

    public static void setRippleCheckDrawable(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CharSequence contentDescription = view.getContentDescription();
            int ripcolor = 0;
            if (!TextUtils.isEmpty(contentDescription)) {
                try {
                    ripcolor = Color.parseColor(contentDescription.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ripcolor == 0) {
                ripcolor = DefaultDayRippleColor;
            }
            setRippleCheckDrawable(view, ripcolor);
        }
    }
}
