/*
 * Fetches and caches the app's remote configuration, mainly to supply the service phone number. It
 * uses the same ETag flow as the resource selectors. The tag stored under E_TAG goes out in an
 * X-E-Tag header. A successful result stores its new tag under E_TAG and its JSON under DB_KEY,
 * and AppConfigM.getDataFromDb later parses that JSON into the shared instance's data field.
 */
package com.raldania.gongchengbing.gcb.source.resource;

import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.gcb.source.SourceGetInterface;
import com.raldania.gongchengbing.gcb.source.SourceManager;
import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.source.resource.model.AppConfigM;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.signalsasync.AsyncWorkInterface;
import com.raldania.library.utils.signalsasync.SignalAsync;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class AppConfigServer implements SourceGetInterface {
    private static final String URL = "https://i.resources.example/resources/app-config";
    private static final String E_TAG = "app_config_e-tag";
    private static final String DB_KEY = "app_config";

    /**
     * Parsed config: set by get400Phone from the store or by the background task in syncGet, and
     * cleared on timeout.
     */
    private AppConfigM data;

    private static AppConfigServer instance;
    protected AppConfigServer() {
    }

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static AppConfigServer singleton() {
        if (instance == null) {
            instance = new AppConfigServer();
        }
        return instance;
    }

    @Override
    public void asyncGet() {
        String eTag = "";
        AppConfig appconfig = ConfigIndex.getRepo().get(E_TAG);
        if (appconfig != null) {
            eTag = appconfig.getValue();
        }

        XOkGo.get(URL, null, DB_KEY, SourceManager.DEFAULT_CACHE_TIME).headers("X-E-Tag", eTag)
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
            SignalAsync async = new SignalAsync<>(new AsyncWorkInterface<AppConfigM>() {
                @Override
                public AppConfigM onWork() {
                    syncGetResource();
                    return AppConfigM.getDataFromDb(DB_KEY);
                }

                @Override
                public void onSuccess(AppConfigM d) {
                    data = d;
                }

                @Override
                public void onTimeOut() {
                    data = null;
                }

                @Override
                public long getTimeOut() {
                    // Wait limit handed to SignalAsync before onTimeOut is called.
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
            AppConfig appconfig = ConfigIndex.getRepo().get(E_TAG);
            if (appconfig != null) {
                eTag = appconfig.getValue();
            }
            Response re = XOkGo.get(URL, null, DB_KEY, SourceManager.DEFAULT_CACHE_TIME).headers("X-E-Tag", eTag).execute();

            // null tells saveData to read the body from this blocking response.
            saveData(null, re); // 这一步是同步调用的 所以可以存储数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        syncGet();
    }

    /**
     * Lookup order is the in-memory model first, then the model parsed from the store. Failing
     * both, an async refresh is started and the string resource service_num is returned unless
     * data has been set by then. Example: on first launch with an empty store, the resource number
     * comes back while the fetched config is saved for later calls.
     */
    public String get400Phone() {
        String company_phone;
        if (data != null) {
            company_phone = data.getCompany_phone();
        } else {
            data = AppConfigM.getDataFromDb(DB_KEY);
            if (data != null) {
                company_phone = data.getCompany_phone();
            } else {
                asyncGet();
                company_phone = data != null ? data.getCompany_phone() : L.S(R.string.service_num);
            }
        }
        return company_phone;
    }

    private void saveData(String s, Response response) {
        // An IOException while reading leaves s empty, so nothing is stored.
        if (XString.IsEmpty(s)) {
            try {
                s = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!XString.IsEmpty(s)) {
            ApiResult apiResult = XJson.DecodeJson(s, ApiResult.class);
            // Only a successful result is stored, with the tag and the payload each saved only
            // when non-empty; data is not updated here.
            if (apiResult != null && apiResult.httpCallSuccess()) {
                String e_tag = apiResult.getXETag();
                if (!XString.IsEmpty(e_tag)) {
                    AppConfig eTag = new AppConfig(E_TAG, e_tag);
                    ConfigIndex.getRepo().add(eTag);
                }

                String realResult = apiResult.getXGcbJsonResult();
                if (!XString.IsEmpty(realResult)) {
                    AppConfig appConfig = new AppConfig(DB_KEY, realResult);
                    ConfigIndex.getRepo().add(appConfig);
                }
            }
        }
    }
}
