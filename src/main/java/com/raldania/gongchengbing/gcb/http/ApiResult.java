/*
 * Holds the server's JSON envelope: an integer status code, a message, and a result string that
 * callers decode further, plus an ETag value. The constants name the status codes, and
 * httpCallSuccess treats only 0 as success. The callbacks branch on these codes. ApiAbsCallBack
 * wraps a non-zero code with its message into an ApiError, and XApiCallBack reacts to
 * PERMISSION_DENIED.
 */
package com.raldania.gongchengbing.gcb.http;

import com.raldania.gongchengbing.gcb.util.XJson;

public class ApiResult {


    /**
     * The only negative code; the codes below run from 0 to 23 without gaps.
     */
    public static final int NET_WORK_ERROR = -1; //网络错误
    public static final int SUCCESS = 0; //成功


    /**
     * Codes 1 to 6 cover request and protocol failures, while 7 onward cover account, data and
     * team operations.
     */
    public static final int INVALID_HTTP_METHOD= 1; //无效的HTTP METHOD
    public static final int PERMISSION_DENIED = 2; //无权限
    public static final int INVALID_DATA = 3; //没有请求数据
    public static final int UNRECOGNIZED_DATA = 4; //未进行序列化的返回数据
    public static final int INVALID_FORM_DATA = 5; //错误的POST FORM 数据
    public static final int MQ_LOGIN_FAILED = 6;  //登录通讯服务器失败，请重新登录

    public static final int USER_LOGIN_FAILED = 7;       //用户登录失败
    public static final int PHONE_EXISTS = 8;            //手机号码已被注册过
    public static final int PHONE_NOT_EXISTS = 9;        //手机号码未注册过
    public static final int VERIFY_SEND_FAILED = 10;     //发送验证码失败，请检查手机号码后重试
    public static final int WRONG_VERIFY_CODE = 11;      //短信验证码不匹配或超时，请重试
    public static final int USER_REGISTER_FAILED = 12;   //用户注册失败
    public static final int IS_NOT_APP= 13;            //非我司APP
    public static final int USER_FORGET_FAILED = 14;     //找回密码失败
    public static final int USER_FORGET_PWD_DIFFER = 15; //两次密码不一致
    public static final int USER_OFFLINE_STATE = 16;     //用户离线，禁止操作
    public static final int DATA_PUBLISH_FAILED = 17;    //数据发布失败，请重试
    public static final int INFO_UPDATE_FAILED = 18;     //信息更新失败，请重试
    public static final int REACH_THE_MAX = 19;
    public static final int RES_NOT_MODIFIED = 20;       //数据未被更改
    public static final int UPLOAD_IMAGE_FAILED = 21;    //图片上传失败，请稍后重试
    public static final int DATA_ALREADY_EXIST = 22;     //已存在相同信息，请勿重复发布
    public static final int MEMBER_ERROR = 23;           //您还未加入该团队


    /**
     * 状态码
     */
    private int XGcbJsonCode;

    /**
     * 错误消息
     */
    private String XGcbJsonMessage;

    /**
     * 成功内容
     */
    private String XGcbJsonResult;

    public int getXGcbJsonCode() {
        return XGcbJsonCode;
    }

    public void setXGcbJsonCode(int XGcbJsonCode) {
        this.XGcbJsonCode = XGcbJsonCode;
    }

    public String getXGcbJsonMessage() {
        return XGcbJsonMessage;
    }

    public void setXGcbJsonMessage(String XGcbJsonMessage) {
        this.XGcbJsonMessage = XGcbJsonMessage;
    }

    public String getXGcbJsonResult() {
        return XGcbJsonResult;
    }

    public void setXGcbJsonResult(String XGcbJsonResult) {
        this.XGcbJsonResult = XGcbJsonResult;
    }

    /**
     * Decodes the result string into any class. Unlike ApiAbsConvert, it neither catches
     * exceptions nor rejects a null result.
     */
    public <T> T GetResponseResult(Class<T> targetClass) {
        return XJson.DecodeJson(XGcbJsonResult, targetClass);
    }

    /**
     * Kept apart from the three envelope fields; HttpIndex.X_E_TAG holds the matching header name.
     */
    private String XETag;


    public String getXETag() {
        return XETag;
    }

    public void setXETag(String XETag) {
        this.XETag = XETag;
    }

    /**
     * Compares against the literal 0, which equals SUCCESS.
     */
    public boolean httpCallSuccess(){
       return XGcbJsonCode == 0;
    }
}
