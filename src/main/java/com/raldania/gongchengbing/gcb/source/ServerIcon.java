/*
 * Downloads a JSON map of icon URLs and stores each one as an AppConfig in the ConfigIndex
 * repository, then lets views show a remote icon by key with a bundled drawable as fallback.
 * getIconResource has to complete before LoadImage can find any URL; until then, or when a key is
 * missing or empty, the local resource is shown directly. One synchronized singleton performs the
 * download, while the loaders are static wrappers that each pair a server key with a local mipmap.
 */
package com.raldania.gongchengbing.gcb.source;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.http.ApiResult;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGo;
import com.raldania.gongchengbing.gcb.source.config.ConfigIndex;
import com.raldania.gongchengbing.gcb.source.config.model.AppConfig;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.library.utils.XString;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ServerIcon {

    /**
     * Synchronized on the class, so concurrent first calls still share one instance.
     */
    public static synchronized ServerIcon singleTon(){
        if(instance == null)
            instance = new ServerIcon();
        return instance;
    }

    private static ServerIcon instance;

    private static final String URL = "https://i.example/resources/app-icon";
    public void getIconResource(){
        //缓存一小时
        XOkGo.get(URL, null, getClass().getName(), SourceManager.DEFAULT_CACHE_TIME)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ApiResult result = XJson.DecodeJson(s, ApiResult.class);
                        // An undecodable body, a failed call or an empty payload returns without
                        // touching the repository, so entries already stored stay as they were.
                        if (result == null || !result.httpCallSuccess())
                            return;
                        String realResult = result.getXGcbJsonResult();
                        if (XString.IsEmpty(realResult))
                            return;
                        // A top-level value may be a URL string, stored under its own key, or a
                        // nested map whose inner keys become the config keys, with the outer
                        // category dropped. For example
                        // {"supply":"u1","level":{"provider_v":"u2"}} yields supply→u1 and
                        // provider_v→u2. Values of any other type are skipped.
                        JSONObject json = JSON.parseObject(realResult);
                        for (Map.Entry<String, Object> entry : json.entrySet()) {
                            String category = entry.getKey();
                            Object val = entry.getValue();
                            if(val instanceof String){
                                String url = (String) entry.getValue();
                                ConfigIndex.getRepo().add(
                                        new AppConfig(category, url)
                                );
                            }else if(val instanceof Map){
                                // Inner values are read as strings, so the server must send plain
                                // string URLs at this level.
                                Map<String, String> map = (Map<String, String>)val;
                                for(String key : map.keySet()){
                                    String url = map.get(key);
                                    ConfigIndex.getRepo().add(
                                            new AppConfig(key, url)
                                    );
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Falls back to setting the local resource when there is no entry or its URL is empty.
     * Otherwise the same resource becomes the background, the failure image and the progress
     * image, so the local icon shows while the remote one loads and remains if loading fails.
     */
    public static void LoadImage(String key, int resId, SimpleDraweeView draweeView) {
        AppConfig config = ConfigIndex.getRepo().get(key);
        // Drawables are built from the application context, not the view's own context.
        Context context = App.self;
        if (config == null || XString.IsEmpty(config.getValue())) {
            draweeView.setImageResource(resId);
        } else {
            // A new hierarchy is built and set on every call, replacing whatever the view had
            // before.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setBackground(ContextCompat.getDrawable(context, resId))
                    .setFailureImage(ContextCompat.getDrawable(context, resId), ScalingUtils.ScaleType.FIT_CENTER)
                    .setProgressBarImage(ContextCompat.getDrawable(context, resId), ScalingUtils.ScaleType.FIT_CENTER)
                    .build();
            draweeView.setHierarchy(hierarchy);
            draweeView.setImageURI(config.getValue());
        }
    }

    public static void loadSupplier(SimpleDraweeView draweeView){
        LoadImage("supply", R.mipmap.ic_supplier, draweeView);
    }

    /**
     * Level 0 and any other unlisted value, including negatives, show the V0 icon. Level 1 uses
     * the key provider_v2 and level 2 uses provider_v3, so the server keys are offset by one from
     * the levels.
     */
    public static void loadProvider(SimpleDraweeView draweeView, int level){
        switch (level){
            case 0:
                loadProviderV0(draweeView);
                break;
            case 1:
                loadProviderV1(draweeView);
                break;
            case 2:
                loadProviderV2(draweeView);
                break;
            default:
                loadProviderV0(draweeView);
                break;
        }
    }
    public static void loadProviderV0(SimpleDraweeView draweeView) {
        LoadImage("provider_v", R.mipmap.ic_supplier_v, draweeView);
    }
    public static void loadProviderV1(SimpleDraweeView draweeView) {
        LoadImage("provider_v2", R.mipmap.ic_supplier_v1, draweeView);
    }
    public static void loadProviderV2(SimpleDraweeView draweeView) {
        LoadImage("provider_v3", R.mipmap.ic_supplier_v2, draweeView);
    }

    public static void loadProviderV3(SimpleDraweeView draweeView) {
    }

    public static void loadCompleted(SimpleDraweeView draweeView){
        LoadImage("completed", R.mipmap.ic_deal, draweeView);
    }

    public static void loadDeal(SimpleDraweeView draweeView){
        LoadImage("transaction_done", R.mipmap.ic_clinch, draweeView);
    }
    public static void loadUnChecked(SimpleDraweeView draweeView){
        LoadImage("unchecked", R.mipmap.solic_deatil_audit, draweeView);
    }

    public static void loadAbnormal(SimpleDraweeView draweeView){
        LoadImage("transaction_abnormal", R.mipmap.solic_deatil_abnormal, draweeView);
    }

    public static void  loadOnlyProvider(SimpleDraweeView draweeView){
        LoadImage("only_provider", R.mipmap.list_exclusive_supplier, draweeView);
    }

    /**
     * The message-list loaders below pair server keys with list icons; a key only shows a remote
     * image if the downloaded map contained exactly that key.
     */
    public static void loadMessageSystem(SimpleDraweeView draweeView){
        LoadImage("system", R.mipmap.list_system_informs, draweeView);
    }

    public static void loadMessageSubscribe(SimpleDraweeView draweeView){
        LoadImage("subscribe", R.mipmap.list_subscribe_inform, draweeView);
    }

    public static void loadMessageRecommend_rent(SimpleDraweeView draweeView){
        LoadImage("recommend_rent", R.mipmap.list_recomm_mach, draweeView);
    }

    public static void loadMessageFavorite(SimpleDraweeView draweeView){
        LoadImage("favorite", R.mipmap.list_atten_remind, draweeView);
    }
}
