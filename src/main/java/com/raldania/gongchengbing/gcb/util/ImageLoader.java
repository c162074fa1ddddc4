/*
 * Wraps the library's Fresco-based loader as one lazily created instance and adds shortcuts that
 * fill in the image resource slots, defaulting all three to R.mipmap.ic_picture. The static
 * loadImage overloads go through getInstanse, so callers never construct the loader; the round and
 * radius helpers are instance methods reached the same way.
 */
package com.raldania.gongchengbing.gcb.util;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.library.utils.loader.FrescoImageLoader;

public class ImageLoader extends FrescoImageLoader {
    private static ImageLoader imageLoader;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ImageLoader getInstanse() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String urlString) {
        getInstanse().displayImage(context,urlString, simpleDraweeView, R.mipmap.ic_picture, R.mipmap.ic_picture, R.mipmap.ic_picture);
    }
    /**
     * One resource id is passed for all three image slots of displayImage.
     */
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String urlString, int defultResId) {
        getInstanse().displayImage(context,urlString, simpleDraweeView, defultResId, defultResId, defultResId);
    }

    /**
     * defultResId fills the first two slots and err fills only the last one.
     */
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String urlString, int defultResId,int err) {
        getInstanse().displayImage(context,urlString, simpleDraweeView, defultResId, defultResId, err);
    }

    /**
     * Same default resource in every slot as the single-argument loadImage, but drawn with the
     * base class's round display.
     */
    public void displayRoundImage(Context ctx,SimpleDraweeView img, String urlString) {
        displayRoundImage(ctx,img, urlString, R.mipmap.ic_picture, R.mipmap.ic_picture, R.mipmap.ic_picture);
    }

    /**
     * Delegates to the base class's radius variant with the same default resource in every slot.
     */
    public void loadRadiusImage(Context context,SimpleDraweeView imageView, String path) {
        displayImageWithRadius(context,imageView,path,R.mipmap.ic_picture, R.mipmap.ic_picture, R.mipmap.ic_picture);
    }


}
