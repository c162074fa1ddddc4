/*
 * Lets the user send written feedback or call the service number. The send handler checks the
 * text, submits it through the user repository, and drives a loading dialog from the callback:
 * shown on start and dismissed on success or error. A successful send clears the input, so a
 * second tap does not resend the same text.
 */
package com.raldania.gongchengbing.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityFeedbackBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.user.UserIndex;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

public class FeedBackActivity extends XActivity {
    ActivityFeedbackBinding feedbackBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initView();
    }

    private void initView(){
        initToolBar(feedbackBinding.toolbarView.toolBar,"意见与反馈",true);
        feedbackBinding.serviceNum.setText(AppConfigServer.singleton().get400Phone());
    }


    public void serviceNumCall(View view){
        callPhone(feedbackBinding.serviceNum.getText().toString());
    }

    public void sendClick(View view) {
        String content = feedbackBinding.feedBackContent.getText().toString();
        // Blank input stops here with a prompt, and no request is made.
        if (XString.IsEmpty(content)){
            XToast.toast("请填写您的建议");
            return;
        }
        // The request is typed to return a UserProfile, but the result is never read; only success
        // or failure matters here.
        UserIndex.getRepo().feedBack(content, new XApiCallBack<UserProfile>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserProfile userProfile) {
                cancelLoadingDialog();
                XToast.toast("发送成功");
                feedbackBinding.feedBackContent.setText("");
            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                // Network failures get the shared network-error string, and the return keeps the
                // generic toast below from also showing.
                if (apiError.getCode() == ApiError.NET_WORK_ERROR){
                    XToast.toast(L.S(R.string.network_error));
                    return;
                }
                // Every error code other than NET_WORK_ERROR ends here with the generic resend prompt.
                XToast.toast("发送失败请重发");
            }
        });
    }
}
