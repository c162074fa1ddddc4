/*
 * Asks a newly registered user for an optional referrer's phone number and sends it to the auth
 * repository. The number is held in an Auth object that the layout binds, and it is rebound on
 * each keystroke. Whether the user submits or skips, and whether the request succeeds or fails,
 * the flow ends on the home screen.
 */
package com.raldania.gongchengbing.auth.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthIndex;
import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.databinding.ActivityRecommenderBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.home.HomeRoute;
import com.raldania.gongchengbing.user.model.UserProfile;

public class RecommenderActivity extends XActivity {

    private ActivityRecommenderBinding binding;
    private Auth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommender);
        // Auth starts empty, and binding.setAuth is first called on the first text change rather
        // than here.
        auth = new Auth();
        initViews();
    }

    private void initViews() {
        binding.setEableEdit(true);
        initToolBar(binding.toolBarView.toolBar, "推荐人", true);
        binding.recommenderPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebinding the same auth after each edit makes the binding re-read it.
                binding.setAuth(auth);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    public void finishRecommend(View view) {
        // Sends the referrer's phone the field holds (bound to auth.phone), with no local check.
        AuthIndex.getRepo().referralCode(auth.getPhone(), new XApiCallBack<UserProfile>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserProfile response) {
                finish();
            }

            @Override
            public void onError(ApiError error) {
                finish();
            }

            // 无论推荐码提交成功与否都进入首页
            private void finish(){
                cancelLoadingDialog();
                HomeRoute.goHomeActivity(RecommenderActivity.this);
            }
        });

    }
    /**
     * Skipping goes to the home screen without sending any request.
     */
    public void noRecommenderClick(View view) {
        HomeRoute.goHomeActivity(this);
    }
}
