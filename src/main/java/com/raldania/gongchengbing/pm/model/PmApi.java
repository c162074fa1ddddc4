/*
 * Implements PmRepo over HTTP through XOkGo, with one request per method. Each response is turned
 * into a call on the given XApiCallBack. getList parses a ListPm page. post and get report success
 * with a new empty Pm rather than a parsed message.
 */
package com.raldania.gongchengbing.pm.model;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class PmApi implements PmRepo {
    static final String listUrl = "https://api.service.example/chat/inner-list/";
    static final String postUrl = "https://api.service.example/chat";

    @Override
    public void getList(int otherId, int page, final XApiCallBack<Pm> callBack) {
        // The path is the list URL followed by otherId, a slash and page; otherId 12 and page 3
        // give a path ending in 12/3.
        String url = listUrl + otherId + "/" + page;
        XOkGo.get(url).
                execute(new ApiAbsCallBack<Pm>(callBack) {

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        ListPm listPm = apiResult.GetResponseResult(ListPm.class);
                        // A body that does not parse into a ListPm is reported as the
                        // empty-response error, not as an empty success.
                        if (listPm == null) {
                            callBack.onError(ApiError.getEmptyError());
                        } else {
                            callBack.onSuccess(listPm);
                        }

                    }
                });
    }

    @Override
    public void post(ArrayList<HttpParam> params, final XApiCallBack<Pm> callBack) {


        XOkGo.post(postUrl, params).execute(new ApiAbsCallBack<Pm>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult, Call call, Response response) {
                // On success the caller only learns that the send worked; on failure the code and
                // message from the response body are passed on as an ApiError.
                if (isApiSuccess()) {
                    callBack.onSuccess(new Pm());
                } else {
                    callBack.onError(new ApiError((apiResult.getXGcbJsonCode()), apiResult.getXGcbJsonMessage()));
                }
            }
        });

    }

    @Override
    public void get(int id, final XApiCallBack<Pm> callBack) {
        // Sends id as a query parameter to the post URL; the callback receives a new, empty Pm,
        // and the response body is not read here.
        XOkGo.get(postUrl).params("id", id).execute(new ApiAbsCallBack<Pm>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                Pm pm = new Pm();
                callBack.onSuccess(pm);
            }
        });
    }
}
