/*
 * Lists the user's tenant posts in a RecyclerView, building each row as a MyTenantVH that shares
 * one weak reference to the owning fragment. setDataAndNotify builds the next list, either
 * replacing or extending the current one. It uses a full refresh for the first fill and a DiffUtil
 * diff after that.
 */
package com.raldania.gongchengbing.user.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.frgamnet.MyTenantFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyTenantRA extends RecyclerView.Adapter {
    WeakReference<MyTenantFragment> weakFragment;

    public void setData(ArrayList<Tenant> data) {
        this.data = data;
    }

    /**
     * Null until first filled; getItemCount treats null as zero rows.
     */
    ArrayList<Tenant> data;

    public MyTenantRA(MyTenantFragment fragment) {
        this.weakFragment = new WeakReference<>(fragment);
    }

    public void setDataAndNotify(Tenant[] appendData, boolean isLoadMore) {
        ArrayList<Tenant>newData = new ArrayList<Tenant>();

        boolean first = true;

        // When data is non-empty and this is not a load-more, the old items are dropped and the
        // call replaces the list. For example, 10 old items plus 5 loaded more give 15 rows, while
        // a refresh with 5 gives 5 rows.
        if (data != null && data.size() > 0) {
            first = false;
            if (isLoadMore) {
                for (Tenant tenant : data) {
                    newData.add(tenant);
                }
            }
        }

        // appendData must be non-null, because the loop iterates it directly.
        for (Tenant tenant : appendData) {
            newData.add(tenant);
        }

        // An empty or null old list has nothing to diff against, so the whole set is redrawn.
        if (first) {
            setData(newData);
            notifyDataSetChanged();
            return;
        }

        // The diff compares the old list with newData through XModelDiffCallBack. setData must run
        // before dispatch so the adapter reports the new count when RecyclerView applies the
        // updates.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new XModelDiffCallBack<Tenant>(data, newData) {
        });
        setData(newData);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_my_tenant, parent, false);
        return new MyTenantVH(binding.getRoot(), weakFragment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTenantVH tenantVH = (MyTenantVH) holder;
        tenantVH.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
