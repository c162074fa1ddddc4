/*
 * Diff callback for tenant lists that treats two rows as having the same content only when they
 * are the same item and share the same refresh_time.
 */
package com.raldania.gongchengbing.tenant.element;

import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.tenant.model.Tenant;

import java.util.ArrayList;

public class TenantDiffCallback extends XModelDiffCallBack<Tenant> {
    public TenantDiffCallback(ArrayList<Tenant> oldData, ArrayList<Tenant> newData) {
        super(oldData, newData);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The result stays false when either list or either item is null. A null refresh_time
        // counts as an empty string, so null and empty compare equal.
        boolean same = false;
        if (oldData != null && oldData.get(oldItemPosition) != null
                && newData != null && newData.get(newItemPosition) != null) {
            String oldRefreshTime = oldData.get(oldItemPosition).refresh_time == null ? "" : oldData.get(oldItemPosition).refresh_time;
            String newRefreshTime = newData.get(newItemPosition).refresh_time == null ? "" : newData.get(newItemPosition).refresh_time;

            same = oldRefreshTime.equals(newRefreshTime) && areItemsTheSame(oldItemPosition, newItemPosition);
        }
        return same;
    }
}
