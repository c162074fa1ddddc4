/*
 * Declares the auth operations as asynchronous calls: each returns void and reports its outcome
 * through an XApiCallBack typed with UserProfile. Each takes an Auth holding the input, a bare
 * phone or code string, or a raw parameter list.
 */
package com.raldania.gongchengbing.auth.model;

import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.user.model.UserProfile;

import java.util.ArrayList;

public interface AuthRepo {
    void login(Auth auth, XApiCallBack<UserProfile> callBack);

    void register(Auth auth, XApiCallBack<UserProfile> callBack);

    /**
     * The only operation that takes raw HttpParam entries rather than an Auth or a string.
     */
    void modifyPassword(ArrayList<HttpParam> params, XApiCallBack<UserProfile> xApiCallBack);

    void fastLoginGetCode(String phone, XApiCallBack<UserProfile> xApiCallBack);

    void fastLogin(Auth auth, XApiCallBack<UserProfile> callBack);

    void verifyRegisterCode(Auth auth, XApiCallBack<UserProfile> callBack);

    void getRegisterCode(String phone, XApiCallBack<UserProfile> callBack);

    void getResetPasswordCode(String phone, XApiCallBack<UserProfile> callBack);

    void verifyResetPasswordCode(Auth auth, XApiCallBack<UserProfile> callBack);

    void resetPassword(Auth auth, XApiCallBack<UserProfile> callBack);

    void referralCode(String code, XApiCallBack<UserProfile> xApiCallBack);
}
