package com.raldania.gongchengbing.update.model;

import android.app.Activity;

import com.lzy.okgo.model.HttpParams;
import com.raldania.library.utils.PackageHelper;

import java.io.Serializable;

/**
 * Version information. Built locally (buildPost) it describes the installed app and is sent as
 * the query of the update check; parsed from the reply it describes the newest release.
 */
public class UpdateDetail implements Serializable {
    private static final String APP_TYPE = "android";

    private int version_code;
    private String version_name;
    private String alert_text;
    private String download_url;
    private boolean force_update;

    public UpdateDetail() {
    }

    /**
     * Fills in the installed app's version code.
     */
    public void buildPost(Activity activity) {
        version_code = new PackageHelper(activity.getApplicationContext()).getLocalVersionCode();
    }

    /**
     * Query of the update check: app_type=android&version_code=N.
     */
    public HttpParams postParams() {
        HttpParams params = new HttpParams();
        params.put("app_type", APP_TYPE);
        params.put("version_code", version_code);
        return params;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getAlert_text() {
        return alert_text;
    }

    public void setAlert_text(String alert_text) {
        this.alert_text = alert_text;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }
}
