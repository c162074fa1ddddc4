/*
 * RecyclerView adapter for the user's own machine listings. It updates rows with the same
 * full-redraw-or-diff logic as the favourites adapters. Each row is bound into a MyMachineVH that
 * receives the owning fragment's weak reference.
 */
package com.raldania.gongchengbing.user.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.machine.model.Machine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyMachineRA extends RecyclerView.Adapter {
    ArrayList<Machine> data;
    /**
     * Kept weak, so the adapter and its holders do not keep the fragment alive.
     */
    WeakReference<XFragment> wf;

    public void setData(ArrayList<Machine> data) {
        this.data = data;
    }

    public MyMachineRA(XFragment fragment) {
        this.wf = new WeakReference<XFragment>(fragment);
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
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_my_machine, parent, false);
        // Every holder gets the same WeakReference instance.
        return new MyMachineVH(binding.getRoot(), wf);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike the favourites adapters, no long-press listener is set here.
        if (data != null) {
            MyMachineVH machineVH = (MyMachineVH) holder;
            machineVH.bindData(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
