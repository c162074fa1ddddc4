/*
 * Adapter that lists each PriceM as an editable row, followed by one trailing add row. The add row
 * turns its button off once three prices exist. Add rows call addData and edit rows call
 * deleteData, and both refresh the whole list.
 */
package com.raldania.gongchengbing.machine.element.price;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.machine.model.PriceM;

import java.util.ArrayList;

public class PriceListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_NOR = 1;
    private static final int TYPE_ADD = 2;

    /**
     * Returned as-is by getData. deleteData replaces it with a new list, so a reference obtained
     * earlier stops reflecting deletions.
     */
    ArrayList<PriceM> data;

    public void setData(ArrayList<PriceM> data) {
        this.data = data;
    }

    public ArrayList<PriceM> getData() {
        return data;
    }

    public void addData(PriceM d) {
        data.add(d);
        notifyDataSetChanged();
    }

    /**
     * Builds a copy without index pos; a pos outside the list removes nothing.
     */
    public void deleteData(int pos) {
        ArrayList<PriceM> newData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if(i!=pos){
                newData.add(data.get(i));
            }
        }
        data = newData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding dataBinding;
        switch (viewType) {
            case TYPE_NOR:
                dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.vh_price, parent, false);
                holder = new EditPriceVH(dataBinding.getRoot(),this);
                break;
            case TYPE_ADD:
                dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.vh_price_add, parent, false);
                holder = new AddPriceVH(dataBinding.getRoot(),this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_NOR:
                EditPriceVH editPriceVH = (EditPriceVH) holder;
                editPriceVH.bindData(data.get(position),position);
                break;
            case TYPE_ADD:
                AddPriceVH addPriceVH = (AddPriceVH) holder;
                // Enabled only below three entries: with two prices one more can be added, with
                // three the add row is disabled.
                addPriceVH.setEnabled(data == null || data.size() < 3);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the add row, so the entries occupy positions 0 to
        // data.size() - 1 and map straight to list indexes.
        return position == getItemCount() - 1 ? TYPE_ADD : TYPE_NOR;
    }

    @Override
    public int getItemCount() {
        // Null data still yields one row, the add row.
        return data == null ? 1 : data.size() + 1;
    }
}
