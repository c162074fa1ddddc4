/*
 * Common RecyclerView holder for message rows; its showTime does nothing unless a subclass
 * overrides it.
 */
package com.raldania.gongchengbing.pm.element;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class PmBaseHolder extends RecyclerView.ViewHolder {
    public PmBaseHolder(View itemView) {
        super(itemView);
    }

    public void showTime(boolean isShow) {

    }
}
