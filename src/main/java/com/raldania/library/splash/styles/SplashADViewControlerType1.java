/*
 * Shows a full-screen ad image with a skip button and no logo. init inflates view_splash_type1,
 * finds the skip text view and the ad image view, and builds the fade-in display options. The
 * setters then show an image through the shared ImageLoader, attach the click handlers, and set or
 * hide the skip text. getView returns the inflated root.
 */
package com.raldania.library.splash.styles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.raldania.R;
import com.raldania.library.splash.model.SplashBean;

/***********************************************
 * 全屏广告图片加跳过按钮，不含LOGO
 **********************************************/
public class SplashADViewControlerType1 extends SplashADViewControlerBase {

    private Context ctx;
    private TextView btn_skip;
    private ImageView iv_splash_ad;
    private View rootView;
    private DisplayImageOptions displayImageOptions;

    public SplashADViewControlerType1(Context context) {
        this.ctx = context;
    }

    /**
     * Must be called before any setter or getView; until then every view field and the display
     * options are null.
     */
    @Override
    public void init() {
        rootView = View.inflate(ctx, R.layout.view_splash_type1, null);
        btn_skip = (TextView) rootView.findViewById(R.id.btn_skip);
        iv_splash_ad = (ImageView) rootView.findViewById(R.id.iv_splash_ad);
        // 400 ms fade-in, with memory and disk caching, so displaying the same URL again can reuse
        // the earlier download.
        displayImageOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(400))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public void setSplashAdImage(String imgUrl) {
        ImageLoader.getInstance().displayImage(imgUrl, iv_splash_ad, displayImageOptions);
    }

    /**
     * No-op, because this layout has no text area.
     */
    @Override
    public void setSplashAdData(SplashBean bn) {

    }

    /**
     * No-op, because this layout shows only a static image.
     */
    @Override
    public void setSplashLottie(String anim_file) {

    }

    /**
     * The handler is attached to the ad image only, not to the whole root view.
     */
    @Override
    public void setSplashAdClick(View.OnClickListener clickListener) {
        iv_splash_ad.setOnClickListener(clickListener);
    }

    @Override
    public void setSkipClick(View.OnClickListener skipClick) {
        btn_skip.setOnClickListener(skipClick);
    }

    @Override
    public void setSkipDismiss() {
        // GONE also removes the button's space from the layout, not just its drawing.
        btn_skip.setVisibility(View.GONE);
    }

    @Override
    public void setSkipButtonText(String skipText) {
        btn_skip.setText(skipText);
    }

    @Override
    public View getView() {
        return rootView;
    }

}
