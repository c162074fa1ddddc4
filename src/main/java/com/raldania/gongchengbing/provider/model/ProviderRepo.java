/*
 * Provider data source contract implemented by ProviderApi. Both methods report their results
 * through the given XApiCallBack rather than by return value.
 */
package com.raldania.gongchengbing.provider.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;

import java.util.ArrayList;

public interface ProviderRepo {
    void getList(ArrayList<HttpParam> data, XApiCallBack<Provider> callBack);

    void getById(int id, XApiCallBack<Provider> callBack);
}
