/*
 * Supplies the tenant repository, and every getRepo call builds a new TenantApi returned as a
 * TenantRepo.
 */
package com.raldania.gongchengbing.tenant;

import com.raldania.gongchengbing.tenant.model.TenantApi;
import com.raldania.gongchengbing.tenant.model.TenantRepo;

public class TenantIndex {

    public static TenantRepo getRepo() {
        return new TenantApi();
    }


}
