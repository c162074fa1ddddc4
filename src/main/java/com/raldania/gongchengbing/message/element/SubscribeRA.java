/*
 * Binds a list of Subscribe entries to vh_subscribe item views in a RecyclerView. Each holder
 * receives the weak fragment reference, so it can reach the fragment while that fragment lives;
 * the adapter itself only creates, fills and counts rows.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.message.fragment.SubscribeListFragment;
import com.raldania.gongchengbing.message.model.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter for the user's subscriptions. The fragment is held weakly so the list does not keep it
 * alive.
 */
public class SubscribeRA extends RecyclerView.Adapter {

	ArrayList<Subscribe> data;

	WeakReference<SubscribeListFragment> wf;

	public SubscribeRA(SubscribeListFragment fragment) {
		wf = new WeakReference<>(fragment);
	}

	/**
	 * Does not notify; the caller refreshes the list afterwards.
	 */
	public void setData(ArrayList<Subscribe> data) {
		this.data = data;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_subscribe, parent, false);
		// Every holder shares this one WeakReference, so once the fragment is collected, get()
		// returns null for all of them at once.
		return new SubscribeVH(dataBinding.getRoot(), wf);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SubscribeVH subscribeVH = (SubscribeVH) holder;
		subscribeVH.bindData(data.get(position));
	}

	@Override
	public int getItemCount() {
		// Zero rows until setData supplies a list.
		return data == null ? 0 : data.size();
	}
}
