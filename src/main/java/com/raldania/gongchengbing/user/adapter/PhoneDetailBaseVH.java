/*
 * Base holder for the phone detail rows that remembers the view type it was created for, so the
 * adapter can cast and bind it without checking its class.
 */
package com.raldania.gongchengbing.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PhoneDetailBaseVH extends RecyclerView.ViewHolder{
    private int currentType;
    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public PhoneDetailBaseVH(View itemView) {
        super(itemView);
    }
}
