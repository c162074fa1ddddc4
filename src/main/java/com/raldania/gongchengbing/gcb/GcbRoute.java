/*
 * Opens ActivityImage: it encodes the image list to JSON with XJson and passes that string and the
 * starting page index as Intent extras, which ActivityImage.onCreate reads back.
 */
package com.raldania.gongchengbing.gcb;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.gcb.activity.ActivityImage;
import com.raldania.gongchengbing.gcb.model.ListImageData;
import com.raldania.gongchengbing.gcb.util.XJson;

public class GcbRoute {
    public static void startImageActivity(Activity activity, ListImageData imageData, int pos) {
        Intent intent = new Intent(activity, ActivityImage.class);
        intent.putExtra(ActivityImage.INTENT_IMAGES, XJson.EncodeJsonString(imageData));
        intent.putExtra(ActivityImage.INTENT_IMAGE_POS, pos);

        activity.startActivity(intent);
    }
}
