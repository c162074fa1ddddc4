/*
 * RecyclerView adapter for the machines a user has marked as favourites. New rows arrive through
 * setDataAndNotify, which either redraws everything or diffs the old list against the new one.
 * Each row is bound to a MachineVH, and a long press asks the owning fragment to delete that
 * favourite by id.
 */
package com.raldania.gongchengbing.user.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.machine.element.MachineVH;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.user.frgamnet.MyFavMachineFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyFavMachineRA extends RecyclerView.Adapter {
    ArrayList<Machine> data;
    /**
     * Weak reference, so the adapter does not keep the fragment alive; get() can return null once
     * the fragment is gone.
     */
    WeakReference<MyFavMachineFragment> wf;

    public void setData(ArrayList<Machine> data) {
        this.data = data;
    }

    public MyFavMachineRA(MyFavMachineFragment fragment) {
        this.wf = new WeakReference<MyFavMachineFragment>(fragment);
    }

    @SuppressWarnings("Duplicates")
    public void setDataAndNotify(Machine[] newAppendData, boolean append) {
        ArrayList<Machine> newData = new ArrayList<>();
        boolean notifyAll = true;
        if (data != null && data.size() > 0) {
            notifyAll = false;
            if (append) {
                for (Machine v : data)
                    newData.add(v);
            }
        }
        for (Machine v : newAppendData)
            newData.add(v);
        if (notifyAll) {
            setData(newData);
            notifyDataSetChanged();
        } else {
            XModelDiffCallBack<Machine> callback = new XModelDiffCallBack<Machine>(data, newData) {};
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            setData(newData);
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_machine, parent, false);
        return new MachineVH(binding.getRoot(), null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (data != null) {
            final MachineVH machineVH = (MachineVH) holder;
            machineVH.bindData(data.get(position));
            machineVH.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is read at click time because diffs can shift rows after
                    // binding. A stale or -1 position, or a collected fragment, throws here, and
                    // the catch swallows it so the list stays unchanged.
                    try {
                        wf.get().deleteFavMachine(data.get(machineVH.getAdapterPosition()).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true consumes the long press so no normal click follows.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
