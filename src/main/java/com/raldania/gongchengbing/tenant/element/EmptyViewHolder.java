/*
 * Holds the row shown when the tenant list has nothing to display: a text view for a description
 * and a centered empty view that callers show or hide.
 */
package com.raldania.gongchengbing.tenant.element;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.library.utils.XViewHelper;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    private TextView nealyInfo;
    private View emptyView;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        nealyInfo = (TextView) itemView.findViewById(R.id.nearly_info);
        emptyView = itemView.findViewById(R.id.center_empty);
    }

    public void setText(String des) {
        nealyInfo.setText(des);
    }

    /**
     * showEmpty and hideEmpty only toggle the centered view; text set through setText stays as it
     * is.
     */
    public void showEmpty(){
        XViewHelper.Show(emptyView);
    }

    public void hideEmpty(){
        XViewHelper.Hide(emptyView);
    }
}
