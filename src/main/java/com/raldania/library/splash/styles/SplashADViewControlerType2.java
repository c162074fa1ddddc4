/*
 * Shows a large ad image over a bottom logo band. The constructor only stores the context and an
 * optional logo view. init inflates view_splash_type2, finds the skip button, ad image and logo
 * container, builds the fade-in options, and, when a logo view was given, sizes it from the screen
 * width and adds it to the container. The remaining setters match the full-screen variant: the
 * image comes from the shared ImageLoader, clicks go to the ad image, and the skip button can be
 * relabelled or hidden.
 */
package com.raldania.library.splash.styles;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.raldania.R;
import com.raldania.library.splash.model.SplashBean;

/***********************************************
 * 上面一部分展示一张比较大的图片，下面为底部LOGO
 **********************************************/
public class SplashADViewControlerType2 extends SplashADViewControlerBase {

    private Context ctx;
    private TextView btn_skip;
    private ImageView iv_splash_ad;
    private FrameLayout fl_splash_logo;
    private View logoView;
    private View rootView;
    private DisplayImageOptions displayImageOptions;

    //此项目底部所加的logoView
    public SplashADViewControlerType2(Context context, View bottomLogoView) {
        this.ctx = context;
        // The logo view may be null; it is attached in init, not here.
        this.logoView = bottomLogoView;
    }

    @Override
    public void init() {
        rootView = View.inflate(ctx, R.layout.view_splash_type2, null);
        btn_skip = (TextView) rootView.findViewById(R.id.btn_skip);
        iv_splash_ad = (ImageView) rootView.findViewById(R.id.iv_splash_ad);
        fl_splash_logo = (FrameLayout) rootView.findViewById(R.id.fl_splash_logo);
        displayImageOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(400))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // A null logo view leaves fl_splash_logo empty.
        if (logoView != null) {
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            int w_screen = dm.widthPixels;
            // The logo band is two fifths of the screen width, with the multiplication done before
            // the integer division; for example, 1080 px wide gives 2*1080/5 = 432 px tall, at
            // full screen width.
            int h_logo = 2 * w_screen / 5;
            logoView.setLayoutParams(new FrameLayout.LayoutParams(w_screen, h_logo));
            // addView throws IllegalStateException if the logo view already has a parent, so init
            // must not attach the same logo view twice.
            fl_splash_logo.addView(logoView);
        }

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
     * No-op, because this layout uses a static image.
     */
    @Override
    public void setSplashLottie(String anim_file) {

    }

    @Override
    public void setSkipButtonText(String skipText) {
        btn_skip.setText(skipText);
    }

    @Override
    public void setSplashAdClick(View.OnClickListener clickListener) {
        // Clicks are wired to the ad image only; taps on the logo band are not.
        iv_splash_ad.setOnClickListener(clickListener);
    }

    @Override
    public void setSkipClick(View.OnClickListener skipClick) {
        btn_skip.setOnClickListener(skipClick);
    }

    @Override
    public void setSkipDismiss() {
        btn_skip.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

}
