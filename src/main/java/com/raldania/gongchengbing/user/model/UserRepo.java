/*
 * Declares the user-side remote operations that UserApi implements. Every method is void and takes
 * an XApiCallBack, which receives the parsed result or an error. getPhoneList takes okgo's
 * HttpParams, while updateMyProfile takes a list of the app's own HttpParam entries.
 */
package com.raldania.gongchengbing.user.model;

import com.lzy.okgo.model.HttpParams;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.PointStatus;

import java.io.File;
import java.util.ArrayList;

public interface UserRepo {
    void getMemberProfile(int userId, XApiCallBack<UserProfile> callBack);

    void getMyProfile(XApiCallBack<UserProfile> callBack);

    void updateMyProfile(ArrayList<HttpParam> params, XApiCallBack<UserProfile> callBack);

    void postImage(File file, final XApiCallBack<ImageRes> callBack);

    void feedBack(String str, XApiCallBack<UserProfile> callBack);

    void shareGcbUrl(XApiCallBack<UserProfile> callBack);

    void signIn(XApiCallBack<PointStatus> callBack);

    void getPhoneList(HttpParams params, XApiCallBack<CallRecord> callBack);

    void getPhoneDetail(String id, XApiCallBack<CallRecordDetail> callBack);
}
