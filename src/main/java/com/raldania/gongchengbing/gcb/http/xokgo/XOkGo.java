/*
 * Static factories that build OkGo GET, POST, PUT and DELETE requests, each with the
 * X-Gcb-Client-Key header from HttpIndex.getGcbKey and tagged with its own URL so cancel(url) can
 * abort it. The parameter overloads turn each HttpParam into HttpParams and add them in list
 * order, and one GET overload also turns on response caching.
 */
package com.raldania.gongchengbing.gcb.http.xokgo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.raldania.gongchengbing.gcb.http.HttpIndex;

import java.util.ArrayList;

public class XOkGo {

    public static PostRequest post(String url) {
        return OkGo.post(url)
                .headers("X-Gcb-Client-Key", HttpIndex.getGcbKey(false))
                .tag(url);
    }

    /**
     * Differs from post(url) only in passing true to getGcbKey.
     */
    public static PostRequest postRequestWithUserAgent(String url) {
        return OkGo.post(url)
                .headers("X-Gcb-Client-Key", HttpIndex.getGcbKey(true))
                .tag(url);
    }

    public static DeleteRequest delete(String url) {
        return OkGo.delete(url)
                .headers("X-Gcb-Client-Key", HttpIndex.getGcbKey(false))
                .tag(url);
    }

    /**
     * params must not be null here, unlike the GET overload, because the loop reads it without a
     * check.
     */
    public static PostRequest post(String url, ArrayList<HttpParam> params) {
        PostRequest request = post(url);
        for (HttpParam v : params) {
            request.params(v.getParam());
        }
        return request;
    }

    /**
     * Sets its header and tag itself rather than going through a shared builder, so a change to
     * the header must also be made here.
     */
    public static PutRequest put(String url, ArrayList<HttpParam> params) {
        PutRequest pr = OkGo.put(url)
                .headers("X-Gcb-Client-Key", HttpIndex.getGcbKey(false))
                .tag(url);

        for (HttpParam v : params) {
            pr.params(v.getParam());
        }

        return pr;
    }

    public static GetRequest get(String url) {
        return OkGo.get(url)
                .headers("X-Gcb-Client-Key", HttpIndex.getGcbKey(false))
                .tag(url);
    }

    public static GetRequest get(String url, ArrayList<HttpParam> params) {
        GetRequest gr = get(url);
        // A null list is allowed and simply sends no parameters.
        if (params != null) {
            for (HttpParam v : params) {
                gr.params(v.getParam());
            }
        }
        return gr;
    }

    /**
     * IF_NONE_CACHE_REQUEST returns the response cached under cacheKey when one exists and goes to
     * the network only otherwise; time is handed to cacheTime as the lifetime of that entry.
     */
    public static GetRequest get(String url, ArrayList<HttpParam> params, String cacheKey, long time) {
        GetRequest gr = get(url, params);
        gr.setCacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        gr.setCacheKey(cacheKey);
        gr.cacheTime(time);
        return gr;
    }

    /**
     * Cancels every pending request with this tag; since requests are tagged by URL, pass the same
     * URL that built them.
     */
    public static void cancel(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }

}
