/*
 * Hides the soft keyboard for an activity or for a given text view by asking the input method
 * manager to hide it from that view's window.
 */
package com.raldania.library.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class XKeyboard {

	public static void Close(Activity activity) {
		View view = activity.getCurrentFocus();

		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Without a focused view there is no window token to pass, so the window's soft input mode
		// is set to always hidden instead.
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		} else {
			Log.d("XKeyboard","close failed ");
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	public static void Close(Activity activity, TextView view) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
