/*
 * Shows a list of Index entries in a RecyclerView, one vh_index_selector_index_item view per
 * entry, and reports taps through IndexOnSelectInterface. setData only swaps the list reference,
 * and until it is called the adapter reports zero rows.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

import java.util.ArrayList;

/**
 * Adapter for the index column; a tap hands the tapped Index to the callback.
 */
public class IndexRA extends RecyclerView.Adapter {
    ArrayList<Index> data;
    IndexOnSelectInterface indexOnSelectInterface;

    public IndexRA(IndexOnSelectInterface indexOnSelectInterface) {
        this.indexOnSelectInterface = indexOnSelectInterface;
    }

    /**
     * Stores the list itself; notify the adapter after changing it.
     */
    public void setData(ArrayList<Index> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vh_index_selector_index_item, parent, false);
        return new IndexItemVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below captures the entry bound at this position; a
        // recycled holder gets a new listener on each bind, which replaces the old one.
        final Index index = data.get(position);
        IndexItemVH indexItemVH = (IndexItemVH) holder;
        indexItemVH.bindData(index);
        indexItemVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexOnSelectInterface.onSelect(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return data == null ? 0 : data.size();
    }
}
