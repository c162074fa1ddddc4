/*
 * Binds one SystemMessage to a vh_recommend_machine_msg row, handing the message's machine to a
 * MachineRowVM that draws the included machine layout. The adapter then calls setTime or hideTime
 * to toggle the time header. A tap on the row sends the bound message to the activity's
 * goToDetail.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhRecommendMachineMsgBinding;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.machine.viewmodel.MachineRowVM;
import com.raldania.gongchengbing.message.activity.RecommendMachineActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;

import java.lang.ref.WeakReference;

public class RecommendMachineMsgVH extends RecyclerView.ViewHolder {

	SystemMessage data;

	VhRecommendMachineMsgBinding msgBinding;

	MachineRowVM machineRowVM;

	WeakReference<RecommendMachineActivity> wf;

	public RecommendMachineMsgVH(View itemView, WeakReference<RecommendMachineActivity> f) {
		super(itemView);
		msgBinding = DataBindingUtil.bind(itemView);
		// Created once per holder over the included vhBaseMachine layout and reused on every bind.
		machineRowVM = new MachineRowVM(msgBinding.vhBaseMachine);
		wf = f;
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				try {
					// A collected activity makes get() return null; the exception is caught and
					// printed.
					wf.get().goToDetail(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void bindData(SystemMessage systemMessage) {
		data = systemMessage;
		machineRowVM.bindData(systemMessage.machine);
	}

	/**
	 * Reads data, so it must run after bindData has stored the message.
	 */
	public void setTime() {
		msgBinding.setShowTime(true);
		msgBinding.setTime(XTime.timeForShowBefore(data.add_time, false));
	}

	public void hideTime() {
		msgBinding.setShowTime(false);
	}

}
