package com.raldania.gongchengbing;

import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.model.XModel;

/**
 * Keeps what an Api call hands its XApiCallBack; await() runs the main looper until it arrives.
 */
public class Reply<T extends XModel> extends XApiCallBack<T> {

    public T one;
    public ListXModel<T> list;
    public ApiError error;
    private boolean done;

    @Override
    public void onSuccess(T t) {
        one = t;
        done = true;
    }

    @Override
    public void onSuccess(ListXModel<T> t) {
        list = t;
        done = true;
    }

    @Override
    public void onError(ApiError e) {
        error = e;
        done = true;
    }

    public Reply<T> await() {
        AppTestBase.waitUntil(() -> done);
        return this;
    }

    /** The error code, or 0 when the call succeeded. */
    public int code() {
        await();
        return error == null ? 0 : error.getCode();
    }
}
