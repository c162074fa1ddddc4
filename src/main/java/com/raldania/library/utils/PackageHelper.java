package com.raldania.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageHelper {

    private Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * versionCode of the installed package, or 0 when the package manager cannot find it.
     */
    public int getLocalVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Android release name, for example "7.1.1".
     */
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getPhoneModel() {
        return Build.MODEL;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
