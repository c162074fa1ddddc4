/*
 * Fetches the history message list with a GET request carrying the given params. It reports to the
 * caller's callback either the parsed list or an ApiError. The response is handled by an
 * ApiAbsCallBack subclass that is also handed the caller's callback.
 */
package com.raldania.gongchengbing.message.model.historypm;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class HistoryPmMsgApi implements HistoryPmRepo {
    final private static String URL = "https://i.service.example/chat/outter-list";

    @Override
    public void getList(ArrayList<HttpParam> params, XApiCallBack<HistoryPmMsg> callBack) {
        XOkGo.get(URL, params).execute(
                new ApiAbsCallBack<HistoryPmMsg>(callBack) {
                    @Override
                    public void onSuccess(ApiResult apiResult, Call call, Response response) {
                        // When isApiSuccess is false, the server's own code and message are passed
                        // on as the ApiError instead of parsing the body.
                        if (isApiSuccess()) {
                            ListHistoryPmMsg data = apiResult.GetResponseResult(ListHistoryPmMsg.class);
                            // A body that parses to null is reported as the empty error, so
                            // callers never receive a null list on success.
                            if (data == null) callBack.onError(ApiError.getEmptyError());
                            else callBack.onSuccess(data);
                        } else {
                            callBack.onError(new ApiError(apiResult.getXGcbJsonCode(), apiResult.getXGcbJsonMessage()));
                        }
                    }
                }
        );
    }
}
