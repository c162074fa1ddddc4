/*
 * Stand-in for OkGo 2.x (not served by any registry here): a POST request; see BaseRequest. A
 * file parameter makes the body multipart.
 */
package com.lzy.okgo.request;

import java.io.File;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url, "POST");
    }

    public PostRequest params(String key, File file) {
        params.put(key, file);
        return this;
    }
}
