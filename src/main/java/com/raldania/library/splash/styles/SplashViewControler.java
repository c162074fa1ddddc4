/*
 * Builds a root FrameLayout with two full-size layers: a logo layer and an ad layer that is added
 * second, so it draws on top. The constructor builds both layers at once. showSplashFullScreenLogo
 * replaces the logo layer's content, shows it, and hides the ad layer. showSplashAd replaces the
 * ad layer's content and makes it visible, leaving the logo layer as it was. Each show call
 * removes the layer's previous view first, so each layer holds at most one child.
 */
package com.raldania.library.splash.styles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashViewControler {

    private Context ctx;
    private FrameLayout rootView,rl_splash_logo,rl_splash_ad;

    public SplashViewControler(Context context) {
        this.ctx = context;
        init();
    }

    private void init(){
        rootView = new FrameLayout(ctx);

        rl_splash_logo = new FrameLayout(ctx);
        rl_splash_ad = new FrameLayout(ctx);


        rootView.addView(rl_splash_logo,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the logo layer, so the ad layer draws above it.
        rootView.addView(rl_splash_ad,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //显示闪屏全屏复杂背景Logo
    public void showSplashFullScreenLogo(View view) {
        rl_splash_logo.removeAllViews();
        rl_splash_logo.addView(view,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rl_splash_logo.setVisibility(View.VISIBLE);
        rl_splash_ad.setVisibility(View.GONE);
    }

    /**
     * Leaves the logo layer's visibility unchanged, so a logo shown earlier stays underneath the
     * ad.
     */
    public void showSplashAd(View view){

        rl_splash_ad.removeAllViews();
        rl_splash_ad.addView(view,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rl_splash_ad.setVisibility(View.GONE);
        rl_splash_ad.setVisibility(View.VISIBLE);
    }

    public View getView(){
        return rootView;
    }
}
