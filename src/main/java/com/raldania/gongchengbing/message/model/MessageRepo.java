package com.raldania.gongchengbing.message.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;

import java.util.ArrayList;

/**
 * 消息Repo
 */
public interface MessageRepo {

    void getMainMessage(ArrayList<HttpParam> params, XApiCallBack<MainMsg> callBack);//主消息

    /**
     * These four share one list request. MsgApi appends its own msg_dir entry to params, so params
     * must be a mutable list.
     */
    void getSystemMessage(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack);//系统消息
    void getFavMsg(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack);//收藏
    void getRecommendMachineMsg(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack);//推荐设备
    void getSubscribeMsg(ArrayList<HttpParam> params, XApiCallBack<SystemMessage> callBack);//订阅

    /**
     * The subscribe calls take no params. Delete and add report success with an empty Subscribe.
     */
    void getSelfSubscribe(XApiCallBack<Subscribe> callBack);

    void deleteSubscribe(int id, XApiCallBack<Subscribe> callBack);

    void addSubscribe(int area_id, int category_id, XApiCallBack<Subscribe> callBack);
}
