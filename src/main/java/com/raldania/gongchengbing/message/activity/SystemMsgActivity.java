/*
 * Shows system notifications as a paged, pull-to-refresh list. initViews sets up the toolbar,
 * list, adapter and retry button, then resets and loads once. refreshData requests the page in the
 * inherited loadingPage and routes the result either to the adapter or to the centerEmpty overlay.
 * goToDetail sends a message to an edit or detail screen for its tenant or machine, depending on
 * its status checks. share fetches the full machine or tenant record by entity_id, showing a
 * loading dialog while the request runs, and then hands that record to the share helper.
 */
package com.raldania.gongchengbing.message.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityMsgListBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.machine.MachineIndex;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachineProviderAdapter;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.element.SystemMsgRA;
import com.raldania.gongchengbing.message.model.SystemMessage;
import com.raldania.gongchengbing.tenant.TenantIndex;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.tenant.model.TenantDetail;
import com.raldania.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class SystemMsgActivity extends XRecyclerViewActivity {

    /**
     * Binding for activity_msg_list, assigned in onCreate. The list and refresh-layout fields are
     * taken from it in initViews.
     */
    ActivityMsgListBinding dataBinding;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    SystemMsgRA adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
        initViews();
    }

    private void initViews() {
        initToolBar(dataBinding.toolbarView.toolBar, "系统通知", true);
        recyclerView = dataBinding.recyclerview;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        // This is the inherited four-argument overload. The two-argument override further down is
        // a different overload.
        initRecyclerView(recyclerView, false, false, swipeRefreshLayout);

        adapter = new SystemMsgRA(this);
        recyclerView.setAdapter(adapter);

        // Tapping the network-failed view retries: reset clears the overlay and refreshData asks
        // again with loadMore false.
        dataBinding.centerEmpty.networkFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reset();
                refreshData(false);
            }
        });

        // The first load happens only after reset, so no stale overlay shows while it runs.
        reset();
        refreshData(false);
    }

    @Override
    public void reset() {
        // Calling showNormal after the base reset hides any empty or network-failed state left
        // from an earlier load.
        super.reset();
        showNormal();
    }

    @Override
    public boolean refreshData(boolean loadMore) {
        // If the base class rejects the refresh, the method returns false at once and no request
        // goes out.
        if (!super.refreshData(loadMore)) {
            return false;
        }
        ArrayList<HttpParam> params = new ArrayList<>();

        params.add(new HttpParam("page", loadingPage));

        MessageIndex.getRepo().getSystemMessage(params, new XApiCallBack<SystemMessage>() {
            @Override
            public void onSuccess(ListXModel<SystemMessage> listModel) {
                loadComplete();
                // The append-style flag is false only when loadingPage is 1. Page 2 passes true,
                // and page 1 passes false.
                adapter.setDataAndNotify(listModel.getData(), loadingPage != 1);
                // maxPage takes the server's total page count each time a page loads.
                maxPage = listModel.getTotalPageCount();
                showNormal();

                // Scrolls to position 0 after a first-page load, unless dropRefresh is set.
                if (loadingPage == 1 && !dropRefresh.get()) {
                    resetListViewPos(recyclerView, 0);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                loadComplete();
                super.onError(apiError);
                // Only a first-page failure changes the overlay. Codes other than NET_WORK_ERROR and EMPTY_ERROR
                // leave it as it was. Later pages keep their rows and only toast the message.
                if (loadingPage == 1) {
                    switch (apiError.getCode()) {
                        // network failure
                        case ApiError.NET_WORK_ERROR:
                            showNetWorkFailed();
                            break;
                        // no data
                        case ApiError.EMPTY_ERROR:
                            showEmpty();
                            break;
                    }
                } else {
                    XToast.toast(apiError.getMessage());
                }
            }
        });
        return true;
    }


    @Override
    public void initRecyclerView(RecyclerView recyclerView, boolean paddingLeftAndRight) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout draws adapter item 0 at the bottom, and stackFromEnd pins short content
        // to the bottom edge.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The divider is only added when paddingLeftAndRight is true.
        if (paddingLeftAndRight) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(false, this));
        }
    }

    /**
     * Each show method writes both overlay flags. At most one of them is ever true, so the empty
     * and network-failed views never show together.
     */
    private void showEmpty() {
        dataBinding.centerEmpty.setIsEmpty(true);
        dataBinding.centerEmpty.setIsNetWorkFailed(false);

    }

    private void showNetWorkFailed() {
        dataBinding.centerEmpty.setIsEmpty(false);
        dataBinding.centerEmpty.setIsNetWorkFailed(true);

    }

    private void showNormal() {
        dataBinding.centerEmpty.setIsEmpty(false);
        dataBinding.centerEmpty.setIsNetWorkFailed(false);
    }

    /**
     * The checks run in order and the first match wins: failed tenant, then failed machine, then
     * tenant detail, then machine detail. A message matching both a failed check and a plain check
     * opens the edit screen. A message matching none of them does nothing.
     */
    public void goToDetail(SystemMessage systemMessage) {
        if (systemMessage.XIsTenantFailed()) {
            TenantRoute.startEditTenantActivity(this,systemMessage.tenant);
        }else if (systemMessage.XIsMachineFailed()){
            MachineRoute.editMachine(this,systemMessage.machine);
        }else if (systemMessage.XIsTenant()){
            TenantRoute.startTenantDetailActivity(this,systemMessage.tenant);
        }else if (systemMessage.XIsMachine()){
            MachineRoute.startMachineDetail(this,systemMessage.machine);
        }
    }

    /**
     * The message's own fields are not shared directly. The entity is fetched again by entity_id,
     * and only the fetched record goes to Share. A message that is neither a machine nor a tenant
     * gets the failure toast with no request.
     */
    public void share(SystemMessage systemMessage) {
        if (systemMessage.XIsMachine()) {
            MachineIndex.getMachineRepo().getById(systemMessage.entity_id, new XApiCallBack<MachineProviderAdapter>() {
                @Override
                public void onStart() {
                    // The loading dialog opens in onStart and is cancelled in both onSuccess and
                    // onError, so it closes however the request ends.
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(MachineProviderAdapter machineProviderAdapter) {
                    cancelLoadingDialog();
                    // Shares the machine held by the fetched adapter object, not
                    // systemMessage.machine.
                    shareMachine(machineProviderAdapter.machine);
                }

                @Override
                public void onError(ApiError apiError) {
                    cancelLoadingDialog();
                    // Code NET_WORK_ERROR shows the network-error string. Any other code shows the generic
                    // share-failure toast.
                    if (apiError.getCode() == ApiError.NET_WORK_ERROR) {
                        XToast.toast(L.S(R.string.network_error));
                    } else {
                        XToast.toast("分享失败");
                    }
                }
            });
        } else if (systemMessage.XIsTenant()) {
            // Follows the same steps as the machine branch: loading dialog, fetch by entity_id,
            // then share or toast.
            TenantIndex.getRepo().getById(systemMessage.entity_id, new XApiCallBack<TenantDetail>() {
                @Override
                public void onStart() {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(TenantDetail tenantDetail) {
                    cancelLoadingDialog();

                    // The tenant shared is the one inside the fetched TenantDetail.
                    shareTenant(tenantDetail.tenant);
                }

                @Override
                public void onError(ApiError apiError) {
                    cancelLoadingDialog();
                    // NET_WORK_ERROR shows the network-error string, and every other code shows
                    // the generic share-failure toast.
                    if (apiError.getCode() == ApiError.NET_WORK_ERROR) {
                        XToast.toast(L.S(R.string.network_error));
                    } else {
                        XToast.toast("分享失败");
                    }
                }
            });
        } else {
            XToast.toast("分享失败");
        }
    }

    /**
     * Thin wrappers so that both fetch callbacks pass this activity as the context for Share.
     */
    private void shareMachine(Machine machine) {
        Share.shareMachine(this, machine);
    }

    private void shareTenant(Tenant tenant) {
        Share.shareTenant(this, tenant);
    }
}
