/*
 * Adapter for a tenant detail screen: position 0 is a header bound to the main TenantDetail, and
 * every later position is a tenant row from data. The setters only store values and never notify,
 * so callers must notify the adapter after setMainTenant, setData or appendData.
 */
package com.raldania.gongchengbing.tenant.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.tenant.model.TenantDetail;

import java.util.ArrayList;

public class TenantDetailRA extends RecyclerView.Adapter {
    private TenantDetail tenantDetail;
    private ArrayList<Tenant> data;

    private View.OnClickListener clickListener;

    public void setMainTenant(TenantDetail tenantDetail) {
        this.tenantDetail = tenantDetail;
    }

    public void setData(ArrayList<Tenant> data) {
        this.data = data;
    }

    /**
     * With no list yet, the given list becomes the adapter's list; otherwise its items are added
     * to the end of the existing one.
     */
    public void appendData(ArrayList<Tenant> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
    }

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_NOR = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEAD:
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_tenant_header, parent, false);
                return new TenantHeaderVH(binding.getRoot());
            case TYPE_NOR:
                return new TenantVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tenant_list, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEAD:
                TenantHeaderVH head = (TenantHeaderVH) holder;
                // The header is told whether any rows follow, and it gets the click listener
                // stored by setPhoneWornClick.
                head.bindData(tenantDetail, data != null && data.size() > 0);

                head.phoneWronClick(clickListener);
                break;
            case TYPE_NOR:
                TenantVH vh = (TenantVH) holder;
                // Rows are offset by one for the header, so position 3 binds data.get(2).
                vh.bindData(data.get(position - 1));
                break;
        }
    }

    public void setPhoneWornClick(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // There is always at least one item, the header: null data gives 1, and three tenants give
        // 4.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_NOR;
    }
}
