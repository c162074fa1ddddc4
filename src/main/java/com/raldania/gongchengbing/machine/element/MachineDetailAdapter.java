/*
 * Lists machines beneath a single header row: position 0 binds the provider's machine summary, and
 * each later position shows one machine from the list. The data setters only swap or extend the
 * list, so callers must notify the adapter themselves.
 */
package com.raldania.gongchengbing.machine.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachineProviderAdapter;

import java.util.ArrayList;

public class MachineDetailAdapter extends RecyclerView.Adapter {
    /**
     * Header source; it must be set before the first bind, because the header reads its machine.
     */
    private  MachineProviderAdapter machineProviderAdapter;//MachineTitleVH
    private ArrayList<Machine> data;

    public void setMainMachine(MachineProviderAdapter machineProviderAdapter) {
        this.machineProviderAdapter = machineProviderAdapter;
    }

    public void setData(ArrayList<Machine> data) {
        this.data = data;
    }

    public void appendData(ArrayList<Machine> appendData) {
        if (data == null) {
            // With no list yet, the caller's list is adopted as-is, so later appends also grow
            // that caller's list.
            data = appendData;
        } else {
            data.addAll(appendData);
        }
    }

    private static final int TYPE_HEAD = 0x01;
    private static final int TYPE_NOR = 0x02;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        ViewDataBinding dataBinding;
        switch (viewType) {
            case TYPE_HEAD:
                dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_machine_header, parent, false);
                viewHolder = new MachineTitleVH(dataBinding.getRoot());
                break;
            case TYPE_NOR:
                dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_machine, parent, false);
                // No fragment reference is passed, so row clicks open details from the app's last
                // activity.
                viewHolder = new MachineVH(dataBinding.getRoot(), null);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEAD:
                MachineTitleVH titleVH = (MachineTitleVH) holder;
                // hasMore is true only when at least one machine follows the header.
                titleVH.bindData(machineProviderAdapter, data != null && data.size() > 0);
                break;
            case TYPE_NOR:
                MachineVH machineVH = (MachineVH) holder;
                // Shift by one for the header: with three machines, position 2 binds data.get(1).
                machineVH.bindData(data.get(position - 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is at least one for the header, even when data is null.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_NOR;
    }
}
