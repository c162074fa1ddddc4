/*
 * Fetches providers over HTTP through XOkGo and turns a successful response into one callback:
 * onSuccess with a decoded model, or onError with an ApiError. getList sends the given query
 * parameters to the list endpoint. getById appends the id to the detail path and caches the
 * response. A response that succeeds at HTTP level but decodes to nothing, or to a list with no
 * entries, is reported as the shared empty error rather than as success.
 */
package com.raldania.gongchengbing.provider.model;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class ProviderApi implements ProviderRepo {
    private static final String URL_LIST = "https://i.machinery-api.example/provider";
    private static final String URL_DETAIL = "https://i.machinery-api.example/provider/";

    @Override
    public void getList(ArrayList<HttpParam> data, final XApiCallBack<Provider> callBack) {
        XOkGo.get(URL_LIST, data).execute(new ApiAbsCallBack<Provider>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult, Call call, Response response) {
                // When httpCallSuccess is false, the server's own code and message are passed on
                // as the error.
                if (apiResult.httpCallSuccess()) {
                    ListProvider listProvider = apiResult.GetResponseResult(ListProvider.class);
                    // A null model, a null data array and a zero length all count as empty, so
                    // onSuccess is only called with at least one provider.
                    if (listProvider == null || listProvider.getData() == null || listProvider.getData().length < 1) {
                        callBack.onError(ApiError.getEmptyError());
                    } else {
                        callBack.onSuccess(listProvider);
                    }
                } else {
                    callBack.onError(new ApiError(apiResult.getXGcbJsonCode(), apiResult.getXGcbJsonMessage()));
                }
            }
        });
    }

    @Override
    public void getById(int id, final XApiCallBack<Provider> callBack) {
        // For example, id 42 becomes the detail base followed by 42, and that same string also
        // serves as the cache key.
        String url = URL_DETAIL + id;
        // cached under the request url for one hour
        XOkGo.get(url, null, url, 1000 * 60 * 60).execute(new ApiAbsCallBack<Provider>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult, Call call, Response response) {
                if (apiResult.httpCallSuccess()) {
                    Provider provider = apiResult.GetResponseResult(Provider.class);
                    // A null decode is the only case mapped to the empty error here; the
                    // provider's fields are not checked.
                    if (provider == null) {
                        callBack.onError(ApiError.getEmptyError());
                    } else {
                        callBack.onSuccess(provider);
                    }
                } else {
                    callBack.onError(new ApiError(apiResult.getXGcbJsonCode(), apiResult.getXGcbJsonMessage()));
                }
            }
        });
    }
}
