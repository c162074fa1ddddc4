/*
 * Sends the user-side requests to the server through XOkGo, one request per method, and reports
 * results only through the caller's XApiCallBack. Most methods wrap that callback in an
 * ApiAbsCallBack whose onSuccess override, where there is one, parses the body with
 * GetResponseResult and turns a missing or id-less result into ApiError.getEmptyError(). The list
 * and detail calls instead hand the target class to a converter. Both profile lookups go through
 * getProfile, and no state is kept between calls.
 */
package com.raldania.gongchengbing.user.model;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.raldania.gongchengbing.gcb.http.ApiAbsCallBack;
import com.raldania.gongchengbing.gcb.http.ApiAbsConvert;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.ListApiAbsConvert;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.PointStatus;
import com.raldania.gongchengbing.gcb.session.Session;

import java.io.File;
import java.util.ArrayList;

public class UserApi implements UserRepo {

    /**
     * URL_MEMBER and URL_PHONE_DETAIL end in a slash because an id is appended to them.
     */
    static private final String URL_MY_PROFILE_GET = "https://i.app.example/my-profile/get";
    static private final String URL_MEMBER = "https://i.app.example/member/";
    static private final String URL_MY_PROFILE_UPDATE = "https://i.app.example/my-profile/update";
    static private final String URL_IMAGE = "https://i.app.example/my-profile/upload-image";
    static private final String URL_FEEDBACK = "https://i.app.example/feedback";
    static private final String URL_SIGNIN = "https://i.app.example/my/signin";
    static private final String URL_PHONE_LIST = "https://i.app.example/my/contact-record";
    static private final String URL_PHONE_DETAIL = "https://i.app.example/my/contact-record/member/";
    static private final String URL_SHARE = "https://i.app.example/my/share";

    @Override
    public void getMemberProfile(int memberId, XApiCallBack<UserProfile> callBack) {
        // The endpoint depends on who is asked. While logged out, or for any id other than the
        // session's own, the request goes to the member URL with the id appended; the user's own
        // id uses the private profile call instead. For example, a user logged in as 42 gets
        // getMyProfile for memberId 42, but memberId 7 requests the member URL ending in 7.
        if (!Session.isLogin() || Session.GetSessionId() != memberId) {
            String url = URL_MEMBER + memberId;
            getProfile(url, callBack);
        } else {
            getMyProfile(callBack);
        }
    }

    @Override
    public void getMyProfile(final XApiCallBack<UserProfile> callBack) {
        getProfile(URL_MY_PROFILE_GET, callBack);
    }

    @Override
    public void updateMyProfile(ArrayList<HttpParam> params, final XApiCallBack<UserProfile> callBack) {
        PostRequest postRequest = XOkGo.post(URL_MY_PROFILE_UPDATE, params);
        postRequest.execute(new ApiAbsCallBack<UserProfile>(callBack) {
            @Override
            public void onSuccess(ApiResult result) {
                UserProfile userProfile = result.GetResponseResult(UserProfile.class);
                // A reply whose id is below 1 is reported as empty, so onSuccess only ever
                // receives a profile with a real id.
                if (userProfile.id < 1) {
                    callBack.onError(ApiError.getEmptyError());
                    return;
                }
                callBack.onSuccess(userProfile);
            }
        });
    }

    @Override
    public void postImage(File file, final XApiCallBack<ImageRes> callBack) {
        PostRequest postRequest = XOkGo.post(URL_IMAGE);
        // The file is sent as the multipart field "image". A reply that parses to null is reported
        // as the empty error instead of being passed on.
        postRequest.params("image", file);
        postRequest.execute(new ApiAbsCallBack<ImageRes>(callBack) {
            @Override
            public void onSuccess(ApiResult result) {
                ImageRes imageRes = result.GetResponseResult(ImageRes.class);
                if (imageRes == null) {
                    callBack.onError(ApiError.getEmptyError());
                    return;
                }
                callBack.onSuccess(imageRes);
            }
        });
    }

    @Override
    public void feedBack(String str, final XApiCallBack<UserProfile> callBack) {
        PostRequest postRequest = XOkGo.post(URL_FEEDBACK);
        postRequest.params("content", str);
        postRequest.execute(new ApiAbsCallBack<UserProfile>(callBack) {
            @Override
            public void onSuccess(ApiResult result) {
                // The reply body is not read; success hands back a new blank UserProfile only to
                // satisfy the callback type.
                callBack.onSuccess(new UserProfile());
            }
        });
    }

    @Override
    public void shareGcbUrl(XApiCallBack<UserProfile> callBack) {
        PostRequest postRequest = XOkGo.post(URL_SHARE);
        // There is no onSuccess override here, so whatever the caller receives on success comes
        // from ApiAbsCallBack itself.
        postRequest.execute(new ApiAbsCallBack(callBack));
    }

    @Override
    public void signIn(final XApiCallBack<PointStatus> callBack) {
        PostRequest postRequest = XOkGo.post(URL_SIGNIN);
        postRequest.execute(new ApiAbsCallBack<PointStatus>(callBack) {
            @Override
            public void onSuccess(ApiResult result) {
                PointStatus pointStatus = result.GetResponseResult(PointStatus.class);
                // A null PointStatus becomes the empty error, so onSuccess never receives null.
                if (pointStatus == null) {
                    callBack.onError(ApiError.getEmptyError());
                    return;
                }
                callBack.onSuccess(pointStatus);
            }
        });
    }

    @Override
    public void getPhoneList(HttpParams params, XApiCallBack<CallRecord> callBack) {
        GetRequest getRequest = XOkGo.get(URL_PHONE_LIST);
        // All query values come from the caller's HttpParams. ListApiAbsConvert is given
        // CallRecordList.class to parse the reply.
        getRequest.params(params);
        getRequest.execute(new ListApiAbsConvert(callBack, CallRecordList.class));
    }

    @Override
    public void getPhoneDetail(String id, XApiCallBack<CallRecordDetail> callBack) {
        // The id is appended to the path exactly as given, so it must already be URL-safe.
        // ApiAbsConvert parses the body into CallRecordDetail.
        GetRequest getRequest = XOkGo.get(URL_PHONE_DETAIL + id);
        getRequest.execute(new ApiAbsConvert(callBack, CallRecordDetail.class));
    }

    /**
     * Both getMemberProfile and getMyProfile use this. A profile whose id is below 1, such as 0,
     * is reported as the empty error instead of reaching onSuccess.
     */
    private void getProfile(String url, final XApiCallBack<UserProfile> callBack) {
        GetRequest getRequest = XOkGo.get(url);
        getRequest.execute(new ApiAbsCallBack<UserProfile>(callBack) {
            @Override
            public void onSuccess(ApiResult result) {
                UserProfile userProfile = result.GetResponseResult(UserProfile.class);
                if (userProfile.id < 1) {
                    callBack.onError(ApiError.getEmptyError());
                    return;
                }
                callBack.onSuccess(userProfile);
            }
        });
    }
}
