/*
 * Stand-in for OkGo 2.x (not served by any registry here): a DELETE request, parameters in the
 * query; see BaseRequest.
 */
package com.lzy.okgo.request;

public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
