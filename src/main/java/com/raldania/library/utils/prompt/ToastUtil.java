/*
 * Shows short toasts in three styles: a system toast at the bottom or center, a helper-built toast
 * with a custom background, and one shared Toast that is reused. toastOnce keeps static state (the
 * shared Toast, the last text and call times) across calls, so it is meant for a single thread.
 */
package com.raldania.library.utils.prompt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.raldania.R;
import com.raldania.library.utils.XString;

public class ToastUtil {
	/**
	 * Shared Toast, created on the first toastOnce call and reused after that.
	 */
	private static Toast toast;

	/**
	 * Milliseconds compared by toastOnce. lastCallTime holds the time of the previous call.
	 */
	private static long lastCallTime = 0;
	private static long callTime = 0;
	/**
	 * Text last shown by toastOnce, used to spot repeats.
	 */
	private static String oldMsg;

	private static ToastHelper helper;

	/**
	 * 系统吐司（中心）
	 */
	public static void toastCenter(Context context, String text) {
        if (text == null) {
            return;
        }
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
		VdsAgent.showToast(toast);
	}

	/**
	 * 系统吐司（底部）
	 */
	public static void toast(Context context, String text) {
		if (text == null) {
			return;
		}
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		VdsAgent.showToast(toast);
	}

	/**
	 * 自定义Toast 带透明背景
	 */
	public static void toastColor(Context context, String text) {
		if (text == null) {
			return;
		}
		// Created lazily and kept for all later calls.
		if (helper == null)
			helper = new ToastHelper();
		helper.shortToast(context, text).
				setToastBackground(Color.WHITE, R.drawable.toast_radius).show();
	}

	/**
	 * 复用同一个Toast，相同内容在200毫秒内不重复显示
	 */
	@SuppressWarnings("deprecation")
	public static void toastOnce(Context context, String text) {
		if (context == null) {
			return;
		}
		if (XString.IsEmpty(text)) {
			return;
		}
        try {
            // The first call creates and shows the toast. Later calls reuse the same instance,
            // only changing its text.
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
				VdsAgent.showToast(toast);
                oldMsg = text;
                callTime = System.currentTimeMillis();
            } else {
                callTime = System.currentTimeMillis();
                if (text.equals(oldMsg)) {
                    // Example: the same text at 1000 ms and then at 1150 ms gives 150, which is
                    // not above 200, so nothing is shown.
                    if (callTime - lastCallTime > 200) {
						VdsAgent.showToast(toast);
                    }
                } else {
                    oldMsg = text;
                    toast.setText(text);
					VdsAgent.showToast(toast);
                }
            }
            // This is updated even when a repeat was suppressed, so repeats arriving every 150 ms
            // stay hidden indefinitely.
            lastCallTime = callTime;
        } catch (Exception e) {
            // Errors are printed and swallowed, so callers never see an exception.
            e.printStackTrace();
        }
	}
}
