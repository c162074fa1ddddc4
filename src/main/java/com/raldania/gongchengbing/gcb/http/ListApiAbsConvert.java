/*
 * Handles list payloads in the same way: it decodes the result string into clazz and delivers the
 * object through the listener's onSuccess. Delivery happens only when the object's data array
 * holds at least one item; otherwise it reports an empty error, and decode exceptions become a
 * parse error.
 */
package com.raldania.gongchengbing.gcb.http;

import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.util.XJson;

public class ListApiAbsConvert<T extends ListXModel> extends ApiAbsCallBack {

    private Class<T> clazz;

    public ListApiAbsConvert(XApiCallBack callBack, Class<T> clazz) {
        super(callBack);
        this.clazz = clazz;
    }

    @Override
    public void onSuccess(ApiResult result) {
        try {
            T  o = XJson.DecodeJson(result.getXGcbJsonResult(), clazz);
            onResult(o);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(ApiError.getParseError());
        }
    }

    public void onResult(T o) {
        // A null model, null data and a zero-length array all count as empty and produce the empty
        // error instead of a success.
        if (o == null || o.getData() == null || o.getData().length < 1) {
            callBack.onError(ApiError.getEmptyError());
        } else {
            callBack.onSuccess(o);
        }
    }
}
