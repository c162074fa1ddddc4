/*
 * Fills one machine list row from a Machine: title, factory year, negotiable flag, up to three
 * price tags, the main image and a supplier badge. The row is built once around its binding, and
 * bindData can be called again for another machine. When prices are not negotiable, all three tags
 * get their visibility set, and the supplier badge is shown or hidden on every call, so that state
 * is not carried over from an earlier bind.
 */
package com.raldania.gongchengbing.machine.viewmodel;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.VhMachineBinding;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.util.ImageLoader;
import com.raldania.gongchengbing.gcb.views.PriceTag;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.library.utils.XViewHelper;

public class MachineRowVM {


    /**
     * The machine from the most recent bindData call.
     */
    Machine data;
    VhMachineBinding machineBinding;

    PriceTag priceTag1;
    PriceTag priceTag2;
    PriceTag priceTag3;


    public MachineRowVM(VhMachineBinding machineBinding) {
        this.machineBinding = machineBinding;
    }

    /**
     * When my is true, restyles the row for the user's own listings with a grey background and
     * zero margins. The root's layout params must be LinearLayout.LayoutParams, or the cast
     * throws.
     */
    public MachineRowVM(VhMachineBinding machineBinding, boolean my) {
        this.machineBinding = machineBinding;
        if (my) {// 判断是不是我发布的设备
            machineBinding.root.setBackgroundColor(Color.parseColor("#F7F7F7"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) machineBinding.root.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            machineBinding.root.setLayoutParams(params);

        }
    }

    public void bindData(final Machine machine) {
        this.data = machine;

        machineBinding.setMachine(machine);
        machineBinding.setTitle(data.GetListTitle());
        machineBinding.setFactoryDate(data.GetFactoryDateYear());
        machineBinding.setIsNegotiable(data.priceIsNego());

        // The tag references are taken from the binding again on each bind.
        priceTag1 = machineBinding.price1;
        priceTag2 = machineBinding.price2;
        priceTag3 = machineBinding.price3;

        // Negotiable prices leave tag visibility untouched and rely on the binding's isNegotiable
        // value; otherwise the number of prices decides how many tags show.
        if (!data.priceIsNego()) {
            // data.price must be non-null here; e.g. two prices show price1 and price2 and hide
            // price3.
            switch (data.price.length) {
                case 1:
                    XViewHelper.Hide(priceTag2);
                    XViewHelper.Hide(priceTag3);
                    XViewHelper.Show(priceTag1);


                    priceTag1.setPrice(data.price[0].xShow());

                    break;

                case 2:
                    XViewHelper.Hide(priceTag3);
                    XViewHelper.Show(priceTag2);
                    XViewHelper.Show(priceTag1);

                    priceTag1.setPrice(data.price[0].xShow());
                    priceTag2.setPrice(data.price[1].xShow());

                    break;

                case 3:
                    XViewHelper.Show(priceTag3);
                    XViewHelper.Show(priceTag2);
                    XViewHelper.Show(priceTag1);

                    priceTag1.setPrice(data.price[0].xShow());
                    priceTag2.setPrice(data.price[1].xShow());
                    priceTag3.setPrice(data.price[2].xShow());

                    break;
                // Any other count, such as four prices, shows only the first tag with the first
                // price.
                default:
                    XViewHelper.Hide(priceTag2);
                    XViewHelper.Hide(priceTag3);
                    XViewHelper.Show(priceTag1);

                    priceTag1.setPrice(data.price[0].xShow());

                    break;
            }
        }

        // load图片
        ImageLoader.loadImage(machineBinding.getRoot().getContext(),machineBinding.image,machine.getMainImageUrl(), R.mipmap.deatil_load_picture,R.mipmap.no_iamge);

        // The badge is shown or hidden explicitly so a row bound again does not keep the previous
        // machine's badge.
        if (data.is_belong_to_provider) {
            XViewHelper.Show(machineBinding.isSupplier);
            ServerIcon.loadSupplier(machineBinding.isSupplier);
        } else {
            XViewHelper.Hide(machineBinding.isSupplier);
        }
    }

}
