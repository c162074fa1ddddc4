/*
 * Shows up to three prices in a price-display binding, one slot per PriceM in list order. Each
 * slot's visibility flag and its xShow text are set. A null or empty list returns early and leaves
 * the binding untouched.
 */
package com.raldania.gongchengbing.machine.viewmodel;

import com.raldania.gongchengbing.databinding.VmPriceShowBinding;
import com.raldania.gongchengbing.machine.model.PriceM;

import java.util.ArrayList;

public class PriceShowVM {
    VmPriceShowBinding showBinding;

    public PriceShowVM(VmPriceShowBinding vmPriceShowBinding) {
        this.showBinding = vmPriceShowBinding;
    }

    public void bindData(ArrayList<PriceM> data) {
        if (data == null || data.size() < 1)
            return;

        if (data.size() == 1) {
            showBinding.setPrice1Show(true);
            showBinding.setPrice2Show(false);
            showBinding.setPrice3Show(false);

            // Only price1's text is set; the hidden slots keep whatever text they had.
            showBinding.setPrice1(data.get(0).xShow());
            return;
        }

        if (data.size() == 2) {
            showBinding.setPrice1Show(true);
            showBinding.setPrice2Show(true);
            showBinding.setPrice3Show(false);

            showBinding.setPrice1(data.get(0).xShow());
            showBinding.setPrice2(data.get(1).xShow());
            return;
        }

        // Three or more entries show all three slots, and entries after the third are ignored;
        // e.g. four prices show only the first three.
        showBinding.setPrice1Show(true);
        showBinding.setPrice2Show(true);
        showBinding.setPrice3Show(true);

        showBinding.setPrice1(data.get(0).xShow());
        showBinding.setPrice2(data.get(1).xShow());
        showBinding.setPrice3(data.get(2).xShow());

    }
}
