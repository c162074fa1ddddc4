/*
 * Lists the user's own subscriptions and lets the user open or delete one. Every onStart resets
 * the state and requests the list through RefreshData. On success the adapter's data is replaced
 * and notified, and the parent SubscribeListActivity is told whether five or more entries exist.
 * Deleting asks for confirmation, shows a loading dialog during the request, and reloads the list
 * after success.
 */
package com.raldania.gongchengbing.message.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.FragmentSubscribeListBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.dailog.ConfirmDialog;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.activity.SubscribeListActivity;
import com.raldania.gongchengbing.message.element.SubscribeRA;
import com.raldania.gongchengbing.message.model.Subscribe;
import com.raldania.gongchengbing.message.model.SystemMessage;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.library.views.dialog.DialogInterface;

import java.util.ArrayList;

public class SubscribeListFragment extends XRecyclerViewFragment {

    FragmentSubscribeListBinding dataBinding;
    SubscribeRA adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_list, container, false);
        initViews();
        return dataBinding.getRoot();
    }

    private void initViews() {
        recyclerView = dataBinding.recyclerview;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        initRecyclerView(recyclerView, false, false, swipeRefreshLayout);
        adapter = new SubscribeRA(this);
        recyclerView.setAdapter(adapter);
        // Tapping the network-failed view restarts from the first page.
        dataBinding.networkFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reset();
                RefreshData(false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        reset();
        RefreshData(false);
    }

    @Override
    public void reset() {
        super.reset();
        showNormal();
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // If the base class refuses to start a request, nothing is sent and false is returned.
        if (!super.RefreshData(loadMore)) return false;

        MessageIndex.getRepo().getSelfSubscribe(new XApiCallBack<Subscribe>() {
            @Override
            public void onSuccess(ListXModel<Subscribe> lt) {
                loadComplete();
                // Copied into a fresh list that replaces the adapter's data instead of adding to
                // it, so each response shows only its own entries.
                ArrayList<Subscribe> subscribes = new ArrayList<>();
                for (Subscribe subscribe : lt.getData()) {
                    subscribes.add(subscribe);
                }
                adapter.setData(subscribes);
                adapter.notifyDataSetChanged();
                // Runs after setData because switchStatus reads adapter.getItemCount().
                switchStatus();
                maxPage = lt.getTotalPageCount();
                // Clears any empty or network-failed view left by an earlier error, even when the
                // returned list is empty.
                showNormal();
            }

            @Override
            public void onError(ApiError apiError) {
                loadComplete();
                super.onError(apiError);
                // On the first page, NET_WORK_ERROR shows the network-failed view and EMPTY_ERROR shows the empty
                // view. Other codes leave the view as it is. Errors on later pages only show a
                // toast.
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
        dataBinding.setIsEmpty(true);
        dataBinding.setIsNetWorkFailed(false);
    }

    private void showNetWorkFailed() {
        dataBinding.setIsEmpty(false);
        dataBinding.setIsNetWorkFailed(true);
    }

    private void showNormal() {
        dataBinding.setIsEmpty(false);
        dataBinding.setIsNetWorkFailed(false);
    }

    private void switchStatus() {
        // Example: 5 subscriptions pass true and 4 pass false. If Parent is not a
        // SubscribeListActivity, the cast throws, the exception is caught and printed, and nothing
        // changes.
        try {
            ((SubscribeListActivity) Parent).switchStatus(adapter.getItemCount() >= 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToDetail(Subscribe subscribe) {
        ArrayList<HttpParam> list = new ArrayList<>();
        // The subscription id is sent as entity_id; the navigation below does not wait for this
        // request.
        list.add(new HttpParam("entity_id", subscribe.id));
        MessageIndex.getRepo().getSubscribeMsg(list, new XApiCallBack<SystemMessage>() {

        });
        // Opens the tenant list for the subscription's area and category.
        TenantRoute.startListTenantActivity(Parent, subscribe.area_id, subscribe.category_id);
    }

    public void delete(final Subscribe subscribe) {
        // Nothing is sent unless the user confirms in the dialog.
        new ConfirmDialog(Parent, "您确定删除当前的求租订阅吗？", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {

                MessageIndex.getRepo().deleteSubscribe(subscribe.id, new XApiCallBack<Subscribe>() {
                    @Override
                    public void onStart() {
                        // This onStart belongs to the request callback, not the fragment; it shows
                        // the loading dialog that onSuccess and onError both cancel.
                        Parent.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Subscribe lt) {
                        Parent.cancelLoadingDialog();
                        XToast.toast("取消订阅成功");
                        // After a delete the list is reloaded from the first page, so the removed
                        // entry disappears.
                        reset();
                        RefreshData(false);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        Parent.cancelLoadingDialog();
                        XToast.toast("删除失败请重试");
                    }
                });
            }
        });
    }
}
