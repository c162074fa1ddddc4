/*
 * Binds one SystemMessage to a vh_favorite_msg row, showing the sender's avatar and name, the
 * body, a relative time and the read flag. A tap on the row forwards the bound message to the
 * owning activity's goToDetail through a weak reference.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VhFavoriteMsgBinding;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.message.activity.FavoriteMsgActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;

import java.lang.ref.WeakReference;

public class FavoriteMsgVH extends RecyclerView.ViewHolder {

	SystemMessage data;

	WeakReference<FavoriteMsgActivity> wf;

	VhFavoriteMsgBinding msgBinding;

	public FavoriteMsgVH(View itemView, WeakReference<FavoriteMsgActivity> f) {
		super(itemView);
		msgBinding = DataBindingUtil.bind(itemView);
		wf = f;
		// The listener reads data at tap time, so it always uses the message from the latest
		// bindData. If the activity has been collected, get() returns null and the resulting
		// exception is caught.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				try {
					wf.get().goToDetail(data);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * A null message is ignored, so the row keeps whatever it showed before.
	 */
	public void bindData(SystemMessage systemMessage) {
		if (systemMessage != null) {
			data = systemMessage;
			if (systemMessage.member != null) {
				ImageLoader.loadImage(App.getInstance().getApplicationContext(), msgBinding.userAvatar, systemMessage.member.avatar_url, R.mipmap.pic_my_head);
				msgBinding.setTitle(systemMessage.member.XGetShowName());
			} else {
				msgBinding.userAvatar.setImageResource(R.mipmap.pic_my_head);
				msgBinding.setTitle("");
			}
			msgBinding.setContent(systemMessage.body);
			// Passes false as the second argument to XTime.timeForShowBefore, with add_time as the
			// first, to get the time text.
			msgBinding.setTime(XTime.timeForShowBefore(systemMessage.add_time, false));
			msgBinding.setIsRead(systemMessage.is_read);
		}
	}

}
