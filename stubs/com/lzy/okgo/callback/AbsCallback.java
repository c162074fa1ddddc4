/*
 * Stand-in for OkGo 2.x (not served by any registry here): the callback of an asynchronous
 * request. convertSuccess runs on a dispatcher thread; every other method on the main thread, in
 * the order described at BaseRequest.execute(AbsCallback).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * A cached result was found, so no request is sent; call is null.
     */
    public void onCacheSuccess(T t, Call call) {
    }

    /**
     * call and response are null when the request could not be built or sent.
     */
    public void onError(Call call, Response response, Exception e) {
    }

    /**
     * progress runs from 0 to 1; totalSize is -1 when the server sends no length, and then
     * progress stays 0. networkSpeed is in bytes per second.
     */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
