/*
 * Binds one tenant post into a list row and routes its taps. Share and more are handed to the
 * owning MyTenantFragment, and a tap on the row opens the tenant detail screen from the fragment's
 * Parent. The handlers are attached once in the constructor and read the data field, which
 * bindData replaces on each bind, so recycled rows act on the Tenant they currently show.
 */
package com.raldania.gongchengbing.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhMyTenantBinding;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.tenant.model.TenantStatus;
import com.raldania.gongchengbing.user.frgamnet.MyTenantFragment;

import java.lang.ref.WeakReference;

public class MyTenantVH extends RecyclerView.ViewHolder {
    VhMyTenantBinding tenantBinding;
    Tenant data;
    WeakReference<MyTenantFragment> weakFragment;

    public MyTenantVH(View itemView, final WeakReference<MyTenantFragment> weakFragment) {
        super(itemView);

        tenantBinding = DataBindingUtil.bind(itemView);

        this.weakFragment = weakFragment;

        tenantBinding.itemBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A cleared weak reference makes get() return null; the resulting exception is
                // caught here, so the tap does nothing.
                try {
                    weakFragment.get().share(data);
                } catch (Exception e) {
                }
            }
        });

        tenantBinding.itemBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                try {
                    // The fragment decides what "more" offers for this Tenant; the row only passes
                    // the data along.
                    weakFragment.get().more(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                try {
                    TenantRoute.startTenantDetailActivity(weakFragment.get().Parent, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindData(Tenant tenant) {
        this.data = tenant;
        // One TenantStatus drives share-button visibility, status text and status-point color
        // together.
        TenantStatus tenantStatus = tenant.XGetStatus();

        tenantBinding.setShowShare(tenantStatus.isShowShare());
        tenantBinding.setStatusText(tenantStatus.getText());
        tenantBinding.statusPoint.setEntityColor(tenantStatus.getColor());

        tenantBinding.setTitle(tenant.GetDetailTitle());
        // duration_day is shown with the 天 suffix, so 7 becomes 7天.
        tenantBinding.setDurationDay(tenant.duration_day + "天");
        tenantBinding.setArea(tenant.xGetFullAreaName());
        tenantBinding.setTime(XTime.timeForShowBefore(tenant.modify_time,true));
        // The score is always the fixed text 60% and is not taken from the tenant.
        tenantBinding.setScore("60%");
        // The unit is hidden when the price is negotiated, though price and unit text are still
        // set.
        tenantBinding.setShowUnit(!tenant.XIsPriceNegotiated());
        tenantBinding.setPrice(tenant.XGetPrice());
        tenantBinding.setUnit(tenant.XGetUnit());
    }
}
