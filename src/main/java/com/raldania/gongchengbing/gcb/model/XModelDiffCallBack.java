/*
 * DiffUtil callback comparing two lists of XModel items: items match by GetId, and contents match
 * only when their GetModifyTime strings are also equal. Null lists count as empty.
 */
package com.raldania.gongchengbing.gcb.model;

import android.support.v7.util.DiffUtil;

import java.util.ArrayList;

public abstract class XModelDiffCallBack<T extends XModel> extends DiffUtil.Callback{

    protected ArrayList<T> oldData;
    protected ArrayList<T> newData;

    public XModelDiffCallBack(ArrayList<T> oldData, ArrayList<T> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        return oldData == null ? 0 : oldData.size();
    }

    @Override
    public int getNewListSize() {
        return newData == null ? 0 : newData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        // Null items never match, not even two nulls; items that keep the default GetId all return
        // 0 and so always match each other.
        return oldData != null && oldData.get(oldItemPosition) != null
                && newData != null && newData.get(newItemPosition) != null
                && oldData.get(oldItemPosition).GetId() == newData.get(newItemPosition).GetId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        if (oldData != null && oldData.get(oldItemPosition) != null
                && newData != null && newData.get(newItemPosition) != null) {

            String oldTime = oldData.get(oldItemPosition).GetModifyTime();
            String newTime = newData.get(newItemPosition).GetModifyTime();

            // A null modify time is treated as an empty one, so null and "" compare equal.
            if (oldTime == null) oldTime = "";
            if (newTime == null) newTime = "";

            // Rechecking the ids means two items with equal times but different ids still count as
            // changed.
            return oldTime.equals(newTime) && areItemsTheSame(oldItemPosition, newItemPosition);
        }
        else {
            return false;
        }

    }
}
