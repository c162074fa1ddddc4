/*
 * Settings screen that shows the login state and a version string. Each tapped entry goes to its
 * target: logout after confirmation, the store listing, or the feedback, contact or protocol
 * screens. The public methods that take a View match the signature a layout's onClick attribute
 * requires.
 */
package com.raldania.gongchengbing.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.ActivitySettingBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.dailog.ConfirmDialog;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.umeng.Push;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.library.views.dialog.DialogInterface;

public class SettingActivity extends XActivity {
    ActivitySettingBinding settingBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initView();
    }

    private void initView() {
        initToolBar(settingBinding.toolView.toolBar, "设置", true);
        // The binding variables drive the layout. isLogin is read once here, so it reflects the
        // session when the screen was created.
        settingBinding.setIsLogin(Session.isLogin());
        settingBinding.setVersion("4.5.7");
    }

    /**
     * Nothing happens until the user confirms. Then the push alias is removed, the session is
     * ended and cookies are cleared before navigating home.
     */
    public void onLogOutClick(View view) {
        new ConfirmDialog(this, "您确定退出当前用户吗？", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                Push.deleteUmengAlias();
                Session.logOut();
                HttpIndex.clearCookie();
                HomeRoute.goHomeActivity(SettingActivity.this);
            }
        });
    }

    /**
     * Opens this app's page through a market: URI. If no activity can handle it, startActivity
     * throws, the broad catch only prints the trace, and the tap does nothing visible.
     */
    public void rateClick(View view) {
        try {
            Uri uri = Uri.parse("market://details?id=" + App.getInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void feedBackClick(View view){
        UserRoute.startFeedBack(this);
    }

    public void contactGcbClick(View view){
        UserRoute.startContactGcb(this);
    }

    public void protocolClick(View view){
        InnerWebRoute.startProtocol(this);
    }
}
