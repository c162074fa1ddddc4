/*
 * Android service with no bind interface: onBind returns null, so a bind request receives no
 * IBinder.
 */
package com.raldania.gongchengbing.gcb.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class PushService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startPushController() {
    }
}
