/*
 * Renders one row of the main message list from either a MainMsg or a HistoryPmMsg, wrapping each
 * in a VHMainShowInfo for the layout and loading a separate icon. bindData stores the model, and
 * the click listener installed by setClickListener reads it at tap time to choose where to go.
 * setClickListener must be called for taps to do anything; other model types are stored but change
 * nothing on screen and are ignored on tap.
 */
package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.VhMainMsgBinding;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.message.fragment.MessageListFragment;
import com.raldania.gongchengbing.message.model.MainMsg;
import com.raldania.gongchengbing.message.model.VHMainShowInfo;
import com.raldania.gongchengbing.message.model.historypm.HistoryPmMsg;
import com.raldania.gongchengbing.pm.PmRoute;

import java.lang.ref.WeakReference;

public class MsgMainVH extends RecyclerView.ViewHolder {

	private XModel data;

	private VhMainMsgBinding dataBing;

	/**
	 * Cached from the binding once, since both branches of bindData load the icon into it.
	 */
	private SimpleDraweeView simpleDraweeView;

	public MsgMainVH(View itemView) {
		super(itemView);
		dataBing = DataBindingUtil.bind(itemView);
		simpleDraweeView = dataBing.icon;
	}

	public void bindData(XModel xModel) {
		data = xModel;
		if (xModel instanceof MainMsg) {
			MainMsg mainMsg = (MainMsg) xModel;
			VHMainShowInfo vhMainShowInfo = new VHMainShowInfo(mainMsg);
			dataBing.setShowInfo(vhMainShowInfo);
			mainMsg.loadMainMessageIcon(simpleDraweeView);
		} else if (xModel instanceof HistoryPmMsg) {
			HistoryPmMsg historyPmMsg = (HistoryPmMsg) xModel;
			VHMainShowInfo vhMainShowInfo = new VHMainShowInfo(historyPmMsg);
			dataBing.setShowInfo(vhMainShowInfo);
			// The avatar shown is the other party's: if from_member's id equals
			// Session.GetSessionId(), to_member's avatar is used instead. Example: from id 7,
			// session id 7, so to_member's picture is loaded.
			String avatarUrl = historyPmMsg.from_member.avatar_url;
			if (historyPmMsg.from_member.id == Session.GetSessionId()) {
				avatarUrl = historyPmMsg.to_member.avatar_url;
			}
			ImageLoader.loadImage(itemView.getContext(), simpleDraweeView, avatarUrl, R.mipmap.pic_my_head);
		}
	}

	/**
	 * Both branches open the next screen from the fragment's Parent field; the fragment is held
	 * weakly so the row does not keep it alive.
	 */
	public void setClickListener(final WeakReference<MessageListFragment> wf) {
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				if (data instanceof MainMsg) {
					MainMsg mainMsg = (MainMsg) data;
					mainMsg.gotoDetail(wf.get().Parent);
				} else if (data instanceof HistoryPmMsg) {
					HistoryPmMsg historyPmMsg = (HistoryPmMsg) data;
					PmRoute.startPmActivity(wf.get().Parent, historyPmMsg.getOtherUser());
				}
			}
		});
	}

}
