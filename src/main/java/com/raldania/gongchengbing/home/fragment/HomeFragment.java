/*
 * Builds the home screen from a data-bound layout: a refreshable list backed by HomeListAdapter,
 * and a search bar whose background fades in as the list scrolls. Loading runs from RefreshData to
 * getNews to the request callback. On success the callback rebuilds selfData from the returned
 * news, and loadComplete hands that list to the adapter. The public click methods open other
 * screens through route classes, each passing the host activity Parent. Check-in needs a logged-in
 * session and otherwise opens the login screen.
 */
package com.raldania.gongchengbing.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.databinding.FragmentHomeBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.model.PointStatus;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.home.element.HomeListAdapter;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.news.NewsIndex;
import com.raldania.gongchengbing.news.NewsRoute;
import com.raldania.gongchengbing.news.model.News;
import com.raldania.gongchengbing.provider.ProviderRoute;
import com.raldania.gongchengbing.search.SearchRoute;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.user.UserIndex;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomeFragment extends XRecyclerViewFragment {
    View searchBarBg;
    LinearLayout searchBar;

    FragmentHomeBinding dataBinding;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    HomeListAdapter adapter;

    /**
     * Half of App.DISPLAY_WIDTH. This is the scroll distance over which the search bar background
     * goes from transparent to opaque.
     */
    float halfWidth;

    /**
     * Built by appendLoadData and passed to the adapter in loadComplete. It is null until a load
     * succeeds and is set back to null at the start of each successful response.
     */
    ArrayList<XModel> selfData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews runs, because every view field is read from it.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        initViews();
        return dataBinding.getRoot();
    }

    private void initViews() {
        searchBar = dataBinding.searchBar;
        // Runs after searchBar is assigned, because initHideBar changes searchBar's top margin.
        initHideBar();
        halfWidth = (float) App.DISPLAY_WIDTH / 2;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        recyclerView = dataBinding.recyclerview;
        initRecyclerView(recyclerView, false, false, swipeRefreshLayout);
        // The adapter gets only a weak reference to this fragment.
        adapter = new HomeListAdapter(new WeakReference<HomeFragment>(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] location = new int[2];
                // Once the first item has scrolled off screen, findViewByPosition returns null and
                // the else branch makes the bar fully opaque.
                View v = recyclerView.getLayoutManager().findViewByPosition(0);
                if (null != v) {
                    v.getLocationInWindow(location);

                    // location[1] is the window y of the first item's top, so its negation is how
                    // far that item has moved up. For example, with halfWidth 540, a top at -270
                    // gives 270, and the alpha below is 0.5.
                    float mLocation = 0 - location[1];

                    // fade the search bar background in over the first half screen width of scrolling
                    float alpha = (float) mLocation / halfWidth;
                    // Alpha values of 0 or less, or above 1, leave the current alpha as it is.
                    if (0 < alpha && alpha <= 1) {
                        searchBarBg.setAlpha(alpha);
                    }
                } else {
                    searchBarBg.setAlpha(1);
                }


            }
        });
        // This is assigned after the scroll listener is added. The listener reads the field only
        // when a scroll happens, which comes later.
        searchBarBg = dataBinding.searchBarBg;
        // The bar background starts fully transparent, matching an unscrolled list.
        searchBarBg.setAlpha(0);

        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                SearchRoute.startGlobalSearch(Parent);
            }
        });
        // The first load starts as soon as the views exist. RefreshData does not read its loadMore
        // argument.
        reset();
        RefreshData(false);
    }

    private void initHideBar() {
        // Below API 20 (KITKAT_WATCH), only the binding's hideBar flag is set. On newer versions
        // the spacer view is resized to the status bar height and the search bar is pushed down by
        // the same amount. The cast assumes the search bar sits in a RelativeLayout.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            dataBinding.setHideBar(true);
        } else {
            dataBinding.setHideBar(false);

            View hader = dataBinding.hideBar;
            ViewGroup.LayoutParams p = hader.getLayoutParams();
            p.height = Parent.getStatusBarHeight();
            hader.setLayoutParams(p);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBar.getLayoutParams();
            params.setMargins(0, p.height, 0, 0);
            searchBar.setLayoutParams(params);

        }
    }

    @Override
    public synchronized void loadComplete() {
        super.loadComplete();
        adapter.setData(selfData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // The loading dialog is shown only when the base class's dropRefresh flag is false.
        if (!dropRefresh.get())
            Parent.showLoadingDialog();

        getNews();

        return true;
    }

    private void getNews() {
        NewsIndex.getNewsRepo().getNews(1, 1, new XApiCallBack<News>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListXModel<News> model) {
                // Clearing the list before appending makes each refresh replace the list instead
                // of growing it.
                selfData = null;
                appendLoadData(model.getData());
                loadComplete();
            }

            @Override
            public void onError(ApiError error) {
                // Network errors show the network_error string; any other error goes to the base
                // callback. Either way loadComplete runs, so loading always finishes.
                if (error.getCode() == ApiError.NET_WORK_ERROR) {
                    XToast.toast(L.S(R.string.network_error));
                } else {
                    super.onError(error);
                }
                loadComplete();
            }
        });
    }

    public void postMachineClick() {
        MachineRoute.startPostMachine(Parent);
    }

    public void postTenantClick() {
        TenantRoute.startPostTenantActivity(Parent);
    }

    public void checkInClick() {
        // When logged out, only the login screen opens; no sign-in request is sent.
        if (!Session.isLogin()) {
            AuthRoute.startLogin(Parent, false);
        } else {
            // onStart shows the loading dialog, and both onSuccess and onError cancel it.
            UserIndex.getRepo().signIn(new XApiCallBack<PointStatus>() {
                @Override
                public void onStart() {
                    Parent.showLoadingDialog();
                }

                @Override
                public void onSuccess(PointStatus pointStatus) {
                    Parent.cancelLoadingDialog();
                    // The success toast appears only when status is true, but the score page opens
                    // in both cases.
                    if (pointStatus.status) {
                        XToast.toast("签到成功");
                    }
                    InnerWebRoute.startMyScore(Parent);
                }

                @Override
                public void onError(ApiError error) {
                    Parent.cancelLoadingDialog();
                    if (error.getCode() == ApiError.NET_WORK_ERROR) {
                        XToast.toast(L.S(R.string.network_error));
                    } else {
                        super.onError(error);
                        // The failure toast follows whatever the base handler does with the error.
                        XToast.toast("签到失败");
                    }
                }
            });
        }
    }

    public void providerClick() {
        ProviderRoute.startProviderList(Parent);
    }

    public void tenantInfoClick() {
        TenantRoute.startListTenantActivity(Parent);
    }

    public void entrustClick() {

    }

    public void listLeaseClick() {
        InnerWebRoute.startGuarantee(Parent);
    }

    public void projectInfoClick() {
        InnerWebRoute.startBidList(Parent);
    }

    public void marketClick() {

    }

    public void chatRoomClick() {

    }

    public void viewMoreClick() {
        NewsRoute.startNewsActivity(Parent);
    }

    /**
     * The list is created lazily on first use. A null models array would throw
     * NullPointerException in the loop.
     */
    private void appendLoadData(XModel[] models) {
        if (selfData == null) {
            selfData = new ArrayList<>();
        }
        for (XModel model : models)
            selfData.add(model);

    }

}
