/*
 * Decodes the result string of a successful ApiResult into clazz and hands the object to the
 * listener. A null decode is reported as an empty error, and any exception is reported as a parse
 * error.
 */
package com.raldania.gongchengbing.gcb.http;

import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.util.XJson;

public class ApiAbsConvert<T extends XModel> extends ApiAbsCallBack<T>{

    private Class<T> clazz;

    public ApiAbsConvert(XApiCallBack<T> callBack, Class<T> clazz) {
        super(callBack);
        this.clazz = clazz;
    }

    @Override
    public void onSuccess(ApiResult result) {
        T o = null;
        try {
            if (clazz != null) {
                o = XJson.DecodeJson(result.getXGcbJsonResult(), clazz);
                onResult(o);
            } else {
                // With no class given, the listener's onSuccess receives null rather than an
                // error.
                callBack.onSuccess(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(ApiError.getParseError());
        }
    }

    /**
     * Overridable step between decoding and delivery.
     */
    public void onResult(T o) {
        if (o == null) {
            callBack.onError(ApiError.getEmptyError());
        } else {
            callBack.onSuccess(o);
        }
    }
}
