/*
 * Plays a Lottie animation above a bottom logo band. It reuses the type2 layout, but treats its ad
 * view as a LottieAnimationView. init also sizes the logo band from the screen height.
 * setSplashLottie fetches the animation file through OkGo, using a cached copy when one exists.
 * Both the cache path and the network path hand the file to showFile, which parses it into a
 * composition and sets it on the view. Ad clicks and static images are not supported: their
 * setters are empty.
 */
package com.raldania.library.splash.styles;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.raldania.R;
import com.raldania.library.splash.model.SplashBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

public class SplashADViewControlerType3 extends SplashADViewControlerBase {
    private static final String LOTTIE_PATH = "/Raldania/Commander/";
    private Context ctx;
    private TextView btn_skip;
    private LottieAnimationView iv_splash_ad;
    private FrameLayout fl_splash_logo;
    private View logoView;
    private View rootView;

    public SplashADViewControlerType3(Context context,View bottomLogoView) {
        this.ctx = context;
        this.logoView = bottomLogoView;
    }


    @Override
    public void init() {
        // Reuses the type2 layout. The cast below requires its iv_splash_ad to be a
        // LottieAnimationView; otherwise init throws ClassCastException.
        rootView = View.inflate(ctx, R.layout.view_splash_type2, null);
        btn_skip = (TextView) rootView.findViewById(R.id.btn_skip);
        iv_splash_ad = (LottieAnimationView) rootView.findViewById(R.id.iv_splash_ad);
        fl_splash_logo = (FrameLayout) rootView.findViewById(R.id.fl_splash_logo);

        if(logoView!=null){
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            int h_screen = dm.heightPixels;
            // The logo band is 20% of the screen height at full width; for example, 1920 px tall
            // gives (int)(0.2f*1920) = 384 px.
            int h_logo = (int) (0.2f * h_screen);

            logoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h_logo));

            // addView throws IllegalStateException if the logo view already has a parent, so the
            // same logo view can be attached only once.
            fl_splash_logo.addView(logoView);
        }
    }

    /**
     * No-op, because this layout shows an animation rather than an image.
     */
    @Override
    public void setSplashAdImage(String imgUrl) {

    }

    @Override
    public void setSplashAdData(SplashBean bn) {

    }

    @Override
    public void setSplashLottie(String anim_file) {
        // IF_NONE_CACHE_REQUEST uses a cached file when one exists and requests the network only
        // otherwise.
        GetRequest getRequest = OkGo.<File>get(anim_file)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        getRequest.execute(new FileCallback() {

            // Network path, taken when there was no cached copy.
            @Override
            public void onSuccess(File file, Call call, Response response) {
                 showFile(file);
            }
            // Cache-hit path; it shows the file in the same way as the network path.
            @Override
            public void onCacheSuccess(File file, Call call) {
                super.onCacheSuccess(file, call);
                showFile(file);
            }

            @Override
            public File convertSuccess(Response response) throws Exception {
                return super.convertSuccess(response);
            }

            // The error goes only to the default handling, so the animation view stays empty.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * A null file is ignored. Otherwise the composition is parsed from the file stream, and the
     * callback sets it on the view once loading finishes.
     */
    private void showFile(File file){
        if(file!=null){
            try {
                InputStream inputStream =new FileInputStream(file);
                LottieComposition.Factory.fromInputStream(ctx, inputStream,new OnCompositionLoadedListener(){

                    @Override
                    public void onCompositionLoaded(LottieComposition composition) {
                        iv_splash_ad.setComposition(composition);
                    }
                });

            } catch (FileNotFoundException e) {
                // A missing file is only logged, and nothing is shown.
                e.printStackTrace();
            }

        }


    }

    @Override
    public void setSkipButtonText(String skipText) {
        btn_skip.setText(skipText);
    }

    /**
     * No-op, so in this layout only the skip button responds to taps.
     */
    @Override
    public void setSplashAdClick(View.OnClickListener clickListener) {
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
