/*
 * Starts DownloadService with the update detail attached under VERSION_UPDATE, the key the service
 * reads back with getSerializableExtra in onStartCommand.
 */
package com.raldania.gongchengbing.update;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.update.model.UpdateDetail;

public class UpdateRoute {

    public final static String VERSION_UPDATE = "version_update";

    public static void startDownload(Activity activity, UpdateDetail updateDetail) {
        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra(VERSION_UPDATE, updateDetail);
        activity.startService(intent);
    }
}
