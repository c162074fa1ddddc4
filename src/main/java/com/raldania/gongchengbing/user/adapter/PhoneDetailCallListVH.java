/*
 * Holder for the call list row of the phone detail screen; it keeps the row's binding and the
 * RecordGroup list that the adapter passes in. setData only stores that list and does not touch
 * any view.
 */
package com.raldania.gongchengbing.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.databinding.PhoneDetailCallListBinding;
import com.raldania.gongchengbing.user.model.RecordGroup;

import java.util.ArrayList;
import java.util.List;

public class PhoneDetailCallListVH extends PhoneDetailBaseVH{

    private PhoneDetailCallListBinding listBinding;

    /**
     * Starts empty so the field is non-null before the first setData; setData then keeps the
     * caller's list reference as is.
     */
    private List<RecordGroup> recordGroups = new ArrayList<>();

    public PhoneDetailCallListBinding getListBinding() {
        return listBinding;
    }

    public void setListBinding(PhoneDetailCallListBinding listBinding) {
        this.listBinding = listBinding;
    }

    private CallPAdapter pAdapter;

    public PhoneDetailCallListVH(PhoneDetailCallListBinding listBinding){
        super(listBinding.getRoot());
        this.setListBinding(listBinding);
        pAdapter = new CallPAdapter();

    }

    public void setData(List<RecordGroup>detail){
        this.recordGroups = detail;

    }




    /**
     * Plain holder around an item view, with no binding or data of its own.
     */
    class  CallPVH extends  RecyclerView.ViewHolder{

        public CallPVH(View itemView) {
            super(itemView);
        }
    }


    class CallPAdapter extends RecyclerView.Adapter<CallPVH>{

        @Override
        public CallPVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(CallPVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }

    /**
     * Plain holder around an item view, with no binding or data of its own.
     */
    class CallCVH extends  RecyclerView.ViewHolder{

        public CallCVH(View itemView) {
            super(itemView);
        }
    }


    class CallCAdapter extends RecyclerView.Adapter<CallCVH>{

        @Override
        public CallCVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(CallCVH holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }


}
