/*
 * Shows a paged, pull-to-refresh news list in a RecyclerView filled by ListFragmentAdapter. After
 * onCreateView inflates the binding, initViews prepares the list, clears state and loads page one.
 * RefreshData requests the page in the inherited loadingPage from the news repository, resetting
 * the adapter for page one and appending for any later page. Failures on page one turn on an empty
 * or network-failed layout through binding flags; failures on later pages become a toast, and the
 * retry button reruns reset and the first-page load.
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
import com.raldania.gongchengbing.news.model.News;
import com.raldania.gongchengbing.news.model.NewsRepo;

public class NewsFragment extends XRecyclerViewFragment {
    FragmentBaseRecyclerviewBinding dataBinding;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ListFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews depends on the binding fields, so inflation must happen first.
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

        // Clearing state before loading means the first request starts from a clean page counter
        // and with no status view showing.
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
        // The parent's reset comes first; afterwards both flags go false so the list itself shows.
        super.reset();
        showNormal();
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // If the base class refuses the refresh, the method stops here without any request and
        // returns false.
        if (!super.RefreshData(loadMore))
            return false;

        NewsIndex.getNewsRepo().getNews(NewsRepo.LIST_GHE, loadingPage, new XApiCallBack<News>() {
            @Override
            public void onSuccess(ListXModel<News> result) {
                loadComplete();
                // maxPage is refreshed from the server's total on each successful page so the base
                // class knows when to stop.
                maxPage = result.getTotalPageCount();
                // A first-page result replaces the current rows; for example, loading page 2 keeps
                // page 1's rows and adds the new ones after them.
                if (loadingPage == 1)
                    adapter.resetData();

                adapter.appendData(result.getData());

            }

            @Override
            public void onError(ApiError apiError) {
                // The loading state is closed on the error path too, not only on success.
                loadComplete();
                super.onError(apiError);
                // A page-one error changes the whole screen; codes other than network and empty
                // fall through and leave the flags unchanged.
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
                    // A failed later page keeps the loaded rows and just toasts the message.
                    XToast.toast(apiError.getMessage());
                }
            }
        });

        return true;
    }

    /**
     * Both flags are written in every show method so the empty and network-failed views never show
     * together.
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
