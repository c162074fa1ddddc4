package com.raldania.gongchengbing.gcb.http;

/**
 * Error handed to XApiCallBack.onError. Server errors carry the code and message of the reply
 * (see ApiResult); the client's own errors use codes no server code reaches.
 */
public class ApiError {

    public static final int NET_WORK_ERROR = 2000; //网络错误
    public static final int PARSE_ERROR = 3000;    //数据解析错误
    public static final int EMPTY_ERROR = 30000;   //没有数据

    private int code;

    private String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static ApiError getNetWorkError() {
        return new ApiError(NET_WORK_ERROR, "网络连接错误");
    }

    public static ApiError getParseError() {
        return new ApiError(PARSE_ERROR, "数据解析错误");
    }

    public static ApiError getEmptyError() {
        return new ApiError(EMPTY_ERROR, "暂无数据");
    }
}
