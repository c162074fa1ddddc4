/*
 * Shows the user's rental requests in a single fragment placed into the content container, with a
 * button to post a new request. When the screen is opened with intent_from_release set, it first
 * shows a release-success dialog. That dialog's OK button reopens the posting screen with true and
 * then closes the dialog.
 */
package com.raldania.gongchengbing.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityMyTenantBinding;
import com.raldania.gongchengbing.gcb.base.XFragmentActivity;
import com.raldania.gongchengbing.gcb.dailog.ReleaseSuccessDialog;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.user.UserRoute;

public class MyTenantActivity extends XFragmentActivity {
    ActivityMyTenantBinding tenantBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tenantBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_tenant);
        initViews();
    }

    private void initViews() {
        initToolBar(tenantBinding.toolBar, "我的求租", true);
        showReleaseSuccessDialog();
        // replace removes whatever fragment already sits in R.id.content before adding the one
        // from UserRoute, so the container ends up holding a single fragment.
        FM.beginTransaction().replace(R.id.content, UserRoute.getMyTenantFragment()).commit();
    }

    private void showReleaseSuccessDialog() {
        // Defaults to false, so a normal launch shows no dialog.
        boolean fromRelease = getIntent().getBooleanExtra("intent_from_release", false);
        if (fromRelease) {
            ReleaseSuccessDialog dialog = new ReleaseSuccessDialog(this);
            dialog.SetContent(L.S(R.string.release_success_inquiry));
            dialog.SetOkListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    TenantRoute.startPostTenantActivity(MyTenantActivity.this, true);
                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    public void onPostTenantClick(View view) {
        // Opens the posting screen without the true flag that the dialog path passes.
        TenantRoute.startPostTenantActivity(this);
    }
}
