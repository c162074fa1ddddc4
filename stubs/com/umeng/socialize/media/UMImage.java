/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): an image given by its URL, used as the
 * thumbnail of a shared web page. Nothing is downloaded.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
