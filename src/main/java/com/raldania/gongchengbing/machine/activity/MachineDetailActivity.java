/*
 * Shows one machine's details. The activity is opened with a Machine as JSON, decodes it only for
 * its id, and fetches the full record from the repo. When that succeeds, afterMachineReady builds
 * the image pager, the detail list and the bottom bar, then starts the paged refreshData that
 * appends the same member's other machines. machineProviderAdapter, set by the fetch, is the
 * shared state every bottom-bar action reads. Favorite, message and call actions pass through
 * isLogin, which opens the login screen when no one is logged in.
 */
package com.raldania.gongchengbing.machine.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.databinding.ActivityMachineDetailBinding;
import com.raldania.gongchengbing.databinding.DetailBottomBarBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.dailog.TipDialog;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ImageData;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.model.PointStatus;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.machine.MachineIndex;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.machine.element.MachineDetailAdapter;
import com.raldania.gongchengbing.machine.element.MachineImageAdapter;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachineProviderAdapter;
import com.raldania.gongchengbing.pm.PmRoute;
import com.raldania.library.utils.XString;
import com.raldania.library.views.dialog.DialogInterface;

import java.util.ArrayList;

public class MachineDetailActivity extends XRecyclerViewActivity {

    /**
     * Key written by MachineRoute.startMachineDetail.
     */
    public static final String INTENT_MACHINE = "intent_machine";

    DetailBottomBarBinding bottomBarBinding;
    Machine machine;
    RecyclerView recyclerView;
    MachineDetailAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    ActivityMachineDetailBinding dataBinding;
    /**
     * Server result holding the full machine and its favorite flag; null until getMachine
     * succeeds, and every bottom-bar action reads it.
     */
    MachineProviderAdapter machineProviderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent(true);
        String mStr = getIntent().getStringExtra(INTENT_MACHINE);
        // An empty or missing extra closes the page at once; the return skips setting the layout,
        // so nothing below runs with a null machine.
        if (XString.IsEmpty(mStr)) {
            finish();
            return;
        }
        // Only its id is used before the server copy replaces it in getMachine.
        machine = XJson.DecodeJson(mStr, Machine.class);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_machine_detail);
        bottomBarBinding = dataBinding.bottomBar;
        initViews();
    }

    private void initViews() {
        swipeRefreshLayout = dataBinding.swipeRefresh;
        recyclerView = dataBinding.recyclerView;
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);
        initToolBar(dataBinding.toolBar, "机械详情", true);
        getMachine();
    }

    private void getMachine() {
        // Fetches by the id from the intent copy; the loading dialog spans the request.
        MachineIndex.getMachineRepo().getById(machine.id, new XApiCallBack<MachineProviderAdapter>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(MachineProviderAdapter data) {
                machineProviderAdapter = data;
                // Replaced before afterMachineReady runs, so the page shows server data rather
                // than the intent copy.
                machine = data.machine;
                cancelLoadingDialog();
                afterMachineReady();
            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                super.onError(apiError);
                // Error code NET_WORK_ERROR is treated as a network failure and only toasted, and the page
                // stays open. Any other code shows a dialog saying the record is missing or
                // deleted, and closes the page on confirm.
                switch (apiError.getCode()) {
                    case ApiError.NET_WORK_ERROR:
                        XToast.toast(L.S(R.string.network_error));
                        break;
                    default:
                        new TipDialog(MachineDetailActivity.this, "该信息不存在或已被删除", new DialogInterface.PositiveClickListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                finish();
                            }
                        });

                }
            }
        });
    }

    private void afterMachineReady() {
        ViewGroup.LayoutParams layoutParams = dataBinding.viewPager.getLayoutParams();
        // The pager height is 0.77 of the screen width; for example, a width of 1080 gives 831.6,
        // truncated to 831.
        layoutParams.height = (int) (App.DISPLAY_WIDTH * 0.77);
        dataBinding.viewPager.setLayoutParams(layoutParams);
        final MachineImageAdapter imageAdapter = new MachineImageAdapter(this);
        ImageData[] data = machine.XGetImageData();
        imageAdapter.SetData(data);
        dataBinding.setCurrentImageIndex("1/" + data.length);
        dataBinding.viewPager.setAdapter(imageAdapter);
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third page of five images shows "3/5".
                dataBinding.setCurrentImageIndex((position + 1) + "/" + imageAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dataBinding.setCode("机械编号：" + machine.code);
        adapter = new MachineDetailAdapter();

        recyclerView.setAdapter(adapter);
        // The main machine is set first, then refreshData(false) appends the member's other
        // machines below it.
        adapter.setMainMachine(machineProviderAdapter);
        adapter.notifyDataSetChanged();
        refreshData(false);
        bottomBarBinding.setShowTip(false);
        // The edit control is shown as the owner's only when the session id equals the machine's
        // member_id.
        bottomBarBinding.setIsSelf(Session.GetSessionId() == machine.member_id);
        bottomBarBinding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MachineRoute.editMachine(MachineDetailActivity.this, machine);
            }
        });
        // Sharing is active only for a shelved machine; otherwise the icon is swapped and the
        // label set to white at about 30% alpha (0x4D of 0xFF), and shareSelf gets no click
        // listener. The share button further down is wired in both cases.
        if (machine.isShelved()) {
            bottomBarBinding.shareBottomIcon.setImageResource(R.mipmap.mechane_my_deatil_share);
            bottomBarBinding.shareBottomText.setTextColor(Color.parseColor("#FFFFFF"));
            bottomBarBinding.shareSelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareClick();
                }
            });
        } else {
            bottomBarBinding.shareBottomIcon.setImageResource(R.mipmap.mechane_my_deatil_share_diasbled);
            bottomBarBinding.shareBottomText.setTextColor(Color.parseColor("#4DFFFFFF"));
        }
        favAction(machineProviderAdapter.is_favorite);
        // Always true, so the message and both call controls are enabled.
        boolean canContact = true;
        bottomBarBinding.pm.setEnabled(canContact);
        bottomBarBinding.callPhone.setEnabled(canContact);
        bottomBarBinding.callPhoneBtn.setEnabled(canContact);
        bottomBarBinding.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
                pmClick();
            }
        });
        bottomBarBinding.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneClick();
            }
        });
    }

    /**
     * Only changes the icon and label; the state itself lives in
     * machineProviderAdapter.is_favorite.
     */
    private void favAction(boolean isFav) {
        if (isFav) {
            bottomBarBinding.favIcon.setImageResource(R.mipmap.deatil_alredy_collection);
            bottomBarBinding.favText.setText("已收藏");
        } else {
            bottomBarBinding.favIcon.setImageResource(R.drawable.btn_fav);
            bottomBarBinding.favText.setText("收藏");
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Empties the list after the base reset so a clean reload does not keep old rows.
        adapter.setData(null);
    }

    @Override
    public boolean refreshData(boolean isClean) {
        // The base class decides whether a page may load; when it refuses, no request is made and
        // false is passed on.
        if (!super.refreshData(isClean)) return false;
        ArrayList<HttpParam> httpParams = new ArrayList<>();
        // loadingPage and maxPage are paging fields kept by the base class.
        httpParams.add(new HttpParam("page", loadingPage));
        MachineIndex.getMachineRepo().getMemberList(machine.member_id, httpParams, new XApiCallBack<Machine>() {

            @Override
            public void onSuccess(ListXModel<Machine> listModel) {
                loadComplete();
                // Lets the base class stop asking once the server's last page is reached.
                maxPage = listModel.getTotalPageCount();
                // other machines of the same member, without the one shown here
                ArrayList<Machine> list = new ArrayList<>();
                for (Machine machine : listModel.getData()) {
                    // The loop variable shadows the field, hence the qualified access. A page with
                    // ids 5, 7, 9 while showing 7 appends 5 and 9.
                    if (machine.id != MachineDetailActivity.this.machine.id) {
                        list.add(machine);
                    }
                }
                adapter.appendData(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                loadComplete();
                // A failed first page sets maxPage to 1 so no further pages are requested.
                if (loadingPage == 1) maxPage = 1;
            }
        });

        return true;
    }

    private void shareClick() {
        // Shares the server copy of the machine.
        Share.shareMachine(MachineDetailActivity.this, machineProviderAdapter.machine);
    }

    private void pmClick() {
        // Messages go to the machine's owner, by member_id.
        if (isLogin())
            PmRoute.startPmActivity(MachineDetailActivity.this, machineProviderAdapter.machine.member_id);
    }

    private void callPhoneClick() {
        // The server decides whether the number may be shown. When canNextAction is false, the
        // daily limit is reported by toast. Among errors, only code NET_WORK_ERROR gets a message here.
        if (isLogin())
            MachineIndex.getMachineRepo().contactMachine(machineProviderAdapter.GetId(), new XApiCallBack<PointStatus>() {

                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(PointStatus pointStatus) {
                    cancelLoadingDialog();
                    if (pointStatus.canNextAction()) {
                        callPhone(pointStatus.phone);
                    } else {
                        XToast.toast("您今日查看电话号码已超过限制条数");
                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    super.onError(apiError);
                    cancelLoadingDialog();
                    switch (apiError.getCode()) {
                        case ApiError.NET_WORK_ERROR:
                            XToast.toast(L.S(R.string.network_error));
                            break;
                    }

                }
            });
    }

    private void favClick() {
        if (isLogin()) {
            // Chooses remove or add from the current flag. The flag and the icon change only on
            // success, so a failed request leaves both as they were.
            if (machineProviderAdapter.is_favorite) {
                MachineIndex.getMachineRepo().deleteFavMachine(machineProviderAdapter.GetId(), new XApiCallBack<Machine>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Machine tenant) {
                        cancelLoadingDialog();
                        super.onSuccess(tenant);
                        XToast.toast("取消收藏成功");
                        machineProviderAdapter.is_favorite = false;
                        favAction(machineProviderAdapter.is_favorite);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        cancelLoadingDialog();
                        super.onError(apiError);
                        XToast.toast("取消收藏失败");
                    }
                });
            } else {
                MachineIndex.getMachineRepo().favMachine(machineProviderAdapter.GetId(), new XApiCallBack<Machine>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Machine tenant) {
                        cancelLoadingDialog();
                        super.onSuccess(tenant);
                        XToast.toast("收藏成功");
                        machineProviderAdapter.is_favorite = true;
                        favAction(machineProviderAdapter.is_favorite);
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
     * Returns true when logged in. Otherwise it opens the login screen and returns false, so the
     * calling action does nothing.
     */
    private boolean isLogin() {
        if (Session.isLogin()) return true;
        AuthRoute.startLogin(MachineDetailActivity.this, true);
        return false;
    }
}
