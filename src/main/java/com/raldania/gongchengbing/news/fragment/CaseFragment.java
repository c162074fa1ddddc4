/*
 * Shows a paged, pull-to-refresh list of cases in a RecyclerView filled by ListFragmentAdapter.
 * onCreateView inflates the binding and then initViews sets up the list, resets state and requests
 * the first page. RefreshData asks the news repository for the page held in the inherited
 * loadingPage; on success it replaces the rows for page one and appends them for later pages. A
 * first-page failure switches the layout to an empty or network-failed state through two binding
 * flags, while a later-page failure only shows a toast.
 */
package com.raldania.gongchengbing.news.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.FragmentBaseRecyclerviewBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.news.NewsIndex;
import com.raldania.gongchengbing.news.element.ListFragmentAdapter;
import com.raldania.gongchengbing.news.model.Case;
import com.raldania.gongchengbing.news.model.NewsRepo;

public class CaseFragment extends XRecyclerViewFragment {
    FragmentBaseRecyclerviewBinding dataBinding;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ListFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before initViews runs, because initViews reads its views and
        // flags.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_recyclerview, container, false);
        initViews();

        return dataBinding.getRoot();
    }

    public void initViews() {
        swipeRefreshLayout = dataBinding.swipeRefresh;
        recyclerView = dataBinding.recyclerview;

        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);

        adapter = new ListFragmentAdapter(this);
        recyclerView.setAdapter(adapter);

        // reset runs before the first load so the base paging state and both status flags start
        // cleared; the retry button repeats the same reset-then-load pair.
        reset();
        RefreshData(false);

        dataBinding.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                RefreshData(false);
            }
        });
    }

    @Override
    public void reset() {
        // The base state is reset first, then both status flags are cleared so the plain list is
        // visible again.
        super.reset();
        showNormal();
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // When the base class declines the request, no network call is made and false tells the
        // caller that nothing started.
        if (!super.RefreshData(loadMore))
            return false;

        NewsIndex.getNewsRepo().getCases(NewsRepo.LIST_GHE, loadingPage, new XApiCallBack<Case>() {
            @Override
            public void onSuccess(ListXModel<Case> result) {
                loadComplete();
                // Every success stores the server's total page count in maxPage for the base
                // class's paging.
                maxPage = result.getTotalPageCount();
                // Page one clears the old rows first, so a pull-to-refresh shows fresh data
                // instead of stacking it under the previous list.
                if (loadingPage == 1)
                    adapter.resetData();

                adapter.appendData(result.getData());

            }

            @Override
            public void onError(ApiError apiError) {
                // loadComplete runs on errors as well as on success, so the loading state ends
                // either way.
                loadComplete();
                super.onError(apiError);
                // Only a first-page failure replaces the whole view; an error code other than the
                // two below leaves both flags as they were.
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
                    // On later pages the rows already shown stay in place and only the error
                    // message is toasted.
                    XToast.toast(apiError.getMessage());
                }
            }
        });

        return true;
    }

    /**
     * Each show method sets both flags together, so at most one of the two status views is on at a
     * time.
     */
    private void showEmpty() {

        dataBinding.setShowEmpty(true);
        dataBinding.setNetworkFailed(false);

    }

    private void showNetWorkFailed() {

        dataBinding.setShowEmpty(false);
        dataBinding.setNetworkFailed(true);

    }

    private void showNormal() {

        dataBinding.setShowEmpty(false);
        dataBinding.setNetworkFailed(false);

    }

}
