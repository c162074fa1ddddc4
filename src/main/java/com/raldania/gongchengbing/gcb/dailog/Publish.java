/*
 * Full-screen popup offering two publishing actions, one that starts posting a machine and one
 * that starts posting a tenant; each action then closes the popup. Tapping the root area or the
 * close view only closes it. The constructor builds the popup without displaying it, so show must
 * be called afterwards.
 */
package com.raldania.gongchengbing.gcb.dailog;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.tenant.TenantRoute;

public class Publish {
	PopupWindow pw;

	public Publish(final XActivity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.pop_publish, null);
		View publishMachine = view.findViewById(R.id.publish_machine);
		View root = view.findViewById(R.id.root);
		View publishTenant = view.findViewById(R.id.publish_tenant);
		View close = view.findViewById(R.id.close);
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Publish.this.close();
			}
		});
		publishMachine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MachineRoute.startPostMachine(activity);
				Publish.this.close();
			}
		});
		publishTenant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                TenantRoute.startPostTenantActivity(activity);
				Publish.this.close();
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Publish.this.close();
			}
		});
		// Covers the whole display and is focusable, so it takes input while open.
		pw = new PopupWindow(view, App.DISPLAY_WIDTH, App.DISPLAY_HEIGHT, true);
		pw.setAnimationStyle(R.style.mypopwindow_anim_style);
		// Gives the popup a background, which PopupWindow relies on to react to outside touches
		// and the back key.
		pw.setBackgroundDrawable(new BitmapDrawable());
	}

	private void close() {
		if (pw != null) {
			pw.dismiss();
		}
	}

	/**
	 * Anchored at the top of the window that holds view, at offset 0,0.
	 */
	public void show(View view) {
		pw.showAtLocation(view, Gravity.TOP, 0, 0);
	}

}
