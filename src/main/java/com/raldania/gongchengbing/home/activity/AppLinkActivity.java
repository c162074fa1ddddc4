/*
 * Routes an incoming link by its "url" query parameter. A value containing "machine" or "tenant"
 * opens that detail screen for the id at the end of the value, and anything else opens the home
 * screen. The activity finishes itself in every case.
 */
package com.raldania.gongchengbing.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.tenant.model.Tenant;

/**
 * description: 本类用于接受外部url
 */

public class AppLinkActivity extends XActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String url = uri.toString();
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String targetUrl = uri.getQueryParameter("url");

            // A missing or empty "url" parameter, like a link with no data at all, opens the home
            // screen.
            if (TextUtils.isEmpty(targetUrl)) {
                startMain();
            } else if (targetUrl.contains("machine")) {
                // Only the trailing digits make the id, as in "x.com/machine/7?a=1" giving 7. The
                // Machine passed on carries nothing but that id.
                int id = idAtEnd(targetUrl);
                Machine machine = new Machine();
                machine.id = id;
                MachineRoute.startMachineDetail(this, machine);
            } else if (targetUrl.contains("tenant")) {
                int id = idAtEnd(targetUrl);
                Tenant tenant = new Tenant();
                tenant.id = id;
                TenantRoute.startTenantDetailActivity(this, tenant);
            } else {
                startMain();
            }
        } else {
            startMain();
        }
        // Runs after every branch has started its target, so this routing screen closes straight
        // away.
        finish();
    }

    /**
     * Any query, fragment and trailing slash are dropped, then everything up to the last non-digit
     * is removed, so ".../machine/42" gives 42 whatever digits the host and port have.
     */
    private static int idAtEnd(String url) {
        return Integer.parseInt(url.replaceAll("[?#].*", "").replaceAll("/+$", "").replaceAll(".*\\D", ""));
    }

    private void startMain() {
        HomeRoute.goHomeActivity(this);
    }
}
