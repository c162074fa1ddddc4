/*
 * Sets a view's height or visibility; every visibility method ignores a null view.
 */
package com.raldania.library.utils;

import android.view.View;
import android.view.ViewGroup;

public class XViewHelper {

	public static void ChangeHeight(View v, int height) {
		ViewGroup.LayoutParams params = v.getLayoutParams();
		// The view must already have layout params, and setLayoutParams is called again so that
		// the new height triggers a layout.
		params.height = height;
		v.setLayoutParams(params);
	}

	public static void Toggle(View v) {
		if (v != null) {
			// Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, so toggling an
			// invisible view shows it.
			if (v.getVisibility() == View.VISIBLE)
				v.setVisibility(View.GONE);
			else
				v.setVisibility(View.VISIBLE);
		}
	}
	public static void ToggleInvisible(View v) {
		if (v != null) {
			if (v.getVisibility() == View.VISIBLE)
				v.setVisibility(View.INVISIBLE);
			else
				v.setVisibility(View.VISIBLE);
		}
	}

	public static void Hide(View v) {
		if (v != null && v.getVisibility() != View.GONE)
			v.setVisibility(View.GONE);
	}
	public static void HideInvisible(View v) {
		if (v != null && v.getVisibility() != View.INVISIBLE)
			v.setVisibility(View.INVISIBLE);
	}

	public static void Show(View v) {
		if (v != null && v.getVisibility() != View.VISIBLE)
			v.setVisibility(View.VISIBLE);
	}
}
