/*
 * Single-method callback that hands the clicked splash entry's bean to its implementer.
 */
package com.raldania.library.splash.listeners;

import com.raldania.library.splash.model.SplashBean;

//闪屏广告被点击了

public interface SplashADClickListener {
    void onClick(SplashBean bn);
}
