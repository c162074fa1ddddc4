/*
 * Shows one call record detail as three rows: a header, the call list and a bottom tip.
 * getItemViewType maps positions 0, 1 and 2 to those row types. onCreateViewHolder inflates the
 * matching binding and stamps the type onto the PhoneDetailBaseVH, and onBindViewHolder reads that
 * stamp back to choose which data to push. setData swaps the whole detail and redraws every row.
 */
package com.raldania.gongchengbing.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.PhoneDetailCallListBinding;
import com.raldania.gongchengbing.databinding.PhoneDetailTipBinding;
import com.raldania.gongchengbing.databinding.PhoneDetailTopBinding;
import com.raldania.gongchengbing.user.model.CallRecordDetail;

public class PhoneDetailAdatper extends RecyclerView.Adapter<PhoneDetailBaseVH>{

    private static final int TYPE_TOP = 0;


    private static final int TYPE_CALL_LIST = 1;

    private static final int TYPE_BOTTOM_TIP = 2;

    /**
     * Starts as an empty CallRecordDetail so rows have an object to bind before setData is called.
     */
    private CallRecordDetail detail = new CallRecordDetail();


    public  void setData(CallRecordDetail callRecordDetail){
        this.detail = callRecordDetail;


        // A full refresh is used because every row reads from the one detail object.
        notifyDataSetChanged();
    }



    @Override
    public PhoneDetailBaseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        PhoneDetailBaseVH vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each type gets its own layout and holder subclass; the casts in onBindViewHolder depend
        // on this pairing.
        switch (viewType) {
            case TYPE_TOP:
                PhoneDetailTopBinding topBinding = DataBindingUtil.inflate(inflater, R.layout.phone_detail_top, parent, false);
                vh = new PhoneDetailTopVH(topBinding);
                break;
            case TYPE_CALL_LIST:
                PhoneDetailCallListBinding listBinding =DataBindingUtil.inflate(inflater, R.layout.phone_detail_call_list, parent, false);
                PhoneDetailCallListVH callListVH = new PhoneDetailCallListVH(listBinding);
                vh = callListVH;
                break;
            case TYPE_BOTTOM_TIP:
                PhoneDetailTipBinding tipBinding = DataBindingUtil.inflate(inflater, R.layout.phone_detail_tip, parent, false);
                PhoneDetailTipVH tipVH = new PhoneDetailTipVH(tipBinding);
                vh = tipVH;
                break;
        }
        // onBindViewHolder dispatches on this type
        if (vh != null) {
            vh.setCurrentType(viewType);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(PhoneDetailBaseVH holder, int position) {
        int type = holder.getCurrentType();
        // The tip row has no case here, so it is never bound with data.
        switch (type) {
            case TYPE_TOP:
                PhoneDetailTopVH topVH = (PhoneDetailTopVH) holder;
                topVH.setData(detail);
                break;
            case TYPE_CALL_LIST:
                PhoneDetailCallListVH callListVH = (PhoneDetailCallListVH) holder;
                callListVH.setData(detail.getRecord_group_list());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, however many call records the detail holds.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_TOP;
            case 1:
                return TYPE_CALL_LIST;
            case 2:
                return TYPE_BOTTOM_TIP;
        }
        // Positions outside 0 to 2 fall back to RecyclerView's default type 0, which is the header
        // type.
        return super.getItemViewType(position);
    }

}
