/*
 * Fetches a remote resource list and caches it in the config store. A request sends the ETag
 * stored under eTagKey in an X-E-Tag header. saveData then stores the result's new ETag under
 * eTagKey and its JSON under dbKey, and calls afterDataSet. get checks memory, then the store, and
 * only when both are empty does it drop the ETag and fetch synchronously.
 */
package com.raldania.gongchengbing.gcb.source.resource;

import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.gcb.source.SourceGetInterface;
import com.raldania.gongchengbing.gcb.source.SourceManager;
import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.source.resource.model.ListResourceItem;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.signalsasync.AsyncWorkInterface;
import com.raldania.library.utils.signalsasync.SignalAsync;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述: 远程数据处理
 * 详细描述: 资源接口通过该类进行调用和缓存
 */

public abstract class AbstractResourceSelect implements SourceGetInterface {
    protected String eTagKey = "";
    protected String url = "";
    /**
     * Config key under which the raw JSON result is cached; it is also passed to XOkGo.
     */
    protected String dbKey = "";

    /**
     * In-memory parsed list, filled by get or by the background task in syncGet.
     */
    private ResourceItem[] data;

    protected AbstractResourceSelect(String eTagKey, String dbKey, String url) {
        this.eTagKey = eTagKey;
        this.url = url;
        this.dbKey = dbKey;
    }

    @Override
    public void asyncGet() {
        String eTag = "";
        AppConfig appconfig = ConfigIndex.getRepo().get(eTagKey);
        if (appconfig != null) {
            eTag = appconfig.getValue();
        }

        XOkGo.get(url, null, dbKey, SourceManager.DEFAULT_CACHE_TIME).headers("X-E-Tag", eTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        saveData(s, response);
                    }
                });
    }

    @Override
    public void syncGet() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            SignalAsync async = new SignalAsync<>(new AsyncWorkInterface<ResourceItem[]>() {
                @Override
                public ResourceItem[] onWork() {
                    syncGetResource();
                    return getDataFromDb();
                }

                @Override
                public void onSuccess(ResourceItem[] d) {
                    data = d;
                }

                @Override
                public void onTimeOut() {
                    data = null;
                }

                @Override
                public long getTimeOut() {
                    // Wait limit passed to SignalAsync; once it is exceeded, onTimeOut clears
                    // data.
                    return 2000;
                }
            });

            async.run();
        } else {
            syncGetResource();
        }
    }

    protected void syncGetResource() {
        try {
            String eTag = "";
            AppConfig appconfig = ConfigIndex.getRepo().get(eTagKey);
            if (appconfig != null) {
                eTag = appconfig.getValue();
            }
            Response re = XOkGo.get(url, null, dbKey, SourceManager.DEFAULT_CACHE_TIME).headers("X-E-Tag", eTag).execute();

            // Passing null makes saveData read the body from this blocking response itself.
            saveData(null, re); // 这一步是同步调用的 所以可以存储数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        asyncGet();
    }

    public ResourceItem[] get() {
        // Example: with data null and nothing stored, the ETag is deleted so the request carries
        // an empty X-E-Tag header, and the answer is saved. On the main thread, data then holds
        // the reread list, or null after a timeout.
        if (data == null || data.length < 1) {
            data = getDataFromDb();
            if (data == null || data.length < 1) {
                deleteE_tag();
                syncGet();
            }
        }

        return data;
    }

    protected void saveData(String s, Response response) {
        // s is empty on the blocking path, so the body is read here; an IOException leaves s empty
        // and nothing gets saved.
        if (XString.IsEmpty(s)) {
            try {
                s = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!XString.IsEmpty(s)) {
            ApiResult apiResult = XJson.DecodeJson(s, ApiResult.class);
            // Only a successful call writes to the store, and the ETag and the payload are each
            // saved only when non-empty.
            if (apiResult != null && apiResult.httpCallSuccess()) {
                String e_tag = apiResult.getXETag();
                if (!XString.IsEmpty(e_tag)) {
                    AppConfig eTag = new AppConfig(eTagKey, e_tag);
                    ConfigIndex.getRepo().add(eTag);
                }

                String realResult = apiResult.getXGcbJsonResult();
                if (!XString.IsEmpty(realResult)) {
                    AppConfig appConfig = new AppConfig(dbKey, realResult);
                    ConfigIndex.getRepo().add(appConfig);
                    afterDataSet(realResult);
                }
            }
        }
    }

    /**
     * Hook that runs after a fresh payload has been stored; it does nothing by default.
     */
    protected void afterDataSet(String realResult) {
    }

    private ResourceItem[] getDataFromDb() {
        ListResourceItem d = ListResourceItem.getDataFromDb(dbKey);
        return d == null ? null : d.getData_list();
    }

    protected void deleteE_tag() {
        ConfigIndex.getRepo().delete(eTagKey);
    }
}
