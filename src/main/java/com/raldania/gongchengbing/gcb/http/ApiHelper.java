/*
 * Reads the whole response body and decodes it as JSON into an ApiResult.
 */
package com.raldania.gongchengbing.gcb.http;

import com.raldania.gongchengbing.gcb.util.XJson;

import java.io.IOException;

import okhttp3.Response;

public class ApiHelper {

    public static ApiResult parseResponse(Response response) throws IOException {
        byte[] bytes = response.body().bytes();
        ApiResult apiResult = XJson.DecodeJson(bytes, ApiResult.class);
        if (apiResult == null) {
            // A body that decodes to null becomes an IOException whose message begins with the raw
            // body text, so callers never receive null.
            throw new IOException(new String(bytes) + "parse data is null~");
        }
        return apiResult;
    }

}
