/*
 * Supplies a RecyclerView with one row per SystemMessage, inflating vh_subscribe_msg into
 * SubscribeMsgVH holders that share a weak reference to the owning SubscribeMsgActivity.
 * setDataAndNotify rebuilds the list and either refreshes everything or dispatches a DiffUtil
 * result. On each bind, showTime hides a row's time header when its message is close in time to
 * the one above.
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
import com.raldania.gongchengbing.message.activity.SubscribeMsgActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SubscribeMsgRA extends RecyclerView.Adapter {

	ArrayList<SystemMessage> data;

	WeakReference<SubscribeMsgActivity> wf;

	public SubscribeMsgRA(SubscribeMsgActivity activity) {
		wf = new WeakReference<>(activity);
	}

	public void setData(ArrayList<SystemMessage> data) {
		this.data = data;
	}

	/**
	 * append true keeps existing items first; false replaces them. With no current items the whole
	 * view is refreshed instead of diffed.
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
			// The old list must still be in data while the diff runs, and the new one must be in
			// place before the updates are dispatched.
			DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<SystemMessage>(data, newData) {});
			setData(newData);
			result.dispatchUpdatesTo(this);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_subscribe_msg, parent, false);
		return new SubscribeMsgVH(dataBinding.getRoot(), wf);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SubscribeMsgVH systemMsgVH = (SubscribeMsgVH) holder;
		systemMsgVH.bindData(data.get(position));

		// Runs after bindData because showTime reads the message bindData stores in v.data.
		showTime(systemMsgVH, position);
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}


	/**
	 * The first row always shows its time. Later rows compare times with the row above, and each
	 * bind sets the flag one way or the other so recycled holders carry nothing over.
	 */
	public void showTime(SubscribeMsgVH v, int index) {
		if (index == 0) {
			v.setTime();
		} else {
			SystemMessage tmp = data.get(index - 1);
			long min = XTime.getSecond(tmp.add_time);
			long max = XTime.getSecond(v.data.add_time);
			// Both times must be nonzero and at most 300 seconds apart to hide. Example: 500 then
			// 790 gives 290, hidden; 500 then 801 gives 301, shown.
			if (max != 0 && min != 0 && max - min <= 300) {
				v.hideTime();
			} else {
				v.setTime();
			}
		}
	}

}
