package com.raldania.library.utils.prompt;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.raldania.library.utils.XUtil;

/**
 * Builds a short toast whose text sits on a custom background: shortToast(..), then
 * setToastBackground(..), then show().
 */
public class ToastHelper {

    private Toast toast;
    private TextView textView;

    @SuppressWarnings("deprecation")
    public ToastHelper shortToast(Context context, String text) {
        Context app = context.getApplicationContext();
        textView = new TextView(app);
        int h = XUtil.convertDpToPixel(16, app);
        int v = XUtil.convertDpToPixel(10, app);
        textView.setPadding(h, v, h, v);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        toast = new Toast(app);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(textView);
        return this;
    }

    /**
     * textColor colours the text; backgroundRes is the drawable drawn behind it.
     */
    public ToastHelper setToastBackground(int textColor, int backgroundRes) {
        if (textView != null) {
            textView.setTextColor(textColor);
            textView.setBackgroundResource(backgroundRes);
        }
        return this;
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
