/*
 * Shows a paged list of follow-reminder system messages in a pull-to-refresh RecyclerView, and
 * opens the related provider's detail screen when goToDetail is called with an item. onCreate
 * binds the layout and then calls initViews, which sets up the list, installs the adapter and
 * loads page 1 by calling reset and then refreshData. refreshData lets the base class decide
 * whether a request may go out and which page loadingPage holds. The repository callback then
 * fills the adapter, records maxPage and switches the centerEmpty overlay between the normal,
 * empty and network-failed states.
 */
package com.raldania.gongchengbing.message.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.raldania.gongchengbing.message.element.FavoriteMsgRA;
import com.raldania.gongchengbing.message.model.SystemMessage;
import com.raldania.gongchengbing.provider.ProviderRoute;

import java.util.ArrayList;

/***
 * 系统消息_关注提醒
 */

public class FavoriteMsgActivity extends XRecyclerViewActivity{

    ActivityMsgListBinding dataBinding;
    FavoriteMsgRA adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews runs, because every view reference and overlay
        // flag below is read from it.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
        initViews();
    }

    private void initViews(){
        initToolBar(dataBinding.toolbarView.toolBar, "关注提醒", true);

        recyclerView = dataBinding.recyclerview;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        // The list and swipe layout are handed to the base class, which drives pull-to-refresh and
        // load-more through refreshData.
        initRecyclerView(recyclerView, false, false, swipeRefreshLayout);


        adapter = new FavoriteMsgRA(this);
        recyclerView.setAdapter(adapter);

        // Tapping the network-failed view runs the same reset-then-load sequence as the first
        // load, so page 1 is requested again.
        dataBinding.centerEmpty.networkFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reset();
                refreshData(false);
            }
        });

        reset();
        refreshData(false);
    }

    @Override
    public void reset() {
        // The base reset runs first, then both overlays are cleared, so a retry starts from the
        // plain list view.
        super.reset();
        showNormal();
    }

    @Override
    public boolean refreshData(boolean loadingMore) {
        // When the base returns false, no request is sent and the same false goes back to the
        // caller.
        if (!super.refreshData(loadingMore)) return false;


        ArrayList<HttpParam> params = new ArrayList<>();
        // Only the page number is sent, and loadingPage is kept by the base class.
        params.add(new HttpParam("page", loadingPage));

        MessageIndex.getRepo().getFavMsg(params, new XApiCallBack<SystemMessage>() {
            @Override
            public void onSuccess(ListXModel<SystemMessage> listXModel) {
                loadComplete();
                // The flag is false only for page 1, so a first-page result is marked as a
                // replacement and any later page as additional data.
                adapter.setDataAndNotify(listXModel.getData(), loadingPage != 1);
                // maxPage is taken again from each successful response's total page count.
                maxPage = listXModel.getTotalPageCount();
                showNormal();
            }

            @Override
            public void onError(ApiError apiError) {
                // loadComplete runs before any overlay change, so the loading state ends on
                // failure too.
                loadComplete();
                super.onError(apiError);
                // Only a first-page failure changes the overlays: NET_WORK_ERROR shows the retry view and
                // EMPTY_ERROR the empty view. Any other code leaves them as they are. Later pages keep
                // the list and only toast.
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
        // Both member and member.provider are dereferenced, so a message without them cannot open
        // a detail screen.
        ProviderRoute.startProviderDetail(this, systemMessage.member.provider, systemMessage.member, false);
    }
}
