/*
 * View holder for the trailing add-price row. A tap on the row or on its add button appends a new
 * empty PriceM through the adapter, but only while the adapter has enabled it.
 */
package com.raldania.gongchengbing.machine.element.price;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.VhPriceAddBinding;
import com.raldania.gongchengbing.machine.model.PriceM;

public class AddPriceVH extends RecyclerView.ViewHolder{
    /**
     * Starts false and is set by the adapter on each bind, so taps before binding do nothing.
     */
    private boolean enabled;
    VhPriceAddBinding dataBinding;
    PriceListAdapter adapter;

    public AddPriceVH(View itemView,PriceListAdapter adapter) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                add();
            }
        });
        dataBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                add();
            }
        });
    }

    void add(){
        if(enabled){
            adapter.addData(new PriceM());
        }
    }


    /**
     * Keeps the flag and the button's enabled look in step; the row click still reaches add(),
     * which checks the flag itself.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        dataBinding.add.setEnabled(enabled);
    }
}
