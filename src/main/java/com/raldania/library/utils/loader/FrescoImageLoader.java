/*
 * Loads images into Fresco SimpleDraweeViews. Each display method builds a new
 * GenericDraweeHierarchy from drawable resource ids, attaches it to the view, then hands the view
 * a URI so Fresco fetches and shows the image. The round and radius variants only prepare
 * RoundingParams and delegate to dispalyImageWithRoundParams. The retry variant also swaps in a
 * controller with tap-to-retry enabled. No state is kept between calls.
 */
package com.raldania.library.utils.loader;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * 图片加载器ImageLoader
 */

public class FrescoImageLoader implements BaseImageLoader {

    @Override
    public void displayImage(Context context, String path, SimpleDraweeView imageView, int bgImgRes, int loadingImgRes, int errorImgRes) {
        // Returns silently, leaving the view untouched, if the view is null or any of the three
        // resource ids is below 100.
        if (bgImgRes < 100 || loadingImgRes < 100 || errorImgRes < 100 || imageView == null){
            return;
        }
        // The background and the loading drawable come from separate resource ids; the failure and
        // loading drawables are center-cropped.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setBackground(ContextCompat.getDrawable(context,bgImgRes))
                .setFailureImage(ContextCompat.getDrawable(context, errorImgRes), ScalingUtils.ScaleType.CENTER_CROP)
                .setProgressBarImage(ContextCompat.getDrawable(context, loadingImgRes), ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // The hierarchy must be set before the URI so the placeholders are in place when loading
        // starts.
        imageView.setHierarchy(hierarchy);
        imageView.setImageURI(path);
    }

    public void diaplayLocalImage(Context context, String path, SimpleDraweeView imageView) {
        // A null or empty path is ignored. The view is not checked for null here.
        if (TextUtils.isEmpty(path)){
            return;
        }
        imageView.setImageURI(Uri.parse("file://" + path));
    }

    public void displayRoundImage(Context ctx, SimpleDraweeView view, String imageUrl,int defaultImgRes, int loadingRes, int errorImgRes) {
        // Round-as-circle crops the image to a circle that fits the view.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        dispalyImageWithRoundParams(ctx, roundingParams, view, imageUrl, defaultImgRes, loadingRes, errorImgRes);
    }

    public void displayImageWithRadius(Context ctx, SimpleDraweeView view, String imageUrl,int defaultImgRes, int loadingRes, int errorImgRes) {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setBorderWidth(0);
        // The border width is zero and each corner gets radius 4, in the order top-left,
        // top-right, bottom-right, bottom-left.
        roundingParams.setCornersRadii(4,4,4,4);
        dispalyImageWithRoundParams(ctx, roundingParams, view, imageUrl, defaultImgRes, loadingRes, errorImgRes);
    }

    @Override
    public void dispalyImageWithRoundParams(Context ctx, RoundingParams roundingParams, SimpleDraweeView view, String imageUrl, int defaultImgRes, int loadingRes, int errorImgRes){
        // Same hierarchy as displayImage plus the given rounding, but without the resource-id or
        // null-view checks, so a bad id or null view reaches Fresco or ContextCompat.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(ctx.getResources())
                .setBackground(ContextCompat.getDrawable(ctx,defaultImgRes))
                .setFailureImage(ContextCompat.getDrawable(ctx, errorImgRes), ScalingUtils.ScaleType.CENTER_CROP)
                .setProgressBarImage(ContextCompat.getDrawable(ctx, loadingRes), ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(roundingParams)
                .build();
        view.setHierarchy(hierarchy);
        view.setImageURI(imageUrl);
    }


    @Override
    public void displayImageRetryEnable(Context ctx, SimpleDraweeView view, String imageUrl, int errorResId) {
        // One resource id serves as background, failure, progress and retry drawable.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(ctx.getResources())
                .setBackground(ContextCompat.getDrawable(ctx, errorResId))
                .setFailureImage(ContextCompat.getDrawable(ctx, errorResId), ScalingUtils.ScaleType.CENTER_CROP)
                .setProgressBarImage(ContextCompat.getDrawable(ctx, errorResId), ScalingUtils.ScaleType.CENTER_CROP)
                .setRetryImage(ContextCompat.getDrawable(ctx, errorResId), ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        view.setHierarchy(hierarchy);
        view.setImageURI(imageUrl);
        // Passing the view's current controller lets Fresco reuse it. The new controller loads the
        // same URI and retries when the user taps a failed image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setTapToRetryEnabled(true)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }


    @Override
    public void clearMemoryCache() {
        // Only the memory caches are cleared. Disk caches are left as they are.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
    }

}
