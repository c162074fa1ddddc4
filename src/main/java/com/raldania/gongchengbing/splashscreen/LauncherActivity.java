/*
 * Runs the launch splash. It inflates the launcher layout and checks the intent. If the intent
 * carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at once. Otherwise it initialises
 * resources, builds a SplashControl over the splash container and starts it. The activity is both
 * the show listener and the logo view creator, so the control calls back into it for logo views
 * and for show and dismiss events. When the control reports dismissal, the activity routes to home
 * with the splash transition animations.
 */
package com.raldania.gongchengbing.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.source.resource.ResourceManager;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.library.splash.SplashControl;
import com.raldania.library.splash.listeners.SplashADClickListener;
import com.raldania.library.splash.listeners.SplashADEventListener;
import com.raldania.library.splash.listeners.SplashADShowListener;
import com.raldania.library.splash.listeners.SplashADSkipClickListener;
import com.raldania.library.splash.listeners.SplashLogoViewCreater;
import com.raldania.library.splash.model.SplashBean;
import com.raldania.library.utils.log.MLog;

public class LauncherActivity extends XActivity implements SplashADShowListener, SplashLogoViewCreater {
    private SplashControl splash;//闪屏页业务控制类
    private ViewGroup container;//闪屏页容器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);

        // An existing task brought forward with this flag should not replay the splash, so the
        // activity finishes without building or starting SplashControl.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setStatusBarTranslucent(true);

            initResource();

            // The container must be looked up before the builder runs, because the control
            // receives it through setSplashContainer.
            container = (ViewGroup) this.findViewById(R.id.splash_container);

            // The skip and click listeners below only log the bean id, and the event listener
            // callbacks are empty.
            splash = new SplashControl.Builder(this)
                    .setSplashContainer(container)
                    .setSplashShowListener(this)
                    .setSplashLogoViewCreater(this)
                    .setSplashADSkipClickListener(new SplashADSkipClickListener() {
                        @Override
                        public void onClick(SplashBean splashBean) {
                            MLog.e("自定义skip回调生效：" + splashBean.getId());
                        }
                    }).setSplashADClickListener(new SplashADClickListener() {
                        @Override
                        public void onClick(SplashBean splashBean) {
                            MLog.e("自定义点击回调生效：" + splashBean.getId());
                        }
                    }).setSplashADEventListener(new SplashADEventListener() {
                        @Override
                        public void onAdShowEvent(SplashBean splashBean) {
                            //渠道或者全屏广告展示时
                        }

                        @Override
                        public void onAdSkipClickEvent(SplashBean splashBean, int surplusTime) {
                            //渠道或者全屏广告点击skip时
                        }

                        @Override
                        public void onAdClickEvent(SplashBean splashBean) {
                            //渠道或者全屏广告点击时
                        }
                    }).create();
            // start() is called only after create(), and only on the path that did not finish.
            splash.start();
        }
    }

    @Override
    public void onSplashShow() {
        MLog.d("onSplashShow 方法回调 通知app开始执行闪屏");
    }

    @Override
    public void onSplashDismissed() {
        // Runs when the control reports the splash is gone. The in/out animations are applied to
        // the transition that follows the home route call.
        HomeRoute.goHomeActivity(this);
        this.overridePendingTransition(R.anim.activity_splash_in, R.anim.activity_splash_out);
        MLog.d("onSplashDismissed 方法回调 通知app可以跳转到首页");
    }

    private void initResource() {
        ResourceManager.innerInit();
    }

    @Override
    public View creatSplashFullscreenLogoView() {
        // Inflated with a null root, so the caller decides where and how the view is attached.
        return View.inflate(this, R.layout.view_splash_logo, null);
    }

    @Override
    public View creatSplashButtomLogoView(int adSource) {
        return View.inflate(this, R.layout.view_splash_logo_bottom, null);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
