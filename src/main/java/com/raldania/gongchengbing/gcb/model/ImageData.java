/*
 * Holds one image that may come from several sources, and loadImage shows it in an ImageView by
 * taking the first source present in a fixed order: drawable, resource id, Uri, URL string, picker
 * ImageItem path, and finally the no-image placeholder. Glide loads go through the application
 * instance with full disk caching, fitCenter and the same placeholder.
 */
package com.raldania.gongchengbing.gcb.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.bean.ImageItem;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.library.utils.XString;

public class ImageData {

    public String path;

    public Uri uri;

    public Drawable src;

    public int srcId;

    public ImageItem imageItem;

    public String unitName;

    public String url;

    public void loadImage(Context context, ImageView image) {

        // Clearing first cancels any Glide load still pending for this view, so a slow earlier
        // load cannot overwrite the image set below when the view is reused.
        Glide.clear(image);

        if (src != null) {
            image.setImageDrawable(src);
        }
        else if (srcId != 0) {
            image.setImageResource(srcId);
        }
        else if (uri != null) {
            Glide.with(App.getInstance())
                    .load(uri)
                    .placeholder(R.mipmap.no_iamge)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(image);
        }
        else if (!XString.IsEmpty(url)) {
            Glide.with(App.getInstance())
                    .load(url)
                    .placeholder(R.mipmap.no_iamge)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(image);
        }
        else if (imageItem != null) {

            Glide.with(App.getInstance())
                    .load(imageItem.path)
                    .placeholder(R.mipmap.no_iamge)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(image);

        }
        else {
            image.setImageResource(R.mipmap.no_iamge);
        }
    }
}
