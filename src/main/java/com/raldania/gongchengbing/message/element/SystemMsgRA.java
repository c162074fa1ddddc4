/*
 * Feeds a list of system messages into a RecyclerView and builds each row from the vh_system_msg
 * layout through data binding. Every row gets the same weak reference to the owning activity. New
 * items arrive through setDataAndNotify, which either replaces the list or appends to it. It then
 * refreshes the view with a full reload when nothing was shown before, or with a DiffUtil result
 * otherwise. While binding, each row compares its timestamp with the row above to decide whether
 * its time label appears.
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
import com.raldania.gongchengbing.message.activity.SystemMsgActivity;
import com.raldania.gongchengbing.message.model.SystemMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SystemMsgRA extends RecyclerView.Adapter {

    ArrayList<SystemMessage> data;
    /**
     * Held weakly so rows do not keep the activity alive; the same reference is passed to every
     * view holder.
     */
    WeakReference<SystemMsgActivity> wf;

    public SystemMsgRA(SystemMsgActivity f) {
        wf = new WeakReference<>(f);
    }

    public void setData(ArrayList<SystemMessage> d) {
        this.data = d;
    }

    /**
     * Builds a new list instead of changing data, so the diff can compare old and new. With
     * isAppend true the old items come first, e.g. 10 shown plus 5 new gives 15; with false the 5
     * new ones replace them. d must not be null, since the loop below iterates it.
     */
    public void setDataAndNotify(SystemMessage[] d, boolean isAppend) {
        ArrayList<SystemMessage> mData = new ArrayList<>();
        boolean isEmpty = true;
        if (data != null && data.size() > 0) {
            isEmpty = false;
            if (isAppend) {
                for (SystemMessage v : data) {
                    mData.add(v);
                }
            }
        }
        for (SystemMessage v : d) {
            mData.add(v);
        }
        // A null or empty current list leaves nothing to diff against, so the whole set is
        // reloaded.
        if (isEmpty) {
            setData(mData);
            notifyDataSetChanged();
        } else {
            // The diff is computed against the old list before setData swaps in the new one, then
            // dispatched once the adapter already reports the new contents.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new XModelDiffCallBack<SystemMessage>(data, mData) {
            });
            setData(mData);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_system_msg, parent, false);
        return new SystemMsgVH(dataBinding.getRoot(), wf);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemMsgVH vh = (SystemMsgVH) holder;
        vh.bindData(data.get(position));
        // Runs after bindData because showTime reads the holder's data field.
        showTime(vh, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Hides the time of a message sent within five minutes of the previous one.
     */
    public void showTime(SystemMsgVH v, int index) {
        if (index == 0) {
            v.setTime();
        } else {
            SystemMessage tmp = data.get(index - 1);
            long min = XTime.getSecond(tmp.add_time);
            long max = XTime.getSecond(v.data.add_time);
            // A zero from getSecond on either side forces the label on. Example: previous 100000
            // and this 100240 differ by 240 seconds, not more than 300, so the time is hidden;
            // 100301 would show it.
            if (max == 0 || min == 0 || max - min > 5 * 60) {
                v.setTime();
            } else {
                v.hideTime();
            }
        }
    }
}
