/*
 * Background task that fetches fresh splash configuration and prepares it for a later launch.
 * doInBackground sends a GET to the endpoint with a client-key header and the app's version code.
 * The callback's convertSuccess reads the body once, parses it into a SplashRootBean with
 * fastjson, and stores the raw JSON in SplashPreferencesUtil when the code is 0. onSuccess then
 * starts a download of the first entry's image. The task's own result is always null, so the
 * outcome is visible only through the stored preferences and the image load.
 */
package com.raldania.library.splash.request;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.raldania.library.splash.model.SplashBean;
import com.raldania.library.splash.model.SplashRootBean;
import com.raldania.library.splash.util.SplashPreferencesUtil;
import com.raldania.library.utils.PackageHelper;
import com.raldania.library.utils.log.MLog;

import okhttp3.Call;
import okhttp3.Response;

public class SplashDataRequestTask extends AsyncTask<String, Long, SplashRootBean> {

    /**
     * Holds the application context, so the task does not keep the launching Activity.
     */
    private Context ctx;
    private static final String TAG = SplashDataRequestTask.class.getSimpleName();

    //闪屏API
    private String splash_url = "https://api.splash.example/app-launch-event";

    /**
     * The url argument replaces the default endpoint. The Activity is used only to obtain its
     * application context.
     */
    public SplashDataRequestTask(Activity context,String url) {
        MLog.d("开始获取从网络获取新的闪屏数据->>");
        this.ctx = context.getApplicationContext();
        this.splash_url =url;
    }

    /**
     * The params are ignored. The method returns null in every case, so anything reading the task
     * result gets null, and all effects come from the callback.
     */
    @Override
    protected SplashRootBean doInBackground(String... params) {

        try {

            //请求头信息
            HttpHeaders headers = new HttpHeaders();
            headers.put("X-Gcb-Client-Key", "YOUR_CLIENT_KEY");

            //请求参数
            HttpParams httpParams = new HttpParams();
            PackageHelper packageHelper = new PackageHelper(ctx);
            // Sends the installed app's version code as a request parameter.
            httpParams.put("version_code", packageHelper.getLocalVersionCode());

            //get请求
            OkGo.<SplashRootBean>get(splash_url)
                    .headers(headers)
                    .tag(splash_url)
                    .params(httpParams)
                    .execute(new AbsCallback<SplashRootBean>() {
                        // Receives the bean that convertSuccess returned. Only a code 0 response
                        // starts the image prefetch.
                        @Override
                        public void onSuccess(SplashRootBean rootBean, Call call, Response response) {
                            if (rootBean != null && rootBean.getXGcbJsonCode() == 0) {
                                //预先下载闪屏图片
                                saveSplashData(rootBean);
                            }
                        }

                        @Override
                        public SplashRootBean convertSuccess(Response response) throws Exception {
                            String jsonData = response.body().string();

                            SplashRootBean rootBean = JSON.parseObject(jsonData, SplashRootBean.class);
                            // Only a successful response (code 0) overwrites the stored JSON, so a
                            // failed or non-zero response leaves the last good splash data in
                            // place.
                            if (rootBean != null && rootBean.getXGcbJsonCode() == 0) {
                                //把最新的闪屏json数据存起来
                                SplashPreferencesUtil.getInstance(ctx).setSplashData(jsonData);
                            }
                            // Returns the bean even when the code is non-zero; onSuccess checks
                            // the code again.
                            return rootBean;
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions raised while building or dispatching the request. Errors raised
            // later inside the callbacks do not reach this block.
            MLog.d("网络异常 退出请求");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts a load of only the first entry's show_resource image through the shared ImageLoader.
     * The listener only logs start, failure and completion, and it discards the bitmap.
     */
    private void saveSplashData(SplashRootBean rootBean){
        // Guards against a null bean, a null list and an empty list; for example, an empty result
        // list means nothing is downloaded.
        if (rootBean != null && rootBean.getXGcbJsonResult() != null && rootBean.getXGcbJsonResult().size() >= 1) {
            SplashBean bn = rootBean.getXGcbJsonResult().get(0);

            String imageUrl = bn.getShow_resource();

            // An empty or null image URL skips the download entirely.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        super.onLoadingStarted(imageUri, view);
                        MLog.i(TAG, "闪屏图片开始下载");
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        MLog.i(TAG, "闪屏图片下载失败");
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        MLog.i(TAG, "闪屏图片下载成功");
                    }
                });
            }

        }
    }
}
