/*
 * Contract for loading history messages: callers pass query params and receive the list or an
 * error through the callback.
 */
package com.raldania.gongchengbing.message.model.historypm;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;

import java.util.ArrayList;

public interface HistoryPmRepo {
    void getList(ArrayList<HttpParam> params, XApiCallBack<HistoryPmMsg> callBack);
}
