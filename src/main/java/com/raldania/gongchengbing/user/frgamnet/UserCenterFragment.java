package com.raldania.gongchengbing.user.frgamnet;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.databinding.FragmentUserCenterBinding;
import com.raldania.gongchengbing.gcb.base.XFragment;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.MessageRoute;
import com.raldania.gongchengbing.message.model.Subscribe;
import com.raldania.gongchengbing.message.model.event.SubscribeUpdateCountEvent;
import com.raldania.gongchengbing.provider.ProviderRoute;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.gongchengbing.user.model.UserProfile;

/**
 * 用户中心
 */

public class UserCenterFragment extends XFragment {

    FragmentUserCenterBinding userCenterBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userCenterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_center, container, false);
        userCenterBinding.setUserCenterFagment(this);
        initToolBar();
        initViews();
        return userCenterBinding.getRoot();
    }

    private void initViews() {
        setStatus();
        // The company phone is kept in the binding, and callServiceNum later reads it back from
        // there.
        userCenterBinding.setCompanyPhone(AppConfigServer.singleton().get400Phone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the session here catches a login or logout that happened while another screen
        // was in front.
        setStatus();
    }

    private void setStatus() {
        if (Session.isLogin()) {
            userCenterBinding.setIsLogin(true);
            UserProfile userProfile = Session.getSession();
            userCenterBinding.setUserName(userProfile.XGetShowName());
            userProfile.loadAvatar(getContext(), userCenterBinding.userIcon);
            getSubscribeUpdateCount();
        } else {
            userCenterBinding.setIsLogin(false);
            // The avatar view is reset to the default image because a previously loaded avatar
            // could still be showing after a logout.
            userCenterBinding.userIcon.setImageResource(R.mipmap.pic_my_head);
        }
    }

    private void initToolBar() {
        // Below KITKAT_WATCH (API 20) the normal bar is used. Otherwise the placeholder view is
        // given the status bar's height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            userCenterBinding.setNormBar(true);
        } else {
            userCenterBinding.setNormBar(false);
            // size the placeholder view to the status bar height
            View bar = userCenterBinding.status;
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            layoutParams.height = Parent.getStatusBarHeight();
            bar.setLayoutParams(layoutParams);
        }
    }

    private void getSubscribeUpdateCount() {
        MessageIndex.getRepo().getSelfSubscribe(new XApiCallBack<Subscribe>() {
            @Override
            public void onSuccess(ListXModel<Subscribe> listModel) {
                // Sums unread counts over all subscriptions. For counts 2, 0 and 3 the total is 5,
                // the event carries 5 and the dot is shown. An empty list gives 0, so 0 is still
                // posted and the dot is dismissed.
                int unReadCount = 0;
                for (Subscribe s : listModel.getData()) {
                    unReadCount += s.unread_count;
                }
                XBus.Post(new SubscribeUpdateCountEvent(unReadCount));
                if (unReadCount > 0) {
                    userCenterBinding.subscribe.showRedBall();
                } else {
                    userCenterBinding.subscribe.dismissRedBall();
                }
            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }

    public void onMyMachineClick(View view) {
        UserRoute.gotoMyMachine(Parent);
    }

    public void onMyTenantClick(View view) {
        UserRoute.gotoMyTenant(Parent);
    }

    public void onMyFavClick(View view) {
        UserRoute.gotoMyFav(Parent);
    }

    public void onMyScoreClick(View view) {
        InnerWebRoute.startMyScore(Parent);
    }

    public void gotoMerchant(View view) {
        ProviderRoute.statMyProvider(Parent);
    }

    public void gotoProfile(View view) {
        UserRoute.gotoMyProfile(Parent);
    }

    public void gotoLogin(View view) {
        AuthRoute.startLogin(Parent, false);
    }

    public void gotoSetting(View view) {
        UserRoute.startSetting(Parent);
    }

    public void gotoSub(View view) {
        MessageRoute.startSelfSubscribe(Parent);
    }

    public void shareApp(View view) {
        Share.shareGCB(Parent);
    }

    public void callServiceNum(View view) {
        // Dials whatever number initViews stored in the binding.
        Parent.callPhone(userCenterBinding.getCompanyPhone());
    }

    public void goHistory(View view) {
        UserRoute.startCallHistory(Parent);
    }
}
