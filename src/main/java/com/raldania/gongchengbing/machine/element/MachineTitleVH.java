/*
 * Binds the header of a machine detail list: the price block, title, counters, info, description
 * and provider sections, all filled from the provider adapter's machine. The price block has three
 * layouts: negotiable, a single price, or a main price with up to two extra prices in a bar.
 */
package com.raldania.gongchengbing.machine.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.VhMachineHeaderBinding;
import com.raldania.gongchengbing.gcb.viewmodel.DesVM;
import com.raldania.gongchengbing.gcb.viewmodel.DetailShowMerchantInfoVM;
import com.raldania.gongchengbing.gcb.viewmodel.InfoShowVM;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachineProviderAdapter;
import com.raldania.library.utils.XViewHelper;

public class MachineTitleVH extends RecyclerView.ViewHolder {
    VhMachineHeaderBinding dataBinding;
    InfoShowVM infoShowVM;
    DesVM desVM;
    DetailShowMerchantInfoVM merchantInfoVM;
    TextView price;
    TextView priceInfo;
    TextView price2;
    TextView price3;
    LinearLayout priceBar;
    /**
     * Set by bindData; the report button reads its id.
     */
    Machine machine;

    public MachineTitleVH(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
        infoShowVM = new InfoShowVM(InfoShowVM.TYPE_MACHINE);
        desVM = new DesVM(DesVM.TYPE_MACHINE);
        merchantInfoVM = new DetailShowMerchantInfoVM(DetailShowMerchantInfoVM.TYPE_PROVIDER);
        price = dataBinding.price;
        priceInfo = dataBinding.priceInfo;
        priceBar = dataBinding.priceBar;
        price2 = dataBinding.price2;
        price3 = dataBinding.price3;
        dataBinding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception, including a tap before bindData has set machine, is silently
                    // ignored.
                    InnerWebRoute.startMachineReport(App.getInstance().getLastActivity(), machine.id);
                } catch (Exception e) {
                }
            }
        });
    }

    public void bindData(MachineProviderAdapter mp, boolean hasMore) {
        this.machine = mp.machine;
        dataBinding.setHasMore(hasMore);
        //价格
        if (machine.priceIsNego())
        {
            price.setText("面议");
            XViewHelper.Hide(priceInfo);
            XViewHelper.Hide(priceBar);
        } else {
            // A single price needs no bar, so only the main price and its unit are shown.
            if (machine.price.length == 1) {
                XViewHelper.Hide(priceBar);
                price.setText(machine.price[0].xGetPrice());
                priceInfo.setText(machine.price[0].xGetUnitShow());
            } else {
                price.setText(machine.price[0].xGetPrice());
                priceInfo.setText(machine.price[0].xGetUnitShow());
                // Missing entries throw out of bounds and hide that slot: with two prices, price2
                // shows the second and price3 is hidden.
                try {
                    price2.setText(machine.price[1].xShow());
                } catch (Exception ex) {
                    XViewHelper.Hide(price2);
                }

                try {
                    price3.setText(machine.price[2].xShow());
                } catch (Exception ex) {
                    XViewHelper.Hide(price3);
                }
            }
        }

        dataBinding.setIsProvider(machine.is_belong_to_provider);//供应商
        dataBinding.setTitle(machine.GetDetailTitle());
        dataBinding.setBrowseCount(machine.xGetBrowseCount());
        dataBinding.setRefreshTime(machine.xGetRefreshTime());
        // Each sub-view-model fills its own included layout from the machine or, for the merchant
        // block, from the whole provider adapter.
        infoShowVM.bind(dataBinding.vmInfoShow, machine.xGetShowInfo());
        desVM.bind(dataBinding.vmDes, machine.xGetDes());
        merchantInfoVM.bind(dataBinding.vmDetailMerchant, mp);
    }
}
