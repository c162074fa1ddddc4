/*
 * View holder for one side-column entry: it binds the item view to the generated index-item
 * binding once at construction, and bindData only pushes the Index name into that binding.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect.element;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.databinding.VhIndexSelectorIndexItemBinding;

/**
 * 索引View
 */
public class IndexItemVH extends RecyclerView.ViewHolder {


    VhIndexSelectorIndexItemBinding indexSelectorIndexItemBinding;
    public IndexItemVH(View itemView) {
        super(itemView);
        indexSelectorIndexItemBinding = DataBindingUtil.bind(itemView);
    }

    public void bindData(Index index){
        indexSelectorIndexItemBinding.setIndex(index.getName());
    }
}
