package com.raldania.gongchengbing.pm.model;

import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;

import java.util.ArrayList;

/**
 * Treats two messages as having the same content only when status, content text and the base class
 * check all agree. Each check runs only if the previous one passed. A message moving from SENDING
 * to SUCCESS is therefore reported as changed.
 */
public class PmDiffCallback extends XModelDiffCallBack<Pm> {

    public PmDiffCallback(ArrayList<Pm> oldData, ArrayList<Pm> newData) {
        super(oldData, newData);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        boolean same = false;
        Pm oldPm = oldData.get(oldItemPosition);
        Pm newPm = newData.get(newItemPosition);

        same = oldPm.status == newPm.status;

        if (same) {
            same = oldPm.content.equals(newPm.content);
        }

        if (same){
            same = super.areContentsTheSame(oldItemPosition, newItemPosition);
        }
        return same;
    }
}
