/*
 * Abstract contract for a splash ad layout. init builds the view. The setters then fill it with an
 * image, text data or a Lottie file, and wire the click and skip handlers. getView returns the
 * root for the caller to place. The subclasses' setters dereference views created in init, so init
 * must run first.
 */
package com.raldania.library.splash.styles;

import android.view.View;

import com.raldania.library.splash.model.SplashBean;

public abstract class SplashADViewControlerBase {

    public abstract void init();

    //显示广告图片
    public abstract void setSplashAdImage(String imgUrl);

    //显示广告字符串
    public abstract void setSplashAdData(SplashBean bn);

    //显示Lottie动画
    public abstract void setSplashLottie(String anim_file);

    public abstract void setSplashAdClick(View.OnClickListener clickListener);

    public abstract void setSkipClick(View.OnClickListener skipClick);

    public abstract void setSkipDismiss();

    public abstract void setSkipButtonText(String skipText);

    public abstract View getView();

}
