/*
 * Implements AuthRepo by posting form parameters through XOkGo to fixed endpoints, one for each
 * auth step, and handing the reply to ApiAbsConvert, which reports to the caller's XApiCallBack.
 * Most methods read the phone, password or code from an Auth, so callers fill it first. Login,
 * register and fast login pass UserProfile.class to the converter, and every other call passes
 * null. Each method returns without a result; outcomes arrive only through the callback.
 */
package com.raldania.gongchengbing.auth.model;

import com.lzy.okgo.model.HttpParams;
import com.raldania.gongchengbing.gcb.http.ApiAbsConvert;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.user.model.UserProfile;

import java.util.ArrayList;

public class AuthApi implements AuthRepo {
    private static final String LOGIN_URL = "https://api.example/login";
    private static final String REGISTER = "https://api.example/reg";

    private static final String FAST_LOGIN_CODE = "https://api.example/fast-login/send-sms";
    private static final String FAST_LOGIN = "https://api.example/fast-login";

    private static final String REGISTER_CODE = "https://api.example/reg/send-sms";
    private static final String REGISTER_CODE_VERIFY = "https://api.example/reg/sms-verify";
    private static final String REST_PASSWORD_GET_CODE = "https://api.example/reset-passwd/send-sms";

    private static final String REST_PASSWORD = "https://api.example/reset-passwd";

    private static final String REST_PASSWORD_VERIFY_CODE = "https://api.example/reset-passwd/sms-verify";

    private static final String MODIFY_PASS = "https://api.example/change-passwd";

    private static final String REFERRAL_CODE = "https://api.example/referee-code";

    /**
     * Sends the phone and password as stored: Auth.setPhone has already trimmed the phone, and the
     * password goes unchanged.
     */
    @Override
    public void login(Auth auth, final XApiCallBack<UserProfile> callBack) {
        HttpParams params = new HttpParams();
        params.put("phone", auth.getPhone());
        params.put("password", auth.getPassword());
        XOkGo
                .post(LOGIN_URL)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, UserProfile.class));
    }

    @Override
    public void register(Auth auth, final XApiCallBack<UserProfile> callBack) {
        HttpParams params = new HttpParams();
        params.put("phone", auth.getPhone());
        params.put("password", auth.getPassword());
        // Unlike the other calls, this one is built with postRequestWithUserAgent, so the request
        // goes out through that XOkGo builder instead of plain post.
        XOkGo
                .postRequestWithUserAgent(REGISTER)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, UserProfile.class));
    }

    @Override
    public void modifyPassword(ArrayList<HttpParam> params, final XApiCallBack<UserProfile> xApiCallBack) {
        // Takes ready-made HttpParam entries from the caller instead of an Auth and passes them to
        // the two-argument post.
        XOkGo
                .post(MODIFY_PASS, params)
                .execute(new ApiAbsConvert<UserProfile>(xApiCallBack, null));
    }

    @Override
    public void fastLoginGetCode(String phone, final XApiCallBack<UserProfile> xApiCallBack) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        XOkGo
                .post(FAST_LOGIN_CODE)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(xApiCallBack, null));
    }

    @Override
    public void fastLogin(Auth auth, final XApiCallBack<UserProfile> callBack) {
        HttpParams params = new HttpParams();
        params.put("phone", auth.getPhone());
        params.put("verify_code", auth.getCode());
        XOkGo
                .post(FAST_LOGIN)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, UserProfile.class));
    }

    @Override
    public void verifyRegisterCode(Auth auth, final XApiCallBack<UserProfile> callBack) {
        // This endpoint gets the SMS code under the key code, while fastLogin sends it under
        // verify_code.
        HttpParams params = new HttpParams();
        params.put("phone", auth.getPhone());
        params.put("code", auth.getCode());
        XOkGo
                .post(REGISTER_CODE_VERIFY)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, null));
    }

    @Override
    public void getRegisterCode(String phone, final XApiCallBack<UserProfile> callBack) {
        // Register flow: getRegisterCode sends the SMS, verifyRegisterCode checks it, and register
        // posts the account.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        XOkGo
                .post(REGISTER_CODE)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, null));
    }


    @Override
    public void getResetPasswordCode(String phone, final XApiCallBack<UserProfile> callBack) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        XOkGo
                .post(REST_PASSWORD_GET_CODE)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, null));
    }

    @Override
    public void verifyResetPasswordCode(Auth auth, final XApiCallBack<UserProfile> callBack) {
        // Checks the reset code for the phone; resetPassword sends neither phone nor code, only
        // the new password.
        HttpParams params = new HttpParams();
        params.put("phone", auth.getPhone());
        params.put("code", auth.getCode());
        XOkGo
                .post(REST_PASSWORD_VERIFY_CODE)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, null));
    }

    @Override
    public void resetPassword(Auth auth, final XApiCallBack<UserProfile> callBack) {
        // The same stored password fills both password and confirm_password, so the confirmation
        // always equals it.
        HttpParams params = new HttpParams();
        params.put("password", auth.getPassword());
        params.put("confirm_password", auth.getPassword());

        XOkGo
                .post(REST_PASSWORD)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(callBack, null));
    }

    @Override
    public void referralCode(String code, final XApiCallBack<UserProfile> xApiCallBack) {
        // The referral code arrives as a plain string and is not read from an Auth.
        final HttpParams params = new HttpParams();
        params.put("code", code);
        XOkGo
                .post(REFERRAL_CODE)
                .params(params)
                .execute(new ApiAbsConvert<UserProfile>(xApiCallBack, null));
    }

}
