/*
 * Sets up app-wide libraries once, when the process starts. onCreate stores itself in a static
 * field, then configures Universal Image Loader and the sharing platform keys. It calls init for
 * Realm, Fresco, XOkGoInit and SourceManager, then sets up Umeng push and GrowingIO tracking,
 * using the channel from AnalyticsConfig. Push registration only logs its result, and Umeng
 * analytics starts only when PackerNg reports a non-empty market.
 */
package com.raldania.gongchengbing.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.mcxiaoke.packer.helper.PackerNg;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.raldania.gongchengbing.gcb.base.XApp;
import com.raldania.gongchengbing.gcb.http.xokgo.XOkGoInit;
import com.raldania.gongchengbing.gcb.source.SourceManager;
import com.raldania.gongchengbing.gcb.umeng.GcbMessageHandler;
import com.raldania.gongchengbing.gcb.umeng.GcbNotificationClickHandler;

import io.realm.Realm;

public class App extends XApp {

    /**
     * Stays null until the framework has created the application and onCreate has run, so
     * getInstance must not be used earlier.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initImageLoader, which receives it as its Context; swapping these two
        // lines would pass null.
        instance = this;
        MultiDex.install(this);
        initImageLoader(instance);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        UMShareAPI.get(this);
        Config.DEBUG = true;
        Log.d("xht", "app start");
        // Realm, Fresco and the other libraries in init are set up here, before push and GrowingIO
        // start.
        init();

        initUmPush();

        GrowingIO.startWithConfiguration(this,
                new Configuration().useID().trackAllFragments().
                        setChannel(AnalyticsConfig.getChannel(this)));

        initUmPush();
    }

    /**
     * 友盟推送初始化
     */
    private void initUmPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //推送初始化
        mPushAgent.setMessageHandler(new GcbMessageHandler());
        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificationClickHandler(new GcbNotificationClickHandler());

        mPushAgent.setMessageChannel("customizedcast");

        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.d("gcb", "umeng push register success" + deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorDescription) {
                Log.e("xht", "umeng push register failed" + errorCode + "  " + errorDescription);
            }
        });

        // TextUtils.isEmpty treats null as empty, so analytics is skipped both when no market is
        // found and when it is blank. The market is read a second time below and passed on as the
        // channel.
        if (!TextUtils.isEmpty(PackerNg.getMarket(this))) {
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this,
                    "YOUR_UMENG_APP_KEY",
                    PackerNg.getMarket(this)
            ));
        }
    }

    /**
     * Runs the four steps in order on the calling thread; Realm and Fresco must be set up before
     * any code opens a Realm or inflates a Drawee view.
     */
    public void init() {
        Realm.init(this);
        Fresco.initialize(this);
        XOkGoInit.init(this);
        SourceManager.initSource();
    }

    /**
     * 图片加载工具初始化
     */
    public static void initImageLoader(final Context pContext) {
        // These defaults apply to every display call that passes no options of its own; each
        // loaded image is cached both in memory and on disk.
        DisplayImageOptions defaultDisOpt = new DisplayImageOptions.Builder()
                .cacheInMemory(true)// 设置下载的图片缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片缓存在sdcard中
                .build();

        // LIFO serves the newest request first. Only one size per image URI is kept in memory, and
        // the disk cache is capped at 2000 files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(pContext)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(2000)
                .defaultDisplayImageOptions(defaultDisOpt)
                .build();
        // ImageLoader is a process-wide singleton, so this configuration holds for every later
        // caller.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

}
