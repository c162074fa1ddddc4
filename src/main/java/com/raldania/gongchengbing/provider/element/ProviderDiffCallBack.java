/*
 * Diff callback for two provider lists that reuses the shared XModel diff logic unchanged.
 * ProviderListAdapter computes its list updates with it.
 */
package com.raldania.gongchengbing.provider.element;

import com.raldania.gongchengbing.gcb.model.XModelDiffCallBack;
import com.raldania.gongchengbing.provider.model.Provider;

import java.util.ArrayList;

public class ProviderDiffCallBack extends XModelDiffCallBack<Provider> {
    public ProviderDiffCallBack(ArrayList<Provider> oldData, ArrayList<Provider> newData) {
        super(oldData, newData);
    }
}
