/*
 * Holds the two callbacks DialogCustomText calls when its positive or negative button is clicked.
 */
package com.raldania.library.views.dialog;

import android.app.Dialog;

public class DialogInterface {

	public interface PositiveClickListener {
		void onPositiveClick(Dialog di);
	}

	public interface NegativeClickListener {
		void onNegativeClick(Dialog di);
	}
}
