/*
 * OkGo callback typed to ApiResult whose conversion returns null and whose success handler does
 * nothing.
 */
package com.raldania.gongchengbing.gcb.http;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ApiCallBack extends AbsCallback<ApiResult>{


    @Override
    public ApiResult convertSuccess(Response response) throws Exception {
        return null;
    }

    @Override
    public void onSuccess(ApiResult result, Call call, Response response) {

    }

}
