/*
 * Supplies a RecyclerView with one row per SystemMessage, inflating vh_favorite_msg into
 * FavoriteMsgVH holders that all share one weak reference to the owning FavoriteMsgActivity.
 * setDataAndNotify builds a fresh list and then either refreshes the whole view or dispatches a
 * DiffUtil result against the old list.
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
import com.raldania.gongchengbing.message.activity.FavoriteMsgActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FavoriteMsgRA extends RecyclerView.Adapter {

	ArrayList<SystemMessage> data;

	/**
	 * Held weakly so rows do not keep the activity alive; the same reference is handed to every
	 * holder this adapter creates.
	 */
	WeakReference<FavoriteMsgActivity> wf;

	public FavoriteMsgRA(FavoriteMsgActivity activity) {
		wf = new WeakReference<>(activity);
	}

	/**
	 * Swaps the backing list without telling the view; callers must notify it themselves, as
	 * setDataAndNotify does.
	 */
	public void setData(ArrayList<SystemMessage> data) {
		this.data = data;
	}

	/**
	 * With append true the new items follow the current ones; with false they replace them. A null
	 * or empty current list takes the full-refresh path. Example: 3 items held, append false, an
	 * empty array passed gives an empty list, and the diff reports all 3 removed.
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
			// The diff is computed while data still holds the old list and dispatched only after
			// setData, so getItemCount already matches the new list when the updates reach the
			// view.
			DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<SystemMessage>(data, newData) {});
			setData(newData);
			result.dispatchUpdatesTo(this);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_favorite_msg, parent, false);
		return new FavoriteMsgVH(dataBinding.getRoot(), wf);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FavoriteMsgVH systemMsgVH = (FavoriteMsgVH) holder;
		systemMsgVH.bindData(data.get(position));
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

}
