/*
 * Stand-in for OkGo 2.x (not served by any registry here): a GET request, parameters in the query;
 * see BaseRequest.
 */
package com.lzy.okgo.request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url, "GET");
    }
}
