/*
 * Lists the tenant posts the user has favourited, page by page, and lets the user drop one from
 * the favourites. onCreateView inflates the binding and hands off to initViews. initViews connects
 * the adapter, the retry button and the refresh layout, and then requests page 1. Each RefreshData
 * call sends loadingPage to the tenant repository's favourites call. Its callback updates the
 * adapter, maxPage and the two state flags on the binding. Removal goes through deleteFavMachine,
 * which first claims the base class's loading flag, so it is refused while the flag is set.
 */
package com.raldania.gongchengbing.user.frgamnet;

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
import com.raldania.gongchengbing.databinding.FragmentMyFavTenantBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.dailog.ConfirmDialog;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.tenant.TenantIndex;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.adapter.MyFavTenantRA;
import com.raldania.library.views.dialog.DialogInterface;

import java.util.ArrayList;

public class MyFavTenantFragment extends XRecyclerViewFragment {
    /**
     * Set in onCreateView; initViews and every show helper dereference it, so they depend on
     * inflation having happened first.
     */
    FragmentMyFavTenantBinding myFavBinding;
    MyFavTenantRA adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myFavBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_fav_tenant, container, false);
        initViews();
        return myFavBinding.getRoot();
    }

    private void initViews() {
        // Starts with the empty view on; only a successful page switches it off through
        // showNormal.
        showEmpty();
        adapter = new MyFavTenantRA(this);
        recyclerView = myFavBinding.recyclerview;
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = myFavBinding.swipeRefresh;
        myFavBinding.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Sends the click to the GrowingIO agent, then repeats a first-style load with
                // loadMore false.
                VdsAgent.onClick(this, v);
                RefreshData(false);
            }
        });
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);
        // Resetting before the first RefreshData means the page number sent comes from the base
        // class's starting values.
        reset();
        RefreshData(false);
    }

    @Override
    public void reset() {
        // Adds nothing beyond the base reset; there is no extra state here to clear.
        super.reset();

    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // A refusal from the base class means no request goes out and the method returns false.
        if(!super.RefreshData(loadMore))
            return false;

        ArrayList<HttpParam> httpParams = makeHttParam();
        TenantIndex.getRepo().getMyFavList(httpParams, new XApiCallBack<Tenant>() {
            @Override
            public void onSuccess(ListXModel<Tenant> lt) {
                loadComplete();
                showNormal();
                // Passes false only for page 1 (loadingPage 1 gives false, 2 gives true), which is
                // how the adapter can tell a fresh first page from a later page.
                adapter.setDataAndNotify(lt.getData(), loadingPage != 1);
                // Taken from every successful response, so maxPage reflects the most recent page
                // count.
                maxPage = lt.getTotalPageCount();
            }

            @Override
            public void onError(ApiError apiError) {
                loadComplete();
                super.onError(apiError);

                // On page 1, the error code picks the screen: a network error shows retry, empty
                // shows the empty view, and other codes leave the flags unchanged. On later pages
                // the screen stays and the message appears as a toast.
                if (loadingPage == 1) {
                    switch (apiError.getCode()) {
                        case ApiError.NET_WORK_ERROR:
                            showNetWorkFailed();
                            break;
                        case ApiError.EMPTY_ERROR:
                            showEmpty();
                            break;
                    }
                } else
                    XToast.toast(apiError.getMessage());
            }
        });
        return true;
    }

    /**
     * 点击后删除
     */
    public void deleteFavMachine(final int tenantID)
    {
        // While the loading flag is already held, the user sees a wait toast and no confirmation
        // dialog is created.
        if(!startDelete())
        {
            XToast.toast("正在请求，请稍等");
            return;
        }


        // Confirm then success, confirm then error, and cancel all end in loadComplete, so the
        // flag claimed by startDelete is handled the same way the list requests handle theirs.
        new ConfirmDialog(Parent, "您确定删除收藏的求租吗？", new DialogInterface.PositiveClickListener() {

            @Override
            public void onPositiveClick(Dialog dialog)
            {
                TenantIndex.getRepo().deleteFavTenant(tenantID, new XApiCallBack<Tenant>() {
                    @Override
                    public void onStart() {
                        Parent.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Tenant machine) {
                        loadComplete();
                        super.onSuccess(machine);
                        // Only a successful removal triggers pullRefresh; on error the list stays
                        // as it is.
                        pullRefresh();
                        XToast.toast("取消收藏成功");
                    }
                    @Override
                    public void onError(ApiError apiError) {
                        loadComplete();
                        super.onError(apiError);
                        XToast.toast("取消收藏失败");
                    }
                });

            }
        }, new DialogInterface.NegativeClickListener() {

            @Override
            public void onNegativeClick(Dialog dialog)
            {
                loadComplete();
            }
        });

    }

    private boolean startDelete() {
        // Check-and-set on the shared flag: true means this caller now holds it, false means it
        // was already held.
        if(loading.get())
            return false;
        loading.set(true);
        return true;
    }

    /**
     * Both flags are written together in each helper, so the empty and network-failed views are
     * never both switched on.
     */
    private void showEmpty() {
        myFavBinding.setShowEmpty(true);
        myFavBinding.setNetworkFailed(false);
    }

    private void showNetWorkFailed() {
        myFavBinding.setShowEmpty(false);
        myFavBinding.setNetworkFailed(true);
    }

    private void showNormal() {
        myFavBinding.setShowEmpty(false);
        myFavBinding.setNetworkFailed(false);
    }

    private ArrayList<HttpParam> makeHttParam() {
        ArrayList<HttpParam> httpParams = new ArrayList<>();

        // Only the page goes to the server; for example, loadingPage 3 gives one page=3 parameter.
        httpParams.add(new HttpParam("page", loadingPage));

        return httpParams;
    }

}
