/*
 * Holder for the bottom tip row of the phone detail screen; the adapter inflates it from its own
 * layout and binds no data to it.
 */
package com.raldania.gongchengbing.user.adapter;

import com.raldania.gongchengbing.databinding.PhoneDetailTipBinding;

public class PhoneDetailTipVH extends PhoneDetailBaseVH {


    private PhoneDetailTipBinding binding;

    public PhoneDetailTipBinding getBinding() {
        return binding;
    }

    public void setBinding(PhoneDetailTipBinding binding) {
        this.binding = binding;
    }

    public PhoneDetailTipVH(PhoneDetailTipBinding itemView) {
        super(itemView.getRoot());

    }
}
