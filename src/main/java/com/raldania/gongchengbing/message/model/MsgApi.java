package com.raldania.gongchengbing.message.model;

import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;

import java.util.ArrayList;

/**
 * 消息Api
 */
public class MsgApi implements MessageRepo {

    static String URL_MY_SUB = "https://api.app.example/my/subscribe";
    static String URL_ALL = "https://api.app.example/message/dir";
    static String URL_MSG = "https://api.app.example/message";


    /**
     * 获取消息主列表
     */
    @Override
    public void getMainMessage(ArrayList<HttpParam> params, final XApiCallBack<MainMsg> callBack) {

        XOkGo.get(URL_ALL).execute(new ApiAbsCallBack<MainMsg>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                ListMainMsg data = apiResult.GetResponseResult
                        (ListMainMsg.class);

                // A null result, null data or zero items is reported through onError with the
                // empty error, never as a successful empty list.
                if (data == null || data.getData() == null || data.getData().length < 1)
                    callBack.onError(ApiError.getEmptyError());
                else {
                    callBack.onSuccess(data);
                }
            }
        });
    }

    @Override
    public void getSystemMessage(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack) {
        // This adds to the caller's list. Pass a fresh list for each request, or a second msg_dir
        // entry is sent.
        params.add(new HttpParam("msg_dir", MainMsg.SYSTEM));
        getSystemMsgList(params, callBack);
    }

    @Override
    public void getFavMsg(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack) {
        params.add(new HttpParam("msg_dir", MainMsg.FAVORITE));
        getSystemMsgList(params, callBack);
    }

    @Override
    public void getRecommendMachineMsg(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack) {
        params.add(new HttpParam("msg_dir", MainMsg.RECOMMEND_MACHINE));
        getSystemMsgList(params, callBack);
    }

    @Override
    public void getSubscribeMsg(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack) {
        params.add(new HttpParam("msg_dir", MainMsg.SUBSCRIBE));
        getSystemMsgList(params, callBack);
    }

    /**
     * 获取订阅列表
     */
    @Override
    public void getSelfSubscribe(final XApiCallBack<Subscribe> callBack) {
        XOkGo.get(URL_MY_SUB).execute(new ApiAbsCallBack<Subscribe>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                ListSubscribe listSubscribe = apiResult.GetResponseResult(ListSubscribe.class);
                // A null result or null data is reported as the empty error rather than as
                // success.
                if (listSubscribe == null || listSubscribe.dataIsNull())
                    callBack.onError(ApiError.getEmptyError());
                else
                    callBack.onSuccess(listSubscribe);
            }
        });
    }

    @Override
    public void deleteSubscribe(int id, final XApiCallBack<Subscribe> callBack) {
        // The id becomes a path segment, e.g. id 12 gives URL_MY_SUB + "/12".
        String url = URL_MY_SUB + "/" + id;
        XOkGo.delete(url).execute(new ApiAbsCallBack<Subscribe>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // The response body is not read. Callers get a blank Subscribe and must reload the
                // list to see the change.
                callBack.onSuccess(new Subscribe());
            }
        });
    }

    @Override
    public void addSubscribe(int area_id, int category_id, final XApiCallBack<Subscribe> callBack) {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("area_id", area_id));
        params.add(new HttpParam("category_id", category_id));
        // area_id and category_id are sent as POST parameters.
        XOkGo.post(URL_MY_SUB, params).execute(new ApiAbsCallBack<Subscribe>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                callBack.onSuccess(new Subscribe());
            }
        });
    }

    /**
     * This is shared by the four category getters. They differ only in the msg_dir parameter they
     * add before calling it.
     */
    private void getSystemMsgList(ArrayList<HttpParam> params, final XApiCallBack<SystemMessage> callBack) {
        XOkGo.get(URL_MSG, params).execute(new ApiAbsCallBack<SystemMessage>(callBack) {
            @Override
            public void onSuccess(ApiResult apiResult) {
                ListSystemMsg data = apiResult.GetResponseResult(ListSystemMsg.class);
                if (data == null || data.getData() == null || data.getData().length < 1)
                    callBack.onError(ApiError.getEmptyError());
                else {
                    callBack.onSuccess(data);
                }
            }
        });
    }

}
