/*
 * Binds one Subscribe to a vh_subscribe row and shows a marker when it has unread items. A tap
 * passes the bound subscription to the fragment's goToDetail, and a long press passes it to
 * delete, both through a weak reference to the SubscribeListFragment.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhSubscribeBinding;
import com.raldania.gongchengbing.message.fragment.SubscribeListFragment;
import com.raldania.gongchengbing.message.model.Subscribe;

import java.lang.ref.WeakReference;

public class SubscribeVH extends RecyclerView.ViewHolder {

	Subscribe data;

	VhSubscribeBinding subscribeBinding;

	WeakReference<SubscribeListFragment> wf;

	public SubscribeVH(View itemView, WeakReference<SubscribeListFragment> f) {
		super(itemView);
		subscribeBinding = DataBindingUtil.bind(itemView);
		wf = f;
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				try {
					// If the fragment has been collected, get() returns null and the exception is
					// caught and printed.
					wf.get().goToDetail(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// A long press asks the fragment to delete this subscription. Returning true consumes it,
		// so the click listener does not run on release.
		itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				try {
					wf.get().delete(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
	}

	/**
	 * The layout receives the whole Subscribe object and draws its fields itself.
	 */
	public void bindData(Subscribe subscribe) {
		data = subscribe;

		subscribeBinding.setData(data);

		// Any nonzero unread_count shows the marker, negative values included; exactly 0 hides it.
		subscribeBinding.setShowPoint((data.unread_count != 0));
	}
}
