/*
 * Stand-in for OkGo 2.x (not served by any registry here): the request builder shared by
 * GetRequest, PostRequest, PutRequest and DeleteRequest, and the call itself.
 *
 * Server setting: when the Java system property gcb.server is set (for example
 * http://127.0.0.1:8080), every request goes to that scheme, host and port instead of the one in
 * its URL; path and query are kept. Without it requests go where the URL says. Cookies are kept
 * per host actually called, so with the setting one login serves every call.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheManager;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest> {

    public static final String SERVER_PROPERTY = "gcb.server";

    private final String url;
    private final String method;
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private String cacheKey;
    private long cacheTime = CacheManager.CACHE_NEVER_EXPIRE;
    private final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public void setCacheMode(CacheMode cacheMode) {
        cacheMode(cacheMode);
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * How long, in ms, a cache entry serves instead of the server.
     */
    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /**
     * Blocking call; no cache, and the status code is left to the caller.
     */
    public Response execute() throws Exception {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }

    /**
     * On the main thread: onBefore, then with IF_NONE_CACHE_REQUEST a fresh cache entry goes to
     * onCacheSuccess and ends the call. Otherwise the request runs on a dispatcher thread, where
     * convertSuccess turns the response into the result; onSuccess, or onError for a failed
     * connection, HTTP 404, HTTP 5xx or a failed conversion, follows on the main thread.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        OkGo.getInstance().runOnMain(() -> start(callback));
    }

    @SuppressWarnings("unchecked")
    private <T> void start(final AbsCallback<T> callback) {
        callback.onBefore(this);
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            Object cached = CacheManager.get(getCacheKey(), cacheTime);
            if (cached != null) {
                callback.onCacheSuccess((T) cached, null);
                return;
            }
        }
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        } catch (Exception e) {
            callback.onError(null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    OkGo.getInstance().runOnMain(() -> callback.onError(call, null, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(call, response, callback);
            }
        });
    }

    private <T> void handleResponse(final Call call, Response response, final AbsCallback<T> callback) {
        final Response delivered;
        final T data;
        try {
            // Callers read the body again in onSuccess, so every callback except a file download
            // gets the body from memory, unread, both in convertSuccess and in onSuccess.
            Response converted = response;
            if (callback instanceof FileCallback) {
                delivered = response;
            } else {
                ResponseBody body = response.body();
                byte[] bytes = body.bytes();
                delivered = withBody(response, body.contentType(), bytes);
                converted = withBody(response, body.contentType(), bytes);
            }
            int code = response.code();
            if (code == 404 || code >= 500) {
                response.close();
                throw new IllegalStateException("HTTP " + code + " from " + response.request().url());
            }
            data = callback.convertSuccess(converted);
            response.close();
        } catch (final Exception e) {
            response.close();
            OkGo.getInstance().runOnMain(() -> callback.onError(call, response, e));
            return;
        }
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            CacheManager.put(getCacheKey(), data);
        }
        OkGo.getInstance().runOnMain(() -> callback.onSuccess(data, call, delivered));
    }

    private static Response withBody(Response response, MediaType type, byte[] bytes) {
        return response.newBuilder().body(ResponseBody.create(type, bytes)).build();
    }

    /**
     * The given cache key, or the URL with its query parameters.
     */
    private String getCacheKey() {
        return cacheKey != null ? cacheKey : withQuery(HttpUrl.parse(url)).toString();
    }

    private Request buildRequest() {
        HttpUrl target = HttpUrl.parse(url);
        if (target == null) {
            throw new IllegalArgumentException("Not an http(s) URL: " + url);
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.trim().isEmpty()) {
            HttpUrl base = HttpUrl.parse(server.trim());
            if (base == null) {
                throw new IllegalArgumentException(SERVER_PROPERTY + " is not an http(s) URL: " + server);
            }
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }

        Request.Builder builder = new Request.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        for (Map.Entry<String, String> h : headers.headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }

        if ("POST".equals(method) || "PUT".equals(method)) {
            builder.url(target).method(method, buildBody());
        } else {
            builder.url(withQuery(target)).method(method, "DELETE".equals(method) ? RequestBody.create(null, new byte[0]) : null);
        }
        return builder.build();
    }

    private HttpUrl withQuery(HttpUrl target) {
        HttpUrl.Builder b = target.newBuilder();
        if ("".equals(target.encodedQuery())) {
            b.query(null);
        }
        for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
            for (String value : p.getValue()) {
                b.addQueryParameter(p.getKey(), value);
            }
        }
        return b.build();
    }

    /**
     * A form body, or a multipart body once any file is among the parameters.
     */
    private RequestBody buildBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
                for (String value : p.getValue()) {
                    form.add(p.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> p : params.urlParamsMap.entrySet()) {
            for (String value : p.getValue()) {
                multipart.addFormDataPart(p.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> p : params.fileParamsMap.entrySet()) {
            for (File file : p.getValue()) {
                String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(p.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
