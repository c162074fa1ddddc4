/*
 * Single-method callback receiving the SplashBean whose skip control was pressed.
 */
package com.raldania.library.splash.listeners;

import com.raldania.library.splash.model.SplashBean;

//闪屏广告点击了跳过
public interface SplashADSkipClickListener {
    void onClick(SplashBean bn);
}
