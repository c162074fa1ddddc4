/*
 * Keeps chat messages in an ArrayList of Pm and shows each one with one of two row layouts, chosen
 * by whether the session user sent it. Callers change the list through preAppend, setDataAndNotify
 * and changeItem. These either refresh every row or compute a DiffUtil result from the old and new
 * lists. Row clicks reach the hosting PmActivity through a weak reference. Each bind also decides
 * whether a row shows its timestamp by comparing its add_time with the row before it.
 */
package com.raldania.gongchengbing.pm.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.pm.model.Pm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PmListAdapter extends RecyclerView.Adapter {
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_SELF = 2;
    /**
     * Backing list of messages; it is null until first set, and getItemCount treats null as zero
     * rows.
     */
    ArrayList<Pm> data;
    /**
     * Held weakly so the adapter does not keep the activity alive, which means get() may return
     * null after the activity is gone.
     */
    WeakReference<PmActivity> pmActivityWeakReference;

    public PmListAdapter(PmActivity pmActivity) {
        pmActivityWeakReference = new WeakReference<>(pmActivity);
    }

    public void setData(ArrayList<Pm> data) {
        this.data = data;
    }

    /**
     * Inserts one message at the front. With no list yet, a one-item list is made and every row is
     * refreshed; otherwise a new list with pm first is diffed against the old one.
     */
    public void preAppend(final Pm pm) {
        if (data == null) {
            data = new ArrayList<>();
            data.add(pm);
            notifyDataSetChanged();
        } else {
            ArrayList<Pm> newData = new ArrayList<>();
            newData.add(pm);
            newData.addAll(data);

            // The diff is computed before setData swaps in the new list and dispatched after it,
            // so the RecyclerView reads the new list when it applies the insert.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<Pm>(data, newData) {
            });

            setData(newData);
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Batch form of preAppend that puts the batch, in its own order, ahead of the existing rows:
     * [c,d] before [a,b] gives [c,d,a,b]. With no list yet, the given list itself becomes the
     * backing list.
     */
    public void preAppend(ArrayList<Pm> pms) {
        if (data == null) {
            data = new ArrayList<>();
            data = pms;
            notifyDataSetChanged();
        } else {
            ArrayList<Pm> newData = new ArrayList<>();
            newData.addAll(pms);
            newData.addAll(data);


            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<Pm>(data, newData) {
            });
            setData(newData);
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Finds the row by local_id and copies only the new status into it, then refreshes that row.
     * The row after it is refreshed too, because showTime for a row reads the row before it.
     */
    public void changeItem(Pm pm) {
        int pos = 0;
        for (Pm v : data) {
            if (v.local_id == pm.local_id) {
                v.status = pm.status;
                break;
            }
            pos++;
        }
        notifyItemChanged(pos);

        if (pos + 1 < data.size()) {
            Pm tmp = data.get(pos + 1);
            if (tmp != null) {
                notifyItemChanged(pos + 1);
            }
        }

    }

    /**
     * With append, the new items go after the current ones, so [a,b] plus [c] gives [a,b,c];
     * without it they replace them, giving [c]. An empty or absent current list gets a full
     * refresh; otherwise the change is diffed.
     */
    public void setDataAndNotify(Pm[] something, boolean append) {

        ArrayList<Pm> newData = new ArrayList<>();
        boolean notifyAll = true;
        if (this.data != null && this.data.size() > 0) {
            notifyAll = false;
            if (append) {
                for (Pm v : this.data) {
                    newData.add(v);
                }
            }
        }

        for (Pm v : something) {
            newData.add(v);
        }

        if (notifyAll) {
            setData(newData);
            notifyDataSetChanged();
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new XModelDiffCallBack<Pm>(this.data, newData) {
            });
            setData(newData);
            result.dispatchUpdatesTo(this);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_OTHER:
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_pm_other, parent, false);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception here, including a null activity, is swallowed, so a click
                        // after the activity is gone does nothing.
                        try {
                            pmActivityWeakReference.get().toOtherUserDetail();
                        } catch (Exception e) {

                        }
                    }
                });
                viewHolder = new PmOtherVH(binding.getRoot());
                break;
            case TYPE_SELF:
                ViewDataBinding bindingSelf = DataBindingUtil.inflate(inflater, R.layout.vh_pm_self, parent, false);
                bindingSelf.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            pmActivityWeakReference.get().toSelfDetail();
                        } catch (Exception e) {

                        }
                    }
                });
                viewHolder = new PmSelfVH(bindingSelf.getRoot());
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_OTHER:
                PmOtherVH otherVH = (PmOtherVH) holder;
                otherVH.bindData(data.get(position));
                break;
            case TYPE_SELF:
                PmSelfVH selfVh = (PmSelfVH) holder;
                selfVh.bindData(data.get(position));
                break;
        }

        // bindData has to run before this, because the holders' showTime reads the message that
        // bindData stored.
        final PmBaseHolder v = (PmBaseHolder) holder;
        showTime(v, position);
    }

    @Override
    public int getItemViewType(int position) {
        Pm pm = data.get(position);
        return pm.isFromSelf() ? TYPE_SELF : TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Row 0 always shows its time. For later rows, max is the previous row's time and min is this
     * row's, both in seconds. For example, 1000 and 600 differ by 400, so the time shows, while
     * 1000 and 800 differ by 200, so it is hidden. A zero from either side forces the time to
     * show.
     */
    public void showTime(PmBaseHolder v, int index) {
        if (index == 0) {
            v.showTime(true);
        } else {
            Pm current = data.get(index);
            Pm tmp = data.get(index - 1);
            long max = XTime.getSecond(tmp.add_time);
            long min = XTime.getSecond(current.add_time);

            // the time is hidden when the previous message is at most 300 seconds apart
            if (max == 0 || min == 0 || max - min > 300) {
                v.showTime(true);
            } else {
                v.showTime(false);
            }

        }
    }


}
