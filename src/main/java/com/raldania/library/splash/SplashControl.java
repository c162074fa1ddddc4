/*
 * Shows a launch splash screen inside a host Activity and finishes that Activity when the splash
 * ends. The Builder collects a container, listeners, a logo creator and one ad view controller per
 * type, and create() checks them and fills in missing types before the constructor adds the root
 * splash view to the container. start() may show a fullscreen logo, then reads cached splash JSON
 * from preferences on the Handler and shows an image ad, shows a lottie ad, or dismisses at once.
 * A daemon Timer posts a one-second countdown back to the Handler. Skip, click and countdown end
 * all lead to dismissSplash, which notifies the show listener, may start a data request, and
 * finishes the Activity 300 ms later.
 */
package com.raldania.library.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldania.library.splash.listeners.SplashADClickListener;
import com.raldania.library.splash.listeners.SplashADEventListener;
import com.raldania.library.splash.listeners.SplashADShowListener;
import com.raldania.library.splash.listeners.SplashADSkipClickListener;
import com.raldania.library.splash.listeners.SplashLogoViewCreater;
import com.raldania.library.splash.model.SplashBean;
import com.raldania.library.splash.model.SplashRootBean;
import com.raldania.library.splash.model.SplashType;
import com.raldania.library.splash.request.SplashDataRequestTask;
import com.raldania.library.splash.styles.SplashADViewControlerBase;
import com.raldania.library.splash.styles.SplashADViewControlerType1;
import com.raldania.library.splash.styles.SplashADViewControlerType2;
import com.raldania.library.splash.styles.SplashADViewControlerType3;
import com.raldania.library.splash.styles.SplashViewControler;
import com.raldania.library.splash.util.SplashPreferencesUtil;
import com.raldania.library.splash.util.SplashTimeUtils;
import com.raldania.library.utils.log.DEBUG;
import com.raldania.library.utils.log.MLog;

import java.io.File;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash主控制类
 */

public class SplashControl {

    /**
     * Matched against the cached entry's show_type: "image" selects type2 and "lottie" selects
     * type3; any other value also falls back to type2.
     */
    private static final String SHOW_IMAGE = "image";
    private static final String SHOW_LOTTIE = "lottie";
    /**
     * Matched against the entry's browser field in dealSplashClick; any other value hands the
     * click to the app's SplashADClickListener.
     */
    private static final String BROWSER_WEBVIEW = "web_view";
    private static final String BROWSER_SYS = "sys_browser";


    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so create()
     * must run on a Looper thread; every view change, including countdown ticks, is posted here.
     */
    private Handler handler = new Handler();
    private Timer timer;

    /**
     * Seconds left in the countdown, set to skip_time + 1 when an ad shows; if no countdown runs,
     * the 2000 default is what onAdSkipClickEvent receives.
     */
    private int splashAdShowTime = 2000;
    /**
     * Null until showSplashAdRunable picks a controller from the builder's map; the click
     * listeners and timer ticks that use it only exist after that point.
     */
    private SplashADViewControlerBase splashAd;
    private Builder mBuilder;
    private SplashViewControler splashView;
    private Context ctx;
    private Activity act;

    /**
     * Only reachable through Builder.create(), which has already rejected a null container; the
     * application context backs the root view and preferences, and the Activity is kept for
     * starting and finishing screens.
     */
    private SplashControl(Builder builder) {
        mBuilder = builder;
        ctx = builder.mActivity.getApplicationContext();
        act = builder.mActivity;
        splashView = new SplashViewControler(ctx);
        builder.mContainer.addView(splashView.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * With a fullscreen logo, the ad logic waits splashFullscreenLogoShowTime (200 ms unless set);
     * otherwise it is posted with no delay, so it runs after start() returns.
     */
    public void start() {
        if (mBuilder.splashLogoViewCreater != null) {
            View fullscreenLogo = mBuilder.splashLogoViewCreater.creatSplashFullscreenLogoView();
            if (fullscreenLogo != null) {
                splashView.showSplashFullScreenLogo(fullscreenLogo);
                handler.postDelayed(showSplashAdRunable, mBuilder.splashFullscreenLogoShowTime);
            } else {
                handler.post(showSplashAdRunable);
            }
        } else {
            handler.post(showSplashAdRunable);
        }

    }

    /**
     * Every path past the first guard either shows an ad through starSplashAndTimerNow or calls
     * dismissSplash, so a missing or unusable entry still ends the splash.
     */
    private Runnable showSplashAdRunable = new Runnable() {

        @Override
        public void run() {
            // This runs after a delay, so the Activity may already be closing; return without
            // touching views or listeners.
            if (act == null || act.isFinishing()) {
                return;
            }
            // When disabled, the splash closes at once and dismissSplash skips its data request
            // too.
            if (!mBuilder.isEnableSplash) {
                MLog.d("splash部分功能已被关闭");
                dismissSplash();
                return;
            }

            // A null parse result falls through to the final else and dismisses.
            SplashRootBean rootBean = JSON.parseObject(SplashPreferencesUtil.getInstance(ctx).getSplashData(), SplashRootBean.class);

            if (rootBean != null) {
                long curentTime = System.currentTimeMillis();
                MLog.d("发现splash数据 当前时间为:" + SplashTimeUtils.timeStamp2Data(curentTime));
                // Only the first entry of the list is used; later entries are ignored.
                if (rootBean.getXGcbJsonResult().size() > 0) {
                    final SplashBean bean = rootBean.getXGcbJsonResult().get(0);
                    // The type1 controller that create() fills in is never selected here; only
                    // type2 and type3 are reachable.
                    int type = SplashType.type2;
                    if (SHOW_IMAGE.equals(bean.getShow_type())){
                        type = SplashType.type2;
                    }else if (SHOW_LOTTIE.equals(bean.getShow_type())){
                        type = SplashType.type3;
                    }

                    // Through create(), complementSplashAdSet guarantees both type2 and type3
                    // keys, so this lookup has a controller.
                    splashAd = mBuilder.splashAdViewSet.get(type);

                    splashAd.init();
                    splashAd.setSplashAdData(bean);
                    String imageUrl = bean.getShow_resource();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        if (type == SplashType.type2){
                            // An image ad is shown only on a disk-cache hit; on a miss, the load
                            // starts with no listener and this launch dismisses without showing an
                            // ad.
                            File imageFile = ImageLoader.getInstance().getDiskCache().get(imageUrl);
                            boolean isSplashFind = false;
                            if (imageFile != null) {
                                starSplashAndTimerNow(true, bean, "");
                                isSplashFind = true;
                            }else{
                                // 加载图片获取
                                ImageLoader.getInstance().loadImage(imageUrl, null);
                            }
                            if(!isSplashFind) {
                                MLog.d("没有发现当前时间区间内的splash");
                                dismissSplash();
                            }
                        }else{
                            // 有链接直接展示一定不为null
                            starSplashAndTimerNow(false, bean, imageUrl);
                        }

                    } else {
                        MLog.d("没有发现splash数据");
                        dismissSplash();
                    }
                } else {
                    MLog.d("没有发现splash数据");
                    dismissSplash();
                }
            } else {
                MLog.d("没有发现splash数据");
                dismissSplash();
            }

        }
    };

    /**
     * 有URL直接显示，或者在图片cache中命中才进行动画
     * 否则都直接dismiss
     *
     * @param imageExist
     * @param bean
     */
    private void starSplashAndTimerNow(boolean imageExist, final SplashBean bean, String lottieUrl) {
        // Show callbacks fire before the view is attached. The lottie branch runs when lottieUrl
        // is non-empty or imageExist is false; the image path passes (true, "") and the lottie
        // path passes (false, url).
        mBuilder.splashShowListener.onSplashShow();
        if (mBuilder.splashADEventListener != null) {
            mBuilder.splashADEventListener.onAdShowEvent(bean);
        }
        splashView.showSplashAd(splashAd.getView());
        if (!TextUtils.isEmpty(lottieUrl) || !imageExist) {
            splashAd.setSplashLottie(lottieUrl);
        } else {
            splashAd.setSplashAdImage(bean.getShow_resource());
        }
        // 显示是否调用接口，是否开启生命周期监听
        if (bean.getLevel() == 3 || bean.getLevel() == 4) {
            if (mBuilder.isEnableSplash) {
                new SplashDataRequestTask(act,mBuilder.splashUrl).execute();
            }
            splashAd.setSkipDismiss();
        }
        // The timer is stopped before dismissing so a pending tick does not reach dismissSplash a
        // second time; the event receives the seconds left at the moment of the skip.
        splashAd.setSkipClick(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                timerStop();
                dismissSplash();
                dealSplashSkipClick(bean);
                if (mBuilder.splashADEventListener != null) {
                    mBuilder.splashADEventListener.onAdSkipClickEvent(bean,splashAdShowTime);
                }
            }

        });
        splashAd.setSplashAdClick(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Level 3 or 4 entries, and entries whose isSkip() is false, only open the target:
                // the splash stays and no click event is reported. Other entries close first, and
                // the Activity finishes 300 ms later, after the target has been started from it.
                if (bean.getLevel() == 3 || bean.getLevel() == 4 || !bean.isSkip()) {
                    dealSplashClick(bean);
                } else {
                    dismissSplash();
                    timerStop();
                    dealSplashClick(bean);
                    if (mBuilder.splashADEventListener != null) {
                        mBuilder.splashADEventListener.onAdClickEvent(bean);
                    }
                }
            }
        });
        // Example: skip_time 3 gives 4; ticks at 0, 1, 2 and 3 s show 4, 3, 2 and 1, and the last
        // tick dismisses, about 3 s after the ad appeared.
        if (bean.getSkip_time()>0) {
            splashAdShowTime = bean.getSkip_time() + 1;
            timerStart(bean);
        } else{
            // Without a countdown, the label is static and the ad stays until skip or click.
            splashAd.setSkipButtonText("跳过");
        }
    }

    /**
     * 开始倒计时
     *
     * @param bean
     */
    private void timerStart(SplashBean bean) {
        // A daemon Timer is created even for levels 3 and 4, which get no schedule, so timerStop
        // always has a timer to cancel once an ad has shown.
        timer = new Timer(true);
        if (bean.getLevel() != 3 && bean.getLevel() != 4) {
            // The first tick runs immediately, then every 1000 ms. timerTask is a single instance,
            // and a TimerTask can only be scheduled once, so this may run only once per
            // SplashControl.
            timer.schedule(timerTask, 0, 1000);
        }

    }

    /**
     * 停止计时器
     */
    private void timerStop() {
        // Null until an ad with a countdown has shown; cancel stops future ticks, but a tick
        // already posted to the Handler still runs.
        if(timer!=null) {
            timer.cancel();
        }
    }

    /**
     * The timer thread only posts; the counter and the label change on the Handler's thread, the
     * same thread the skip listener reads the counter on.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If the Activity is gone, cancel the timer so no further ticks are posted.
                    if (act == null || act.isFinishing()) {
                        timerStop();
                        return;
                    }
                    splashAd.setSkipButtonText("跳过 " + String.valueOf(splashAdShowTime));
                    // The label shows the value before the decrement, so the final tick displays 1
                    // and then closes.
                    if (splashAdShowTime <= 1) {
                        timerStop();
                        dismissSplash();
                    } else {
                        splashAdShowTime--;
                    }
                }
            });
        }
    };

    /**
     * splash跳过逻辑
     *
     * @param bean
     */
    private void dealSplashSkipClick(SplashBean bean) {
        // Optional: with no skip listener, a skip only closes the splash.
        if (mBuilder.splashSkipClickListener != null) {
            mBuilder.splashSkipClickListener.onClick(bean);
        }

    }


    /**
     * splash单击逻辑
     *
     * @param bean
     */
    private void dealSplashClick(SplashBean bean) {
        // An empty target URL makes a click do nothing here. web_view opens the in-app page with
        // the entry's title. sys_browser fires ACTION_VIEW in a new task, and any exception from
        // starting it is printed rather than thrown.
        String url = bean.getBrowser_url();
        if (!TextUtils.isEmpty(url)) {
            if (bean.getBrowser().equals(BROWSER_WEBVIEW)) {
                SplashWebPageActivity.startActivity(act, url, bean.getWeb_view_title());
            } else if (bean.getBrowser().equals(BROWSER_SYS)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    act.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (mBuilder.splashClickListener != null) {
                    mBuilder.splashClickListener.onClick(bean);
                } else {
                    // Without a click listener, develop mode throws; otherwise the click is
                    // silently ignored.
                    if (DEBUG.DEVELOP_MODE) {
                        throw new IllegalArgumentException("使用了type为1的action（type为1时action将由app自己处理） 但是并没有设置splashClickListener，这条异常在非DEBUG模式下不会弹出");
                    }
                }
            }
        }

    }


    /**
     * dismiss Splash and showMainActivity
     */
    private void dismissSplash() {
        // After act.finish() has run, isFinishing() is true, so later calls become no-ops.
        if (act == null || act.isFinishing()) {
            return;
        }
        mBuilder.splashShowListener.onSplashDismissed();
        // When enabled, every dismissal starts a SplashDataRequestTask with the builder's URL.
        if (mBuilder.isEnableSplash) {
            new SplashDataRequestTask(act,mBuilder.splashUrl).execute();
        }
        // The finish is delayed 300 ms on the Handler, so the splash view stays visible for that
        // time after onSplashDismissed.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                act.finish();
            }
        }, 300);

    }

    /**
     * The setters return this for chaining and reject null listeners. create() enforces the
     * required fields and fills defaults, so a SplashControl can only come from here.
     */
    public static class Builder {
        private static final long DEFAULT_SPLASH_FULLSCREEN_LOGO_SHOW_TIME = 200;

        private Activity mActivity;
        private ViewGroup mContainer;
        private SplashADShowListener splashShowListener;
        private SplashADClickListener splashClickListener;
        private SplashADSkipClickListener splashSkipClickListener;
        private SplashADEventListener splashADEventListener;
        private SplashLogoViewCreater splashLogoViewCreater;
        /**
         * Zero means unset; create() replaces it with the 200 ms default, since the setter itself
         * rejects anything below 100.
         */
        private long splashFullscreenLogoShowTime = 0;
        /**
         * Maps a SplashType value to its controller: first filled by an adapter, then completed
         * with defaults by create().
         */
        private Hashtable<Integer, SplashADViewControlerBase> splashAdViewSet = new Hashtable<>();
        /**
         * When false, start() dismisses immediately and no data request is made.
         */
        private boolean isEnableSplash = true;
        private String splashUrl = "https://launch-api.example/app-launch-event";

        public Builder(Activity activity) {
            mActivity = activity;
        }
        public Builder setEnableSplash(boolean enableSplash) {
            isEnableSplash = enableSplash;
            return this;
        }
        public Builder setSplashUrl(String url) {
            // A null or empty URL keeps the current value instead of clearing it.
            if (!TextUtils.isEmpty(url)) {
                splashUrl = url;
            }
            return this;
        }

        /**
         * 设置闪屏监听
         *
         * @param listener
         * @return
         */
        public Builder setSplashShowListener(SplashADShowListener listener) {
            splashShowListener = listener;
            return this;
        }

        /**
         * 设置闪屏容器
         *
         * @param container
         * @return
         */
        public Builder setSplashContainer(ViewGroup container) {
            mContainer = container;
            return this;
        }

        /**
         * 设置闪屏点击事件
         *
         * @param listener
         * @return
         */
        public Builder setSplashADClickListener(SplashADClickListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException("splashClickListener error: listener null");
            }
            splashClickListener = listener;
            return this;
        }


        /**
         * 设置splash跳过点击事件
         *
         * @param listener
         * @return
         */
        public Builder setSplashADSkipClickListener(SplashADSkipClickListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException("SplashADSkipClickListener error: listener null");
            }
            splashSkipClickListener = listener;
            return this;
        }


        /**
         * 设置闪屏关键事件 关键事件包含 splash显示 splash点击  splash跳过点击
         *
         * @param listener
         * @return
         */
        public Builder setSplashADEventListener(SplashADEventListener listener) {
            if (listener == null) {
                throw new IllegalArgumentException("SplashADEventListener error: listener null");
            }
            splashADEventListener = listener;
            return this;
        }

        /**
         * 创建闪屏背景和logo
         *
         * @param creater
         * @return
         */
        public Builder setSplashLogoViewCreater(SplashLogoViewCreater creater) {
            if (creater == null) {
                throw new IllegalArgumentException("splashClickEvent error: clickEvent null");
            }
            splashLogoViewCreater = creater;
            return this;
        }

        /**
         * 闪屏首页展示时间 默认200ms 不能小于100ms 且一般不超过1000ms，否则看着会觉得很闪
         *
         * @param mSplashFullscreenLogoShowTime
         * @return
         */
        public Builder setSplashFullscreenLogoShowTime(long mSplashFullscreenLogoShowTime) {
            // The limit is inclusive: 100 is accepted and 99 throws.
            if (mSplashFullscreenLogoShowTime < 100) {
                throw new IllegalArgumentException("splashFirstShowTime 必须大于100毫秒");
            }
            this.splashFullscreenLogoShowTime = mSplashFullscreenLogoShowTime;
            return this;
        }

        /**
         * 设置自定义的type1、type2广告View，未提供的类型在create时用默认的补齐
         */
        public Builder setSplashViewAdAdapter(SplashViewAdAdapter adAdapter) {
            if (adAdapter == null) {
                throw new IllegalArgumentException("adAdapter 不能设置为null");
            }
            // Clearing makes a second adapter call replace the first. Only type1 and type2 are
            // requested, so type3 always gets the default controller.
            splashAdViewSet.clear();
            SplashADViewControlerBase splashAd = adAdapter.getSplashViewAd(SplashType.type1);
            if (splashAd != null) {
                splashAdViewSet.put(SplashType.type1, splashAd);
            }
            splashAd = adAdapter.getSplashViewAd(SplashType.type2);
            if (splashAd != null) {
                splashAdViewSet.put(SplashType.type2, splashAd);
            }
            MLog.d("setSplashViewAdAdapter:" + splashAdViewSet.size());
            return this;
        }

        /**
         * Runs inside create() after the logo-creator check, so the creator is non-null here. Only
         * missing types are built, and each default type2 or type3 controller needs a non-null
         * bottom logo view for its type.
         */
        private void complementSplashAdSet() {
            //如果没有type1的splash广告View,则设置默认的 type1的动画没有logo信息 所以直接设置默认的就好
            if (!splashAdViewSet.containsKey(SplashType.type1)) {
                splashAdViewSet.put(SplashType.type1, new SplashADViewControlerType1(mActivity));
            }
            //如果没有type2的splash广告View,用默认的 type2 - 3的动画都需要logo信息 所以要校验logo是否为null
            if (!splashAdViewSet.containsKey(SplashType.type2)) {
                View logoview = null;
                if (splashLogoViewCreater != null) {
                    logoview = splashLogoViewCreater.creatSplashButtomLogoView(SplashType.type2);
                }
                if (logoview==null){
                    throw new IllegalArgumentException("creatSplashButtomLogoView不可以返回null 请设置");
                }
                SplashADViewControlerBase splashAd = new SplashADViewControlerType2(mActivity, logoview);
                splashAdViewSet.put(SplashType.type2, splashAd);
            }
            //如果没有type3的splash广告View,用默认的 type2 - 3的动画都需要logo信息 所以要校验logo是否为null
            if (!splashAdViewSet.containsKey(SplashType.type3)) {
                View logoview = null;
                if (splashLogoViewCreater != null) {
                    logoview = splashLogoViewCreater.creatSplashButtomLogoView(SplashType.type3);
                }
                if (logoview==null){
                    throw new IllegalArgumentException("creatSplashButtomLogoView不可以返回null 请设置");
                }
                SplashADViewControlerBase splashAd = new SplashADViewControlerType3(mActivity, logoview);

                splashAdViewSet.put(SplashType.type3, splashAd);
            }
        }

        /**
         * 创建flashAD
         *
         * @return
         */
        public SplashControl create() {
            // Checks run in order (container, show listener, logo creator) and throw on the first
            // missing one. complementSplashAdSet can still throw afterwards if a bottom logo view
            // is null.
            if (mContainer == null) {
                throw new IllegalArgumentException("create error: 没有设置闪屏container");
            }
            if (splashShowListener == null) {
                throw new IllegalArgumentException("create error: 没有设置闪屏监听器 请使用setSplashShowListener进行设置");
            }
            if (splashLogoViewCreater == null) {
                throw new IllegalArgumentException("create error: 没有设置app logo界面 请使用setSplashLogoViewCreater进行设置");
            }
            if (splashFullscreenLogoShowTime == 0) {
                splashFullscreenLogoShowTime = DEFAULT_SPLASH_FULLSCREEN_LOGO_SHOW_TIME;
            }
            complementSplashAdSet();
            return new SplashControl(this);
        }

        /**
         * Returning null for a type leaves that type to be filled with its default controller in
         * create().
         */
        public interface SplashViewAdAdapter {
            SplashADViewControlerBase getSplashViewAd(Integer type);
        }

    }

}
