/*
 * Hosts the subscription list fragment under a toolbar, with an add button that opens the
 * add-subscription screen. switchStatus(true) dims and disables the add button and shows the
 * bottom info view, and switchStatus(false) restores the button and hides that view. switchStatus
 * is public and is not called anywhere in this class.
 */
package com.raldania.gongchengbing.message.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivitySuscribeBinding;
import com.raldania.gongchengbing.gcb.base.XFragmentActivity;
import com.raldania.gongchengbing.message.MessageRoute;

/***
 * 订阅列表
 */

public class SubscribeListActivity extends XFragmentActivity{
    ActivitySuscribeBinding dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_suscribe);
        initViews();
    }

    private void initViews(){
        initToolBar(dataBinding.toolbarView.toolBar, "求租订阅", true);
        // The list fragment from MessageRoute is put into R.id.content with replace, so it takes
        // the place of whatever was there.
        FM.beginTransaction().replace(R.id.content, MessageRoute.getSubscribeListFragment()).commit();
    }

    public void onAddClick(View view){
        MessageRoute.startAddSubscribe(this);
    }

    public void switchStatus(boolean max){
        // When max is true the add row stops taking taps, its text dims to translucent white and
        // the disabled image is shown. When max is false, INVISIBLE hides the info view but keeps
        // its space.
        if(max){
            dataBinding.subBottomInfo.setVisibility(View.VISIBLE);
            dataBinding.subClickText.setTextColor(Color.parseColor("#60FFFFFF"));
            dataBinding.addNewSub.setClickable(false);
            dataBinding.subClickImage.setImageResource(R.mipmap.add_subscribe_btn_dis);
        }else{
            dataBinding.addNewSub.setClickable(true);
            dataBinding.subClickText.setTextColor(Color.parseColor("#FFFFFF"));
            dataBinding.subBottomInfo.setVisibility(View.INVISIBLE);
            dataBinding.subClickImage.setImageResource(R.mipmap.add_subscribe_btn);
        }
    }
}
