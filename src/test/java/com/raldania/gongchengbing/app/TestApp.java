package com.raldania.gongchengbing.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Host set-up for Robolectric, which uses a class named Test + the manifest's application class in its
 * place: the real App runs unchanged, once the package has the native library folder that Fresco's
 * SoLoader reads (a device always has one; Robolectric leaves it null).
 */
public class TestApp extends App {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ApplicationInfo info = getApplicationInfo();
        File lib = new File(info.dataDir, "lib");
        lib.mkdirs();
        info.nativeLibraryDir = lib.getAbsolutePath();
    }
}
