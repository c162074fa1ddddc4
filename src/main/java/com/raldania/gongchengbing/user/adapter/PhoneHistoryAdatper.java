/*
 * Lists call records in a RecyclerView with one PhoneHistoryVH per record; setData either replaces
 * or appends and then redraws all rows.
 */
package com.raldania.gongchengbing.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.PhoneHistoryItemBinding;
import com.raldania.gongchengbing.user.model.CallRecord;

import java.util.ArrayList;
import java.util.List;

public class PhoneHistoryAdatper extends RecyclerView.Adapter<PhoneHistoryVH>{

    /**
     * Never null, so getItemCount can return its size directly.
     */
    private List<CallRecord> callRecords = new ArrayList<CallRecord>();


    public void setData(CallRecord[]records,boolean isAppend){

        // Without append the list is cleared first, so 20 shown plus 10 appended gives 30, while a
        // replace with 10 gives 10. records must be non-null.
        if (!isAppend) {
            callRecords.clear();
        }

        for (CallRecord callRecord : records) {
            this.callRecords.add(callRecord);
        }
        notifyDataSetChanged();
    }

    @Override
    public PhoneHistoryVH onCreateViewHolder(ViewGroup parent, int viewType) {

        PhoneHistoryItemBinding itemBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.phone_history_item, parent, false);
        return new PhoneHistoryVH(itemBinding);
    }

    @Override
    public void onBindViewHolder(PhoneHistoryVH holder, int position) {
        CallRecord callRecord = callRecords.get(position);
        holder.setData(callRecord);
    }

    @Override
    public int getItemCount() {
        return callRecords.size();
    }
}
