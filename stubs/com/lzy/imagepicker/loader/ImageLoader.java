/*
 * Stand-in for ImagePicker 0.x (com.lzy.imagepicker): the app supplies the thumbnail loader that
 * ImageGridActivity draws its grid with.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
