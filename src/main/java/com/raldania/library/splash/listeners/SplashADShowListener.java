/*
 * Callback pair marking when the splash appears and when it finishes.
 */
package com.raldania.library.splash.listeners;

public interface SplashADShowListener {

    //启动页闪屏展现了
    void onSplashShow();

    //闪屏结束 可以进入应用了
    void onSplashDismissed();
}
