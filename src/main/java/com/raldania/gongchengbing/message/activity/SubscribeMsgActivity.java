/*
 * Shows the subscription-reminder messages as a paged, pull-to-refresh list. onCreate binds the
 * shared message-list layout, and initViews sets up the toolbar, list, adapter and retry button
 * before resetting and loading once. Each refreshData call sends the inherited loadingPage to the
 * message repository. Its callback either fills the adapter and records maxPage, or switches the
 * centerEmpty overlay between its normal, empty and network-failed states. goToDetail opens the
 * detail screen of the tenant that a message refers to.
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
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.element.SubscribeMsgRA;
import com.raldania.gongchengbing.message.model.SystemMessage;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;

public class SubscribeMsgActivity extends XRecyclerViewActivity {

    /**
     * Binding for activity_msg_list, set in onCreate. recyclerView and swipeRefreshLayout are read
     * from it in initViews, so none of these fields is usable before setContentView has run.
     */
    ActivityMsgListBinding dataBinding;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    SubscribeMsgRA adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
        initViews();
    }

    private void initViews() {
        initToolBar(dataBinding.toolbarView.toolBar, "订阅提醒", true);
        recyclerView = dataBinding.recyclerview;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        // This calls the inherited four-argument overload with both flags false; the two-argument
        // override at the end of the class is a separate overload.
        initRecyclerView(recyclerView, false, false, swipeRefreshLayout);

        adapter = new SubscribeMsgRA(this);
        recyclerView.setAdapter(adapter);

        // The network-failed view doubles as a retry button: reset hides the overlay through the
        // override below, then the list is requested again with loadMore false.
        dataBinding.centerEmpty.networkFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reset();
                refreshData(false);
            }
        });

        // reset runs before the first request so the overlay starts hidden.
        reset();
        refreshData(false);
    }

    /**
     * Adds showNormal to the base reset so an empty or network-failed overlay left by an earlier
     * load is cleared.
     */
    @Override
    public void reset() {
        super.reset();
        showNormal();
    }

    @Override
    public boolean refreshData(boolean loadMore) {
        // When the base class refuses the refresh, no request is sent and false is passed on to
        // the caller.
        if (!super.refreshData(loadMore)) {
            return false;
        }
        ArrayList<HttpParam> params = new ArrayList<>();

        params.add(new HttpParam("page", loadingPage));

        MessageIndex.getRepo().getSubscribeMsg(params, new XApiCallBack<SystemMessage>() {
            @Override
            public void onSuccess(ListXModel<SystemMessage> listModel) {
                loadComplete();
                // The flag is false only for page 1; for example, loadingPage 1 passes false and
                // loadingPage 3 passes true.
                adapter.setDataAndNotify(listModel.getData(), loadingPage != 1);

                // Returns to position 0 after a first-page load unless dropRefresh is set; loads
                // of later pages never move the list.
                if (loadingPage == 1 && !dropRefresh.get()) {
                    resetListViewPos(recyclerView, 0);
                }

                // Overwritten with the server's total page count on every successful load.
                maxPage = listModel.getTotalPageCount();

                showNormal();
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


    /**
     * The three show methods set the two overlay flags to the only combinations in use: empty
     * only, network-failed only, or neither. None of them sets both.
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

    public void goToDetail(SystemMessage systemMessage) {
        TenantRoute.startTenantDetailActivity(this,systemMessage.tenant);
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, boolean paddingLeftAndRight) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With reverse layout, adapter item 0 is drawn at the bottom and later items stack above
        // it. stackFromEnd anchors short content to the bottom edge.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The divider decoration is added only when the flag is true, so the default call adds
        // none.
        if (paddingLeftAndRight) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(false, this));
        }
    }
}
