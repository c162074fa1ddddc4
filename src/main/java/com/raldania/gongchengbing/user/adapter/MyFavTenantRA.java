/*
 * RecyclerView adapter for favourite rental requests, built the same way as the favourite machine
 * adapter. setDataAndNotify either redraws everything or diffs old against new rows. Each row
 * binds a TenantVH, and a long press sends that tenant's id to the owning fragment's
 * deleteFavMachine.
 */
package com.raldania.gongchengbing.user.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.tenant.element.TenantVH;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.frgamnet.MyFavTenantFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyFavTenantRA extends RecyclerView.Adapter {
    ArrayList<Tenant> data;
    /**
     * Weak reference, so the adapter does not keep the fragment alive; get() returns null after it
     * is collected.
     */
    WeakReference<MyFavTenantFragment> wf;

    public void setData(ArrayList<Tenant> data) {
        this.data = data;
    }

    public MyFavTenantRA(MyFavTenantFragment fragment) {
        this.wf = new WeakReference<MyFavTenantFragment>(fragment);
    }

    @SuppressWarnings("Duplicates")
    public void setDataAndNotify(Tenant[] newAppendData, boolean append) {
        ArrayList<Tenant> newData = new ArrayList<>();
        boolean notifyAll = true;
        if (data != null && data.size() > 0) {
            notifyAll = false;
            if (append) {
                for (Tenant v : data)
                    newData.add(v);
            }
        }
        for (Tenant v : newAppendData)
            newData.add(v);
        if (notifyAll) {
            setData(newData);
            notifyDataSetChanged();
        } else {
            XModelDiffCallBack<Tenant> callback = new XModelDiffCallBack<Tenant>(data, newData) {};
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            setData(newData);
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tenant_list, parent, false);
        return new TenantVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (data != null) {
            final TenantVH tenantVH = (TenantVH) holder;
            tenantVH.bindData(data.get(position));
            tenantVH.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    try {
                        // The position is taken at click time because rows may have moved since
                        // binding. A -1 position or a missing fragment throws, and the catch
                        // swallows it.
                        wf.get().deleteFavMachine(data.get(tenantVH.getAdapterPosition()).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
