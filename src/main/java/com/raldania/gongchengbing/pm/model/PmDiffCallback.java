package com.raldania.gongchengbing.pm.model;

import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;

import java.util.ArrayList;

public class PmDiffCallback extends XModelDiffCallBack<Pm> {

    public PmDiffCallback(ArrayList<Pm> oldData, ArrayList<Pm> newData) {
        super(oldData, newData);
    }

    /**
     * Rows count as unchanged only if status, content and the base comparison all agree. Status is
     * checked first, so a change from sending to failed redraws the row.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        boolean status = false;
        Pm oldD = oldData.get(oldItemPosition);
        Pm nD = newData.get(newItemPosition);

        status = oldD.status == nD.status;

        if (status) {
            status = oldD.content.equals(nD.content);
        }

        if (status){
            status = super.areContentsTheSame(oldItemPosition, newItemPosition);
        }
        return status;
    }
}
