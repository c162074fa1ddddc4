package com.raldania.gongchengbing.pm.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;

import java.util.ArrayList;

/**
 * Message data source: one page of messages with another user, a send with prepared parameters,
 * and a fetch by id, each answering through an XApiCallBack.
 */
public interface PmRepo {
    void getList(int otherId,int page,XApiCallBack<Pm> callBack);
    void post(ArrayList<HttpParam> params, XApiCallBack<Pm> callBack);
    void get(int id,XApiCallBack<Pm> callBack);

}
