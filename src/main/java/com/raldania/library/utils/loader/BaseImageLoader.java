/*
 * Declares the operations callers use to put an image into a SimpleDraweeView, with background,
 * loading and failure drawables, optional rounding or tap-to-retry, plus clearing the in-memory
 * image cache. Implementations must also be Serializable.
 */
package com.raldania.library.utils.loader;

import android.content.Context;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;

/**
 * 图片加载器接口，图片加载
 */

public interface BaseImageLoader extends Serializable {

    void displayImage(Context context, String path, SimpleDraweeView imageView, int bgImgRes, int loadingImgRes, int errorImgRes);

    void dispalyImageWithRoundParams(Context ctx, RoundingParams roundingParams, SimpleDraweeView view, String imageUrl, int defaultImgRes, int loadingRes, int errorImgRes);

    void displayImageRetryEnable(Context ctx, SimpleDraweeView view, String imageUrl, int errorResId);

    void clearMemoryCache();

}
