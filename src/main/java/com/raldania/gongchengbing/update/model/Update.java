/*
 * Holds the version-check response that UpdateApi parses with fastjson from the response body.
 * UpdateApi goes on only when XGcbJsonMessage equals "成功", and then reads the nested UpdateDetail.
 * The field initializers give empty strings, zero and a fresh UpdateDetail until the parsed JSON
 * sets them.
 */
package com.raldania.gongchengbing.update.model;

import java.io.Serializable;

public class Update implements Serializable {
    private String XETag = "";
    private int XGcbJsonCode = 0;
    private String XGcbJsonMessage = "";
    /**
     * Starts as an empty UpdateDetail, so the getter returns non-null unless a null is set;
     * converUpdate still checks for null.
     */
    private UpdateDetail XGcbJsonResult = new UpdateDetail();

    public UpdateDetail getXGcbJsonResult() {
        return XGcbJsonResult;
    }

    public void setXGcbJsonResult(UpdateDetail XGcbJsonResult) {
        this.XGcbJsonResult = XGcbJsonResult;
    }

    public String getXETag() {
        return XETag;
    }

    public void setXETag(String XETag) {
        this.XETag = XETag;
    }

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
}
