/*
 * Binds one tenant's detail to a data-bound header row of a RecyclerView, and also binds three
 * child view models for info, description and merchant sections. The constructor wires the report
 * button and creates the view models once per holder, and bindData fills every binding field from
 * the TenantDetail each time the row is shown. Supplier tenants get a provider icon and a title
 * width capped by a limit that is computed on the first bind and shared by all instances.
 */
package com.raldania.gongchengbing.tenant.element;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VhTenantHeaderBinding;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.viewmodel.DesVM;
import com.raldania.gongchengbing.gcb.viewmodel.DetailShowMerchantInfoVM;
import com.raldania.gongchengbing.gcb.viewmodel.InfoShowVM;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.tenant.model.TenantDetail;
import com.raldania.library.utils.XUtil;
import com.raldania.library.utils.XViewHelper;

public class TenantHeaderVH extends RecyclerView.ViewHolder {
    VhTenantHeaderBinding dataBinding;

    TextView title;
    SimpleDraweeView isSupplier, status;
    Tenant tenant;
    InfoShowVM infoShowVM;
    DesVM desVM;
    DetailShowMerchantInfoVM merchantInfoVM;
    /**
     * Static, so it is shared by every header holder and computed only once: on the first bind it
     * becomes the display width minus the pixel value XUtil gives for 84 dp, e.g. 1080 − 252 =
     * 828.
     */
    static int titleMaxLength = 0;

    public TenantHeaderVH(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
        infoShowVM = new InfoShowVM(InfoShowVM.TYPE_TENANT);
        desVM = new DesVM(DesVM.TYPE_TENANT);
        merchantInfoVM = new DetailShowMerchantInfoVM(DetailShowMerchantInfoVM.TYPE_PROVIDER);
        isSupplier = dataBinding.isSupplier;
        title = dataBinding.title;
        status = dataBinding.status;

        dataBinding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                try {
                    // tenant is assigned only in bindData, so a tap before any bind throws on
                    // tenant.id, and the empty catch swallows it.
                    InnerWebRoute.startTenantReport(App.getInstance().getLastActivity(), tenant.id);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Replaces any earlier listener on the tenantPhoneWorn view; the caller supplies the
     * behaviour.
     */
    public void phoneWronClick(View.OnClickListener onClickListener){
        dataBinding.tenantPhoneWorn.setOnClickListener(onClickListener);
    }

    public void bindData(TenantDetail tenantDetail, boolean hasMore) {
        // A null detail leaves whatever was bound before in place.
        if (tenantDetail != null) {
            tenant = tenantDetail.tenant;
            if (titleMaxLength < 1) {
                titleMaxLength = (int) (App.DISPLAY_WIDTH - XUtil.convertDpToPixel(84, itemView.getContext()));
            }
            dataBinding.setTitleStr(tenant.GetDetailTitle());
            if (tenant.IsSupplierUse()) {
                dataBinding.setIsSupplier(true);
                ServerIcon.loadOnlyProvider(isSupplier);
                // Only supplier titles are measured; if the text is wider than the limit, e.g. 900
                // px against 828, the title view width is pinned to 828, otherwise its layout
                // params are left as they are.
                Paint paint = title.getPaint();
                float size = paint.measureText(tenant.GetDetailTitle());
                if (size > titleMaxLength) {
                    ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
                    layoutParams.width = titleMaxLength;
                    title.setLayoutParams(layoutParams);
                }
            } else {
                dataBinding.setIsSupplier(false);
            }

            dataBinding.setRefreshTime(tenant.XGetRefreshTimeBefore());
            dataBinding.setViewInfo(tenant.XGetViewInfo());
            dataBinding.setPrice(tenant.XGetPrice());
            dataBinding.setUnit(tenant.XGetUnit());
            dataBinding.setIsPriceNe(tenant.XIsPriceNegotiated());

            dataBinding.setCode(tenant.code);

            dataBinding.setCategory(tenant.category_name);
            dataBinding.setCountInfo(tenant.XGetDemandInfo());
            dataBinding.setBrand(tenant.XGetBrandName());
            dataBinding.setModel(tenant.XGetModelName());
            dataBinding.setPayWay(tenant.XGetPayWay());
            dataBinding.setAttr(tenant.XGetAttr());
            // The status icon is hidden on every bind, whatever the tenant holds.
            XViewHelper.Hide(status);
            // A positive score shows as a percentage, e.g. 85 gives "85%"; zero or a negative
            // value shows the fixed pending text instead.
            if (tenant.score > 0) {
                dataBinding.score.setText(tenant.score + "%");
            } else {
                dataBinding.score.setText("等待核实");
            }
            dataBinding.setHasMore(hasMore);
            infoShowVM.bind(dataBinding.vmInfoShow, tenant.xGetShowInfo());
            desVM.bind(dataBinding.vmDes, tenant.xGetDes());
            // Unlike the other two view models, merchant info receives the whole detail rather
            // than a value taken from the tenant.
            merchantInfoVM.bind(dataBinding.vmDetailMerchant, tenantDetail);
        }

    }
}
