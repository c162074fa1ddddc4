/*
 * Feeds the provider detail RecyclerView. Row 0 is the header and row 1 the buttons. The rows
 * after them are machines or tenants from data, or a single empty row when data is null or empty.
 * The view type is chosen per position from the row's model class, and getItem shifts positions
 * past the two fixed rows. The activity is held weakly and read at bind time to get the header's
 * provider or user.
 */
package com.raldania.gongchengbing.provider.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.machine.element.MachineVH;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.provider.activity.ProviderDetailActivity;
import com.raldania.gongchengbing.tenant.element.TenantVH;
import com.raldania.gongchengbing.tenant.model.Tenant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ProviderDetailAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BUTTONS = 2;
    public static final int TYPE_RENT = 3;
    public static final int TYPE_TENANT = 4;
    public static final int TYPE_EMPTY = 5;

    private WeakReference<ProviderDetailActivity> wf;
    /**
     * setData does not notify, so a replaced list shows only after the caller notifies the
     * adapter.
     */
    ArrayList<XModel> data;

    public ProviderDetailAdapter(ProviderDetailActivity providerDetailActivity) {
        wf = new WeakReference<>(providerDetailActivity);
    }

    public void setData(ArrayList<XModel> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // The header is inflated with the activity's inflater, while the other rows use
                // the parent's context.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(wf.get()), R.layout.row_provider_detail_header, parent, false);
                holder = new DetailHeaderViewHolder(binding.getRoot(), wf);
                break;
            case TYPE_BUTTONS:
                View buttonView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.row_provider_detail_button, parent, false);
                holder = new ProviderDetailButtonVH(buttonView, wf);
                break;
            case TYPE_RENT:
                ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_machine, parent, false);
                holder = new MachineVH(dataBinding.getRoot(), null);
                break;
            case TYPE_TENANT:
                View tenantView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.row_tenant_list, parent, false);
                holder = new TenantVH(tenantView);
                break;
            case TYPE_EMPTY:
                View emptyView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.empty_view, parent, false);
                holder = new DetailEmptyVH(emptyView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Button and empty rows have no bind step; their layouts are used as inflated.
        switch (holder.getItemViewType()) {
            case TYPE_RENT:
                MachineVH rentVH = (MachineVH) holder;
                Machine rent = (Machine) getItem(position);
                rentVH.bindData(rent);
                break;
            case TYPE_HEADER:
                DetailHeaderViewHolder headerVH = (DetailHeaderViewHolder) holder;
                // The activity's isProvider decides whether the header shows the provider or the
                // user profile.
                if (wf.get().isProvider()) {
                    headerVH.bindProvider(wf.get().getProvider());
                } else {
                    headerVH.bindUser(wf.get().getUserProfile());
                }
                break;
            case TYPE_TENANT:
                TenantVH tenantVH = (TenantVH) holder;
                Tenant tenant = (Tenant) getItem(position);
                tenantVH.bindData(tenant);
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Example: null or empty data gives 3 rows (header, buttons, empty), and 4 models give 6
        // rows.
        return data == null || data.size() < 1 ? 3 : data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (position == 1) return TYPE_BUTTONS;

        // With data present, position p maps to data index p - 2, so position 5 maps to index 3. A
        // model that is neither Machine nor Tenant falls back to the base view type.
        if (data != null && data.size() >= 1) {
            XModel xModel = getItem(position);
            if (xModel instanceof Machine) {
                return TYPE_RENT;
            }

            if (xModel instanceof Tenant) return TYPE_TENANT;
            return super.getItemViewType(position);
        }

        // Only position 2 can reach this line, because the count is 3 when there is no data.
        return TYPE_EMPTY;
    }

    XModel getItem(int pos) {
        // 减去头部和按钮两行.
        return data.get(pos - 2);
    }
}
