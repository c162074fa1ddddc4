/*
 * Hides the soft keyboard for an activity, either through the view that currently has focus or
 * through a given text view, by passing that view's window token to the input method service.
 */
package com.raldania.gongchengbing.gcb.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class XKeyboard
{
    /**
     * 关闭软件盘
     * @param context 上下文
     */
    public static void Close(Activity context)
    {
        View _view = context.getCurrentFocus(); // 目前获得焦点的控件

        InputMethodManager _inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // With no focused view there is no window token, so the fallback sets the window's soft
        // input mode to keep the keyboard hidden instead.
        if (_view != null)
            _inputManager.hideSoftInputFromWindow(_view.getWindowToken(), 0);
        else
        {
            Log.d("XKeyboard", "close failed ");
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public static void Close(Activity context, TextView view)
    {
        InputMethodManager _inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        _inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
