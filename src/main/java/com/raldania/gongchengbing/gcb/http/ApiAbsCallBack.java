/*
 * Adapts an OkGo callback to the app's XApiCallBack listener. convertSuccess parses the response
 * into an ApiResult and records in apiSuccess whether its code is 0. The later onSuccess call
 * reads that flag: it either passes the result to the overridable onSuccess(ApiResult) hook or
 * reports an ApiError. onBefore forwards to onStart, and transport failures become a network
 * error.
 */
package com.raldania.gongchengbing.gcb.http;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.library.utils.XString;

import okhttp3.Call;
import okhttp3.Response;

public class ApiAbsCallBack<T extends XModel> extends AbsCallback<ApiResult> {

    XApiCallBack<T> callBack;

    /**
     * Written by convertSuccess and read by the later onSuccess call, so it stays false until a
     * parsed response has code 0.
     */
    private boolean apiSuccess = false;

    public ApiAbsCallBack(XApiCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBefore(BaseRequest request) {
        callBack.onStart();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        callBack.onError(ApiError.getNetWorkError());
    }

    @Override
    public void onSuccess(ApiResult result, Call call, Response response) {
        if (isApiSuccess()) {
            // A code-0 result with an empty message is reported as empty, so the hook only sees
            // results with a non-empty message.
            if (XString.IsEmpty(result.getXGcbJsonMessage())) {
                callBack.onError(ApiError.getEmptyError());
            } else {
                onSuccess(result);
            }
        } else {
            callBack.onError(new ApiError(result.getXGcbJsonCode(), result.getXGcbJsonMessage()));
        }
    }

    public boolean isApiSuccess() {
        return apiSuccess;
    }

    /**
     * Hook for subclasses. The base version does nothing, so a plain ApiAbsCallBack never reaches
     * callBack.onSuccess.
     */
    public void onSuccess(ApiResult result) {
    }

    @Override
    public ApiResult convertSuccess(Response response) throws Exception {
        // parseResponse throws on an undecodable body, which skips the flag update and passes the
        // exception to OkGo.
        ApiResult apiResult = ApiHelper.parseResponse(response);
        if (apiResult != null && apiResult.httpCallSuccess()) {
            apiSuccess = true;
        } else {
            apiSuccess = false;
        }
        return apiResult;
    }
}
