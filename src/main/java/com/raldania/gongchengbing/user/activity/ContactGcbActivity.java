/*
 * Shows the contact page: the toolbar gets its title with the back option enabled, the service
 * label is filled from AppConfigServer's get400Phone(), and a tap handler dials the number in that
 * label.
 */
package com.raldania.gongchengbing.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityContactGcbBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;

public class ContactGcbActivity extends XActivity {
    ActivityContactGcbBinding gcbBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gcbBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_gcb);
        initView();
    }

    private void initView(){
        initToolBar(gcbBinding.toolbarView.toolBar,"联系我们",true);
        gcbBinding.serviceNum.setText(AppConfigServer.singleton().get400Phone());
    }


    public void serviceNumCall(View view) {
        // Reads the number back from the label rather than from the config, so the number dialled
        // is whatever the label currently shows.
        callPhone(gcbBinding.serviceNum.getText().toString());

    }

}
