/*
 * Supplies the provider repository, a new ProviderApi on each call.
 */
package com.raldania.gongchengbing.provider;

import com.raldania.gongchengbing.provider.model.ProviderApi;
import com.raldania.gongchengbing.provider.model.ProviderRepo;

public class ProviderIndex {

    public static ProviderRepo getProviderRepo() {
        return new ProviderApi();
    }

}
