/*
 * Holds a tenant detail response: the tenant, its provider and two per-user flags. GetId falls
 * back to -1 without a tenant. The worn view is never reported as shown, and closing it only saves
 * a preference through SpManager.
 */
package com.raldania.gongchengbing.tenant.model;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.source.SpManager;
import com.raldania.gongchengbing.provider.model.Provider;

public class TenantDetail extends XModel {

    public Tenant tenant;
    public Provider provider;
    public boolean is_favorite;
    public boolean is_member_points_deducted;

    @Override
    public int GetId() {
        return tenant != null ? tenant.id : -1;
    }

    public boolean showWornView() {
        return false;
    }

    public void closeWornView() {
        SpManager.setCloseTenantDetailWornView(true);
    }
}
