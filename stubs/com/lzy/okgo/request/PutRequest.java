/*
 * Stand-in for OkGo 2.x (not served by any registry here): a PUT request, parameters in a form
 * body; see BaseRequest.
 */
package com.lzy.okgo.request;

public class PutRequest extends BaseRequest<PutRequest> {

    public PutRequest(String url) {
        super(url, "PUT");
    }
}
