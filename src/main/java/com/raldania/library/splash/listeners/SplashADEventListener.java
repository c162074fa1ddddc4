/*
 * Three-method callback for splash ad skip, click and show events, each receiving the entry's
 * SplashBean.
 */
package com.raldania.library.splash.listeners;

import com.raldania.library.splash.model.SplashBean;

public interface SplashADEventListener {

    //闪屏广告点击了跳过
    void onAdSkipClickEvent(SplashBean bn,int skipNumber);

    //闪屏广告被点击
    void onAdClickEvent(SplashBean bn);

    //闪屏广告被展示
    void onAdShowEvent(SplashBean bn);

}
