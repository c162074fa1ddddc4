/*
 * Shows the detail page for one rental request, seeded from a JSON Tenant passed in the launching
 * intent. onCreate decodes the tenant, builds the views and fetches the full TenantDetail by id;
 * on success afterDataReady fills the adapter, loads the same member's other requests through the
 * paged refreshData, and wires the bottom bar. The favorite, share, private-message and call
 * buttons each go through a login check. Messaging and calling first ask the server whether a
 * charge applies, and confirm the charge in a dialog before contacting. A one-second Timer drives
 * a countdown on a phone-warning overlay; the overlay can only be closed once the countdown ends.
 */
package com.raldania.gongchengbing.tenant.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.databinding.ActivityTenantDetailBinding;
import com.raldania.gongchengbing.databinding.DetailBottomBarBinding;
import com.raldania.gongchengbing.databinding.TenantPhoneWornDialogBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.dailog.TipDialog;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.model.PointStatus;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.pm.PmRoute;
import com.raldania.gongchengbing.tenant.TenantIndex;
import com.raldania.gongchengbing.tenant.element.TenantDetailRA;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.tenant.model.TenantDetail;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.XUtil;
import com.raldania.library.views.dialog.DialogCustom;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The loading flag, loadingPage, maxPage, loadComplete and the loading dialog come from
 * XRecyclerViewActivity and are shared by the detail fetch and the paged member list.
 */
public class TenantDetailActivity extends XRecyclerViewActivity {
    /**
     * Intent extra key; its value must be a JSON-encoded Tenant or the activity finishes
     * immediately.
     */
    public static final String INTENT_TENANT = "intent_tenant";
    /**
     * Starts as an empty detail holding only the intent's tenant; getTenantInfo replaces the whole
     * object with the server's response, so later reads see server data.
     */
    TenantDetail tenantDetail = new TenantDetail();
    ActivityTenantDetailBinding detailBinding;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TenantDetailRA adapter;
    DetailBottomBarBinding bottomBarBinding;

    /**
     * Kept for the dialog builders, which take the activity as their context.
     */
    private TenantDetailActivity act;

    /**
     * Views and the fetch are only set up when the extra decodes to a non-null Tenant; otherwise
     * finish() is called and none of the later fields are initialized.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;

        detailBinding = DataBindingUtil.setContentView(this, R.layout.activity_tenant_detail);
        bottomBarBinding = detailBinding.bottomBar;
        String src = getIntent().getStringExtra(INTENT_TENANT);
        if (XString.IsEmpty(src)) {
            finish();
        } else {
            Tenant tenant = XJson.DecodeJson(src, Tenant.class);
            if (tenant == null) {
                finish();
            } else {
                // The decoded tenant must be stored before initViews and getTenantInfo, because
                // both read tenantDetail.
                tenantDetail.tenant = tenant;
                initViews();
                getTenantInfo();
            }
        }
    }

    /**
     * Binds the toolbar, list and swipe refresh, then sets up the phone-warning overlay in one of
     * two modes depending on tenantDetail.showWornView().
     */
    private void initViews() {
        initToolBar(detailBinding.toolBar, "求租详情", true);
        recyclerView = detailBinding.recyclerView;
        swipeRefreshLayout = detailBinding.swipeRefresh;
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);
        adapter = new TenantDetailRA();
        // The adapter's warning link only makes the overlay visible again; it reuses whichever
        // click listener was installed below.
        adapter.setPhoneWornClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailBinding.phoneWornView.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setAdapter(adapter);

        // Evaluated on the intent-seeded detail, before the server response arrives.
        if (tenantDetail.showWornView()) {
            detailBinding.phoneWornView.setVisibility(View.VISIBLE);
            detailBinding.phoneWornText.setVisibility(View.VISIBLE);
            detailBinding.phoneWornView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until the countdown reaches 0; closing also stops the
                    // timer and calls closeWornView on the detail.
                    if (closeTime == 0) {
                        v.setVisibility(View.GONE);
                        timer.cancel();
                        tenantDetail.closeWornView();
                    }
                }
            });
            // The timer field is null only the first time, so the single timerTask is scheduled
            // once; a TimerTask cannot be scheduled twice. It first runs at 0 ms and then every
            // 1000 ms.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(timerTask, 0, 1000);
            }
        } else {
            // Without the countdown, the overlay closes on the first click.
            detailBinding.phoneWornText.setVisibility(View.GONE);
            detailBinding.phoneWornView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Clears the adapter's list after the base reset so stale rows are not shown while reloading.
     */
    @Override
    public void reset() {
        super.reset();
        adapter.setData(null);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no more countdown runnables are posted after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches the full detail for the current id. The base loading flag blocks a second request
     * while one is in flight and shows a toast instead.
     */
    private void getTenantInfo() {
        if (loading.get()) {
            XToast.toast("正在加载......");
            return;
        }
        loading.set(true);
        TenantIndex.getRepo().getById(tenantDetail.GetId(), new XApiCallBack<TenantDetail>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(TenantDetail data) {
                loadComplete();
                // The response replaces the intent-seeded detail entirely before the UI is filled
                // from it.
                tenantDetail = data;
                afterDataReady();//成功获取求租数据后 设置界面
            }

            @Override
            public void onError(ApiError apiError) {
                loadComplete();
                super.onError(apiError);
                // Code NET_WORK_ERROR is treated as a network error and keeps the page open; any other error
                // builds a dialog whose confirm button closes the page.
                if (apiError.getCode() == ApiError.NET_WORK_ERROR) {
                    XToast.toast(L.S(R.string.network_error));
                } else {
                    new TipDialog(TenantDetailActivity.this, "该信息不存在或已被删除", new DialogInterface.PositiveClickListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the UI from the fetched detail. It must run after tenantDetail is replaced, because
     * the member list and the bottom bar read tenant.member_id, the tip, is_favorite and the
     * contact flag from it.
     */
    private void afterDataReady() {
        adapter.setMainTenant(tenantDetail);
        adapter.notifyDataSetChanged();//设置主要数据
        // Passing false asks the base class for the first page of the member's other requests,
        // which are shown below the main detail.
        refreshData(false);//设置附属数据
        String tip = tenantDetail.tenant.XGetTip();
        bottomBarBinding.setShowTip(!XString.IsEmpty(tip));
        bottomBarBinding.setTip(tip);
        // The bottom bar is always shown in the non-owner layout here.
        bottomBarBinding.setIsSelf(false);
        favAction(tenantDetail.is_favorite);
        // When the tenant cannot be contacted, the message and call buttons are disabled, so their
        // click handlers below never fire.
        boolean canContact = tenantDetail.tenant.XCanContact();
        bottomBarBinding.pm.setEnabled(canContact);
        bottomBarBinding.callPhone.setEnabled(canContact);
        bottomBarBinding.callPhoneBtn.setEnabled(canContact);


        //设置操作按钮点击事件
        bottomBarBinding.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favClick();
            }
        });
        bottomBarBinding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });
        bottomBarBinding.pm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pmClick();
            }
        });
        bottomBarBinding.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhoneClick();
            }
        });

    }

    /**
     * 收藏标示
     *
     * @param hasFav true 已收藏 false 未收藏
     */
    private void favAction(boolean hasFav) {
        if (hasFav) {
            bottomBarBinding.favIcon.setImageResource(R.mipmap.deatil_alredy_collection);
            bottomBarBinding.favText.setText("已收藏");

        } else {
            bottomBarBinding.favIcon.setImageResource(R.drawable.btn_fav);
            bottomBarBinding.favText.setText("收藏");

        }
    }


    /**
     * Loads one page of the same member's requests. It returns true only when the base class
     * allowed a load and set loadingPage; otherwise nothing is requested and it returns false.
     */
    @Override
    public boolean refreshData(boolean loadMore) {
        if (super.refreshData(loadMore)) {
            ArrayList<HttpParam> httpParams = new ArrayList<HttpParam>();
            httpParams.add(new HttpParam("page", loadingPage));
            TenantIndex.getRepo().getMemberList(tenantDetail.tenant.member_id, httpParams,
                    new XApiCallBack<Tenant>() {
                        @Override
                        public void onSuccess(ListXModel<Tenant> lt) {
                            loadComplete();
                            // maxPage is updated from every response, so the base class can stop
                            // paging after the last page.
                            maxPage = lt.getTotalPageCount();
                            ArrayList<Tenant> list = new ArrayList<Tenant>();
                            // The request being viewed is also in the member's list, so it is
                            // dropped. For example, if the page holds ids 7, 12 and 15 and this
                            // detail is id 12, only 7 and 15 are appended.
                            for (Tenant v : lt.getData()) {
                                if (v.id != tenantDetail.GetId()) {
                                    list.add(v);
                                }
                            }
                            adapter.appendData(list);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            super.onError(apiError);
                            loadComplete();
                        }
                    }
            );
            return true;
        }
        return false;
    }


    /**
     * 收藏 取消收藏操作
     */
    private void favClick() {
        if (isLogin()) {
            if (tenantDetail.is_favorite) {
                //如果已经收藏 取消收藏
                TenantIndex.getRepo().deleteFavTenant(tenantDetail.GetId(), new XApiCallBack<Tenant>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Tenant tenant) {
                        cancelLoadingDialog();
                        super.onSuccess(tenant);
                        XToast.toast("取消收藏成功");
                        tenantDetail.is_favorite = false;
                        favAction(tenantDetail.is_favorite);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        cancelLoadingDialog();
                        super.onError(apiError);
                        XToast.toast("取消收藏失败");

                    }
                });
            } else {
                //如果未收藏 添加收藏
                TenantIndex.getRepo().favTenant(tenantDetail.GetId(), new XApiCallBack<Tenant>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Tenant tenant) {
                        cancelLoadingDialog();
                        super.onSuccess(tenant);
                        XToast.toast("收藏成功");
                        tenantDetail.is_favorite = true;
                        favAction(tenantDetail.is_favorite);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        cancelLoadingDialog();
                        super.onError(apiError);
                        XToast.toast("收藏失败");

                    }
                });
            }
        }

    }

    /**
     * 分享
     */
    private void shareClick() {
        Share.shareTenant(this, tenantDetail.tenant);
    }

    /**
     * 跳转到私信聊天界面
     */
    private void pmClick() {
        if (isLogin()) {
            check(false);
        }
    }

    /**
     * 拨打求租方电话
     */
    private void callPhoneClick() {
        if (isLogin()) {
            check(true);
        }
    }


    /**
     * 确认用户是否登录了，未登录时跳转到登录界面
     *
     * @return true 已登录 false 未登录
     */
    private boolean isLogin() {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(this, true);
            return false;
        }

        return true;
    }


    /**
     * 检测用户是否需要收费
     * 如果需要收费，根据用户拨打电话或是发私信的需求 提示用户是否支付兵币
     * 如果不需要支付兵币 拨打 发私信 可以直接跳转
     *
     * @param callPhone true 拨打电话 false 发私信
     */
    private void check(boolean callPhone) {
        // Asks the server whether contacting this request is already allowed. If it is, the code
        // calls the returned phone number or opens a private message directly; if not, doContact
        // asks the user to confirm the charge.
        TenantIndex.getRepo().checkPoint(tenantDetail.GetId(), new XApiCallBack<PointStatus>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(PointStatus pointStatus) {
                cancelLoadingDialog();
                if (pointStatus.canNextAction()) {
                    if (callPhone) {
                        callPhone(pointStatus.phone);
                    } else {
                        // The message screen receives a profile carrying only the member id of the
                        // request's owner.
                        UserProfile userProfile = new UserProfile();
                        userProfile.id = tenantDetail.tenant.member_id;
                        PmRoute.startPmActivity(TenantDetailActivity.this, userProfile);
                    }
                } else {
                    // The original action (call or message) is passed through so that realContact
                    // performs the same action after the charge is confirmed.
                    doContact(callPhone);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                super.onError(apiError);
                // Only code NET_WORK_ERROR gets its own toast; other codes get only the default handling of
                // super.onError.
                switch (apiError.getCode()) {
                    case ApiError.NET_WORK_ERROR:
                        XToast.toast(L.S(R.string.network_error));
                        break;
                }
            }
        });
    }

    /**
     * The handler is created with the activity on the main thread, so the timer's background ticks
     * post their view updates there.
     */
    private Handler handler = new Handler();
    private MyTimerTask timerTask = new MyTimerTask();
    private Timer timer;
    /**
     * Countdown seconds left, shared by the timer runnable and the overlay click handler, both of
     * which run on the main thread.
     */
    private int closeTime = 10;

    /**
     * 每秒倒计时一次，倒计时结束前提示不可关闭
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Each tick lowers closeTime by one and shows the remaining seconds. Starting from 10,
            // the tick at 0 s shows 9 and the tick at 9 s shows 0. From then on, closing is
            // allowed and each later tick keeps the text invisible until the timer is cancelled.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (closeTime > 0) {
                        closeTime--;
                        detailBinding.phoneWornText.setText(closeTime + "秒后可关闭");
                    } else {
                        detailBinding.phoneWornText.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }


    /**
     * Shows a custom-view dialog whose cancel and call buttons both just dismiss it. The
     * change-number link dismisses it and opens the phone-entry dialog.
     */
    private void showPhoneDialog() {
        DialogCustom.Builder builder = new DialogCustom.Builder(act);

        TenantPhoneWornDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tenant_phone_worn_dialog, null, false);
        builder.setCustomView(binding.getRoot());
        builder.setOnNegativeClickListener(getString(R.string.cancel), new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setOnPositiveClickListener(getString(R.string.tenant_phone_call), new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        // Declared final so the link's click listener, attached after show(), can dismiss this
        // same dialog.
        final DialogCustom dialog = builder.create();
        dialog.show();
        binding.changePhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    showChangePhoneDialog();
                }
            }
        });
    }

    /**
     * Configures a titled dialog builder around a plain EditText, with cancel and confirm buttons
     * that both only dismiss.
     */
    private void showChangePhoneDialog() {
        DialogCustom.Builder builder = new DialogCustom.Builder(act);
        builder.setTitle("输入手机号");
        EditText editText = new EditText(act);
        new LinearLayout.LayoutParams(XUtil.convertPixelsToDp(44, act), LinearLayout.LayoutParams.MATCH_PARENT);

        builder.setCustomView(editText);
        builder.setOnNegativeClickListener(getString(R.string.cancel), new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setOnPositiveClickListener(getString(R.string.confirm), new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 检测到用户要收费了 提示用户 支付兵币
     * @param callPhone true：拨打电话 false :发送私信
     */
    private void doContact(boolean callPhone) {
        // Asks the user to confirm the charge. Cancel only dismisses, so nothing is charged unless
        // confirm is pressed.
        DialogCustomText.Builder builder = new DialogCustomText.Builder(this);
        builder.setMessage("联系求租方将扣减5兵币, 是否确定联系？");
        builder.setTitle("温馨提示");
        builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                // The dialog is dismissed first, and then the paid contact request is sent.
                realContact(callPhone);
            }
        });
        DialogCustomText dialogCustom = builder.create();
        dialogCustom.show();
    }

    /**
     * 用户确认支付兵币 调用接口获取phone
     * @param callPhone true：拨打电话 false :发送私信
     */
    private void realContact(boolean callPhone) {
        // Sends the paid contact request. On success it routes to the call or the message screen
        // just as check does. When the server still refuses, it reports insufficient balance
        // instead of asking again.
        TenantIndex.getRepo().contactTenant(tenantDetail.GetId(), new XApiCallBack<PointStatus>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(PointStatus pointStatus) {
                cancelLoadingDialog();
                if (pointStatus.canNextAction()) {
                    if (callPhone) {
                        callPhone(pointStatus.phone);
                    } else {
                        UserProfile userProfile = new UserProfile();
                        userProfile.id = tenantDetail.tenant.member_id;
                        PmRoute.startPmActivity(TenantDetailActivity.this, userProfile);
                    }
                } else {
                    XToast.toast("账户兵币不足");
                }
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                cancelLoadingDialog();
                // Only the network error code gets an extra toast; other codes rely on the default
                // handling in super.onError.
                switch (apiError.getCode()) {
                    case ApiError.NET_WORK_ERROR:
                        XToast.toast(L.S(R.string.network_error));
                        break;
                }
            }
        });
    }


}
