/*
 * Abstract base for splash response beans, holding the response's ETag, JSON status code and
 * message, plus two abstract JSON conversion hooks. The code defaults to -1 and the strings to
 * empty, so a bean whose code was never set never reads as the success code 0.
 */
package com.raldania.library.splash.model;

public abstract class BaseBean {

    private String XETag ="";

    /**
     * "X-Gcb-Json-Code":0,
     * "X-Gcb-Json-Message":"success"
     *
     */
    private int XGcbJsonCode=-1;
    private String XGcbJsonMessage ="";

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

    /**
     * Both subclasses in this document return null from both conversion hooks.
     */
    public abstract BaseBean jsonToBean(String jsonDoc);
    public abstract String beanToJson();
}
