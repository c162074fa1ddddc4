package com.raldania.gongchengbing.message.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.message.fragment.MessageListFragment;
import com.raldania.gongchengbing.message.model.MainMsg;
import com.raldania.gongchengbing.message.model.historypm.HistoryPmMsg;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter for the main message list. It mixes MainMsg and HistoryPmMsg rows in one XModel list.
 */
public class MsgListAdapter extends RecyclerView.Adapter {

	private ArrayList<XModel> data;

	private WeakReference<MessageListFragment> wf;

	/**
	 * Nothing is notified here, but getItemCount reports 0 at once. The next setData then does a
	 * full refresh rather than a diff.
	 */
	public void clearData() {
		data = null;
	}

	public MsgListAdapter(MessageListFragment fragment) {
		wf = new WeakReference<>(fragment);
	}

	public void setData(ArrayList<XModel> newData) {
		if (data == null) {
			data = newData;
			notifyDataSetChanged();
		} else {
			// The old list must still be in data while the diff runs, and replaced before the
			// updates are dispatched.
			DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<XModel>(data, newData) {});
			data = newData;
			result.dispatchUpdatesTo(this);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_main_msg, parent, false);
		return new MsgMainVH(binding.getRoot());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (data != null) {
			// A failure while binding is printed and the row keeps its previous content instead of
			// crashing the list.
			try {
				MsgMainVH msgMainVH = (MsgMainVH) holder;
				msgMainVH.bindData(data.get(position));
				msgMainVH.setClickListener(wf);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	/**
	 * Sums unread_count over MainMsg and HistoryPmMsg rows. Other XModel types add nothing, and an
	 * unset list gives 0.
	 */
	public int getUnreadCount() {
		if (data == null) {
			return 0;
		}
		int count = 0;
		for (XModel xModel : data) {
			if (xModel instanceof MainMsg) {
				MainMsg mainMsg = (MainMsg) xModel;
				count += mainMsg.unread_count;
			} else if (xModel instanceof HistoryPmMsg) {
				HistoryPmMsg historyPmMsg = (HistoryPmMsg) xModel;
				count += historyPmMsg.unread_count;
			}
		}
		return count;
	}

}
