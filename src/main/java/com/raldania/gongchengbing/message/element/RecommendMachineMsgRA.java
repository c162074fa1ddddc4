/*
 * Supplies a RecyclerView with one row per SystemMessage, inflating vh_recommend_machine_msg into
 * RecommendMachineMsgVH holders that share a weak reference to the owning
 * RecommendMachineActivity. setDataAndNotify replaces the list and either refreshes the view or
 * dispatches a DiffUtil result. Each bind also decides, by comparing a message's time with the one
 * above it, whether the row shows its time header.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.message.activity.RecommendMachineActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RecommendMachineMsgRA extends RecyclerView.Adapter {

	ArrayList<SystemMessage> data;

	WeakReference<RecommendMachineActivity> wf;

	public RecommendMachineMsgRA(RecommendMachineActivity activity) {
		wf = new WeakReference<>(activity);
	}

	public void setData(ArrayList<SystemMessage> data) {
		this.data = data;
	}

	/**
	 * append true keeps the current items ahead of the new ones; false replaces them. A null or
	 * empty current list triggers a full refresh; otherwise the change is diffed.
	 */
	public void setDataAndNotify(SystemMessage[] newAppendData, boolean append) {
		ArrayList<SystemMessage> newData = new ArrayList<>();
		boolean notifyAll = true;
		if (data != null && data.size() > 0) {
			notifyAll = false;
			if (append) {
				for (SystemMessage v : data) {
					newData.add(v);
				}
			}
		}
		for (SystemMessage v : newAppendData) {
			newData.add(v);
		}

		if (notifyAll) {
			setData(newData);
			notifyDataSetChanged();
		} else {
			// Diffing before setData and dispatching after it keeps the old list visible to the
			// callback and the new count visible to the view.
			DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<SystemMessage>(data, newData) {});
			setData(newData);
			result.dispatchUpdatesTo(this);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_recommend_machine_msg, parent, false);
		return new RecommendMachineMsgVH(dataBinding.getRoot(), wf);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RecommendMachineMsgVH systemMsgVH = (RecommendMachineMsgVH) holder;
		systemMsgVH.bindData(data.get(position));

		// Must follow bindData, because showTime reads v.data, which bindData has just set.
		showTime(systemMsgVH, position);
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	/**
	 * Every bind calls either setTime or hideTime, because a recycled holder would otherwise keep
	 * the previous row's visibility. The first row always shows its time.
	 */
	public void showTime(RecommendMachineMsgVH v, int index) {
		if (index == 0) {
			v.setTime();
		} else {
			SystemMessage tmp = data.get(index - 1);
			long min = XTime.getSecond(tmp.add_time);
			long max = XTime.getSecond(v.data.add_time);
			// Hidden when both times are nonzero and this one is at most 300 seconds after the
			// previous row's. Example: 1000 then 1200 gives 200, so hidden; 1000 then 1400 gives
			// 400, so shown. A negative difference also hides it, and a zero on either side shows
			// it.
			if (max != 0 && min != 0 && max - min <= 300) {
				v.hideTime();
			} else {
				v.setTime();
			}
		}
	}
}
