/*
 * Wraps one request parameter, a key with either a single string value (ints are converted with
 * String.valueOf) or a list of strings, and getParam turns it into an OkGo HttpParams set.
 */
package com.raldania.gongchengbing.gcb.http.xokgo;

import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

public class HttpParam {

    private String key;

    private String data;

    private ArrayList<String> datas;


    public HttpParam() {
    }

    public HttpParam(String key, ArrayList<String> datas) {
        this.key = key;
        this.datas = datas;
    }

    public HttpParam(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public HttpParam(String key, int data) {
        this.key = key;
        this.data = String.valueOf(data);
    }

    public HttpParams getParam() {
        HttpParams p = new HttpParams();

        if (datas == null) {
            p.put(key, data);
        }
        else {
            // list values are sent as repeated "key[]" entries
            String key = this.key + "[]";
            for (String v : datas) {
                // Passing false keeps earlier entries under the same key, so each list item is
                // appended rather than replacing the last one; an empty list adds no entries.
                p.put(key, v, false);
            }
        }

        return p;
    }

}
