/*
 * Shows a paged list of machine-recommendation system messages, and opens a machine's detail
 * screen when goToDetail is called with an item. onCreate binds the layout, and initViews sets up
 * the list and adapter, then loads page 1 by calling reset and refreshData. The repository
 * callback fills the adapter, records maxPage and switches the centerEmpty overlay between normal,
 * empty and network-failed. After a page-1 success while dropRefresh is unset, the list is moved
 * back to position 0. The class also overrides the two-argument initRecyclerView with a reversed
 * linear layout.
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
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.element.RecommendMachineMsgRA;
import com.raldania.gongchengbing.message.model.SystemMessage;
import com.raldania.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;

/***
 * 系统消息_推荐机械
 */

public class RecommendMachineActivity extends XRecyclerViewActivity{

    ActivityMsgListBinding dataBinding;
    RecommendMachineMsgRA adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
        initViews();
    }

    private void initViews(){
        initToolBar(dataBinding.toolbarView.toolBar, "推荐机械", true);

        recyclerView = dataBinding.recyclerview;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        // This four-argument base call passes the swipe layout, so the base class can handle
        // pull-to-refresh and load-more.
        initRecyclerView(recyclerView, false,false, swipeRefreshLayout);


        adapter = new RecommendMachineMsgRA(this);
        recyclerView.setAdapter(adapter);

        dataBinding.centerEmpty.networkFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A retry clears the state and asks for page 1 again, the same sequence as the
                // first load.
                reset();
                refreshData(false);
            }
        });

        reset();
        refreshData(false);
    }

    @Override
    public void reset() {
        // The base reset runs before the overlays are hidden, so a reload begins from the normal
        // list view.
        super.reset();
        showNormal();
    }

    @Override
    public boolean refreshData(boolean loadingMore) {
        // No request is made when the base refuses, and false is returned unchanged.
        if (!super.refreshData(loadingMore)) return false;


        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("page", loadingPage));

        MessageIndex.getRepo().getRecommendMachineMsg(params, new XApiCallBack<SystemMessage>() {
            @Override
            public void onSuccess(ListXModel<SystemMessage> listXModel) {
                loadComplete();
                // The append flag is false only for page 1, so the first page is marked as a
                // replacement and later pages as extra data.
                adapter.setDataAndNotify(listXModel.getData(), loadingPage != 1);

                // This runs only for page 1 while dropRefresh is unset. For example, a load
                // started from the retry view is scrolled back to position 0, but no scroll
                // happens while dropRefresh is set.
                if (loadingPage == 1 && !dropRefresh.get()) {
                    resetListViewPos(recyclerView, 0);
                }

                // maxPage is refreshed from every successful response's total page count.
                maxPage = listXModel.getTotalPageCount();
                showNormal();
            }

            @Override
            public void onError(ApiError apiError) {
                // Ending the load state first means the indicator stops even when the request
                // fails.
                loadComplete();
                super.onError(apiError);
                // On page 1, code NET_WORK_ERROR shows the retry view and EMPTY_ERROR the empty view. Other codes
                // leave the overlays unchanged. Later pages only toast and keep the loaded items.
                if (loadingPage == 1) {
                    switch (apiError.getCode()) {
                        case ApiError.NET_WORK_ERROR:
                            showNetWorkFailed();
                            break;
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

    public void goToDetail(SystemMessage systemMessage){
        // Only the message's machine is passed on, so it must be present for the detail screen to
        // open.
        MachineRoute.startMachineDetail(this, systemMessage.machine);
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, boolean needdivider){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With reverse layout, item 0 is laid out at the bottom and later items stack above it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size tells RecyclerView that adapter changes do not change its own dimensions,
        // so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        if(needdivider){
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(false,this));
        }
    }
}
