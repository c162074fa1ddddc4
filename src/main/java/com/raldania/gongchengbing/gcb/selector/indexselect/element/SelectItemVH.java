/*
 * View holder for one row of the main list. bindData stores the IndexData and shows its name, and
 * setSelect toggles the selected mark. setIsShowIndex toggles the key label and, when turning it
 * on, reads the key from the stored item, so bindData must run first.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.databinding.VhIndexSelectorSelectItemBinding;
import com.raldania.gongchengbing.gcb.selector.indexselect.IndexData;

/**
 * 可选择的View
 */
public class SelectItemVH extends RecyclerView.ViewHolder {
    VhIndexSelectorSelectItemBinding itemBinding;
    IndexData data;
    public SelectItemVH(View itemView) {
        super(itemView);
        itemBinding = DataBindingUtil.bind(itemView);
    }

    public void bindData(IndexData indexData){
        this.data = indexData;
        itemBinding.setName(indexData.getName());
    }

    public void setSelect(boolean select){
        itemBinding.setShowSelect(select);
    }

    public void setIsShowIndex(boolean isShowIndex){
        itemBinding.setShowIndex(isShowIndex);
        if(isShowIndex){
            itemBinding.setIndex(data.getIndex());
        }
    }

}
