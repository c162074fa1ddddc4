/*
 * Binds one call record into a history row and makes a tap open the call detail screen for that
 * record's to_member_id.
 */
package com.raldania.gongchengbing.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.databinding.PhoneHistoryItemBinding;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.gongchengbing.user.model.CallRecord;

public class PhoneHistoryVH extends RecyclerView.ViewHolder {


    private PhoneHistoryItemBinding binding;

    public  PhoneHistoryItemBinding getBinding() {
        return binding;
    }

    public void setBinding(PhoneHistoryItemBinding binding) {
        this.binding = binding;
    }

    public PhoneHistoryVH(PhoneHistoryItemBinding itemBinding){
        super(itemBinding.getRoot());
        this.binding = itemBinding;


    }

    public void setData(final CallRecord callRecord){

        // Concatenating with an empty string turns the duration value into its text form.
        binding.connectTime.setText(""+callRecord.getDuration());
        binding.contactName.setText(callRecord.getFrom_member_name());

        // The listener is replaced on every bind and captures this callRecord, so a recycled row
        // opens the record it currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                UserRoute.startCallDetail(v.getContext(),callRecord.getTo_member_id());



            }
        });





    }

}
