/*
 * Adapter for the tenant list: it shows one row per tenant, or a single placeholder row that reads
 * as empty or failed while no list has been set. New pages come in through setDataAndNotify, which
 * rebuilds the list and either refreshes everything or dispatches a DiffUtil result against the
 * old list. The placeholder's retry button calls back into the owning activity, which is held only
 * through a weak reference.
 */
package com.raldania.gongchengbing.tenant.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.viewholder.EmptyVH;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity;
import com.raldania.gongchengbing.tenant.model.Tenant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TenantListAdapter extends RecyclerView.Adapter {
    private ArrayList<Tenant> tenants;
    /**
     * Weak, so the adapter does not keep the activity alive; if it has been collected, get()
     * returns null and the retry click throws inside the caught block.
     */
    WeakReference<TenantListActivity> wf;
    /**
     * Read only when the placeholder is bound; setting it does not notify, so a refresh must
     * follow.
     */
    private boolean netWorkFailed;

    public TenantListAdapter(TenantListActivity context) {
        this.wf = new WeakReference<>(context);
    }

    public void setNetWorkFailed(boolean netWorkFailed) {
        this.netWorkFailed = netWorkFailed;
    }

    /**
     * Replaces the list without any notify call; setDataAndNotify adds the notification.
     */
    public void setData(ArrayList<Tenant> tenants) {
        this.tenants = tenants;
    }

    public ArrayList<Tenant> getData() {
        return tenants;
    }

    /**
     * newAppendData must be non-null for the for-each. With 10 current items and 5 new ones,
     * append gives 15 and an empty (or null) current list gives a full refresh; without append the
     * 5 replace the 10 through the diff.
     */
    public void setDataAndNotify(Tenant[] newAppendData, boolean append) {
        ArrayList<Tenant> newData = new ArrayList<>();
        boolean notifyAll = true;
        if (tenants != null && tenants.size() > 0) {
            notifyAll = false;
            if (append) {
                for (Tenant v : tenants) {
                    newData.add(v);
                }
            }
        }

        for (Tenant v : newAppendData)
            newData.add(v);
        if (notifyAll) {
            setData(newData);
            // A full refresh is needed here because the single placeholder row changes view type,
            // which a diff against an empty list would not show.
            notifyDataSetChanged();
        } else {
            // The diff is computed while tenants still holds the old list, and setData runs before
            // dispatch so the adapter already reports the new count when updates arrive.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TenantDiffCallback(tenants, newData));
            setData(newData);
            result.dispatchUpdatesTo(this);
        }
    }

    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_EMPTY:
                ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_empty, parent, false);
                holder = new EmptyVH(dataBinding.getRoot());
                break;
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tenant_list, parent, false);
                holder = new TenantVH(view);
                break;
            default:
                // Only the two constants above are ever returned by getItemViewType, so reaching
                // this means an unknown type.
                throw new RuntimeException("tenant list type error");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case TYPE_EMPTY:
                EmptyVH emptyVH = (EmptyVH) holder;
                // A new listener is set on every bind, so a recycled placeholder never keeps a
                // stale one.
                emptyVH.setRetryClick(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        try {
                            wf.get().retryClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                if (netWorkFailed)
                    emptyVH.showFailed();
                else
                    emptyVH.showEmpty();
                break;
            case TYPE_NORMAL:
                TenantVH mainViewHolder = (TenantVH) holder;
                // position indexes the list directly, which holds only because normal rows exist
                // only while tenants is non-null.
                mainViewHolder.bindData(tenants.get(position));
                break;

            default:
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The single placeholder row only exists while no data has been set
        if (tenants == null) {
            return TYPE_EMPTY;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Null gives the one placeholder row; an empty list gives zero rows and no placeholder.
        return tenants == null ? 1 : tenants.size();
    }

}
