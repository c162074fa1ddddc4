/*
 * Binds one SystemMessage to a vh_subscribe_msg row, passing its tenant to a TenantVH that draws
 * the included tenant layout. The adapter toggles the time header through setTime and hideTime.
 * Only taps on the content view open the detail screen.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhSubscribeMsgBinding;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.message.activity.SubscribeMsgActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;
import com.raldania.gongchengbing.tenant.element.TenantVH;

import java.lang.ref.WeakReference;

public class SubscribeMsgVH extends RecyclerView.ViewHolder {

	SystemMessage data;

	VhSubscribeMsgBinding msgBinding;

	TenantVH tenantVH;

	WeakReference<SubscribeMsgActivity> wf;

	public SubscribeMsgVH(View itemView, WeakReference<SubscribeMsgActivity> f) {
		super(itemView);
		msgBinding = DataBindingUtil.bind(itemView);
		// Built once per holder over the included vhBaseTenant layout and reused on every bind.
		tenantVH = new TenantVH(msgBinding.vhBaseTenant);
		wf = f;
		// The listener sits on the content view, not the whole row, so taps elsewhere in the row
		// do nothing.
		msgBinding.content.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				try {
					wf.get().goToDetail(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void bindData(SystemMessage systemMessage) {
		data = systemMessage;
		tenantVH.bindData(systemMessage.tenant);
	}

	/**
	 * Uses data, so bindData must have run first.
	 */
	public void setTime() {
		msgBinding.setShowTime(true);
		msgBinding.setTime(XTime.timeForShowBefore(data.add_time, false));
	}

	public void hideTime() {
		msgBinding.setShowTime(false);
	}

}
