/*
 * Shows an update prompt when an AppVersion says a newer build is needed. The activity is held
 * through a weak reference, and if it is gone or finishing, the last live activity from App is
 * used; if neither exists, nothing is shown. Cancelling dismisses the dialog unless the update is
 * forced, in which case the process is killed.
 */
package com.raldania.gongchengbing.gcb.source.appversion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

import java.lang.ref.WeakReference;

abstract public class AbstractUpdateCallBack {
	WeakReference<XActivity> weakActivity;

	public AbstractUpdateCallBack(XActivity activity) {
		weakActivity = new WeakReference<>(activity);
	}

	public void update(final AppVersion appVersion) {
		if (weakActivity == null) return;
		Activity activity = weakActivity.get();
		// A finishing activity cannot host a dialog, so it is treated the same as one that has
		// been collected.
		if (activity == null || activity.isFinishing()) {
			activity = App.getInstance().getAliveLastActivity();
			if (activity == null || activity.isFinishing()) return;
		}

		// Checked again here, so calling update directly with a version that needs no update shows
		// nothing.
		if (!appVersion.NeedUpdate()) return;

		DialogCustomText.Builder builder = new DialogCustomText.Builder(activity);
		builder.setMessage(appVersion.alert_text);
		builder.setTitle("有新版本");

		builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
			@Override
			public void onNegativeClick(Dialog dialog) {
				if (appVersion.force_update) {
					android.os.Process.killProcess(android.os.Process.myPid());
				} else {
					dialog.dismiss();
				}
			}
		});

		builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
			@Override
			public void onPositiveClick(Dialog dialog) {
				dialog.dismiss();
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Opens the store page for this app's own package name through an ACTION_VIEW
					// intent.
					intent.setData(Uri.parse("market://details?id=" + App.getInstance().getPackageName()));
					App.getInstance().getLastActivity().startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs whether or not the store could be opened, so a forced update always
					// ends the process once confirmed.
					if (appVersion.force_update) {
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}
			}
		});

		DialogCustomText dialogCustom = builder.create();
		// Touching outside the dialog does not close it, so the user must pick one of the two
		// buttons.
		dialogCustom.setCanceledOnTouchOutside(false);
		dialogCustom.show();
	}
}
