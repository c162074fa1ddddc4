/*
 * Shows a flat list of machine rows for a fragment and updates it from arrays of machines, either
 * appending to the current list or replacing it. An empty or missing list triggers a full refresh;
 * otherwise DiffUtil computes the changes between the old and new lists.
 */
package com.raldania.gongchengbing.machine.element;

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

public class MachineListAdapter extends RecyclerView.Adapter {
    ArrayList<Machine> data;
    public void setData(ArrayList<Machine> data) {
        this.data = data;
    }

    WeakReference<XFragment> wf;

    public MachineListAdapter(XFragment fragment) {
        wf = new WeakReference<>(fragment);
    }


    public void setDataAndNotify(Machine[] newAppendData, boolean append) {
        // Stays true only when there is no current data to diff against.
        boolean notifyall = true;//是否全部更新
        ArrayList<Machine> newData = new ArrayList<>();
        if (data != null && data.size() > 0) {
            notifyall = false;
            // When replacing, the old items are left out, so newData holds only the incoming
            // array.
            if (append) {
                for (Machine v : this.data) {
                    newData.add(v);
                }
            }
        }

        for (Machine v : newAppendData) {

            newData.add(v);
        }


        if (notifyall) {
            setData(newData);
            notifyDataSetChanged();
        } else {
            // The diff compares against this.data before it is swapped, and the swap happens
            // before dispatch so the adapter already reports the new list; for example, old [A,B]
            // with appended [C] is diffed against [A,B,C].
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new XModelDiffCallBack<Machine>(this.data, newData) {
                    });
            setData(newData);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_machine, parent, false);
        return new MachineVH(dataBinding.getRoot(), wf);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data != null) {
            MachineVH machineVH = (MachineVH) holder;
            machineVH.bindData(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
