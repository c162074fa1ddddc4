/*
 * Hooks that let the host app supply its own bottom and fullscreen logo views.
 */
package com.raldania.library.splash.listeners;

import android.view.View;

public interface SplashLogoViewCreater {

    //定义底部LOGO
    View creatSplashButtomLogoView(int width);

    //定义背景logo
    View creatSplashFullscreenLogoView();

}
