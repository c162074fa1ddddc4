/*
 * Top-level splash API response: a list of SplashBean entries plus a status code defaulting to -1.
 * The list starts empty rather than null, but the setter accepts null. Both conversion hooks
 * return null; SplashDataRequestTask fills instances with fastjson instead.
 */
package com.raldania.library.splash.model;

import java.util.ArrayList;
import java.util.List;

public class SplashRootBean extends BaseBean {

    private List<SplashBean> XGcbJsonResult = new ArrayList<>();
    private int status = -1;

    public List<SplashBean> getXGcbJsonResult() {
        return XGcbJsonResult;
    }

    public void setXGcbJsonResult(List<SplashBean> XGcbJsonResult) {
        this.XGcbJsonResult = XGcbJsonResult;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public BaseBean jsonToBean(String jsonDoc) {
        return null;
    }

    @Override
    public String beanToJson() {
        return null;
    }
}
