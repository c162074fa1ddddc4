/*
 * Gives a screen a paged RecyclerView list. Scrolling to the end calls loadMore, and a
 * pull-to-refresh calls pullRefresh; both go through refreshData. A subclass fetches loadingPage
 * when refreshData returns true and calls loadComplete when done, which clears the flag, the
 * dialog and the refresh spinner.
 */
package com.raldania.gongchengbing.gcb.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.raldania.gongchengbing.R;
import com.raldania.library.utils.prompt.ToastUtil;
import com.raldania.widget.SimpleDividerItemDecoration;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Activity twin of XRecyclerViewFragment, with the same paging state: loadingPage counts from 1,
 * maxPage 0 means no known last page, and loading blocks a second request until loadComplete()
 * runs.
 */
public class XRecyclerViewActivity extends XActivity {
    /**
     * Only reset writes this here, setting it to 0. When it is above 0, refreshData turns down any
     * later page: with maxPage 3 and loadingPage 3, loadMore asks for page 4, shows the last-page
     * toast, calls loadComplete and returns false.
     */
    public int maxPage;

    /**
     * Stays null unless the four-argument initRecyclerView got a layout; loadComplete stops its
     * spinner.
     */
    private SwipeRefreshLayout selfSwipe;

    /**
     * Set by a pull-to-refresh and cleared by the next refreshData call, so that one request skips
     * the loading dialog.
     */
    public AtomicBoolean dropRefresh = new AtomicBoolean(false);

    public int loadingPage = 1;
    // 正在拉数据
    public AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Vertical linear list; fixed size lets the view skip re-measuring itself when items change.
     */
    public void initRecyclerView(RecyclerView recyclerView, boolean divider) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        if (divider) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(false, this));
        }
    }

    /**
     * The listener asks for the next page only when scrolling comes to rest and no load is
     * running.
     */
    public void initRecyclerView(RecyclerView recyclerView, boolean divider, boolean loadMore) {
        this.initRecyclerView(recyclerView, divider);
        if (loadMore) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (!loading.get()) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            int lastVisibleItem;
                            if (layoutManager instanceof GridLayoutManager) {
                                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                                // A staggered grid reports one last position per span, so the
                                // largest is taken.
                                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                                lastVisibleItem = findMax(lastPositions);
                            } else {
                                // Any layout manager that is neither grid kind must be a
                                // LinearLayoutManager for this cast. With 20 items and position 19
                                // visible, 19 >= 19 triggers loadMore.
                                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            }
                            // An empty list does not trigger: its last position is -1.
                            if (layoutManager.getChildCount() > 0 && lastVisibleItem >= layoutManager.getItemCount() - 1) {
                                loadMore();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A null refresh layout gives a list without pull-to-refresh.
     */
    public void initRecyclerView(RecyclerView recyclerView, boolean divider, boolean loadMore, SwipeRefreshLayout refresh) {
        this.initRecyclerView(recyclerView, divider, loadMore);
        if (refresh != null) {
            selfSwipe = refresh;
            refresh.setColorSchemeResources(R.color.company_blue);
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    selfSwipe.setRefreshing(true);
                    pullRefresh();
                }
            });
        }
    }

    /**
     * Assumes at least one span, since it starts from element 0.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void resetListViewPos(RecyclerView recyclerView, int pos) {
        recyclerView.scrollToPosition(pos);
    }

    /**
     * Also clears loading, so a request still running no longer blocks the next one.
     */
    public void reset() {
        loadingPage = 1;
        maxPage = 0;
        loading.set(false);
    }

    /**
     * dropRefresh is set before refreshData reads it, so this refresh shows only the swipe
     * spinner. reset runs first, so page 1 is fetched even during a load or after the last page.
     */
    public void pullRefresh() {
        dropRefresh.set(true);
        this.reset();
        this.refreshData(false);
    }

    public void loadMore() {
        this.refreshData(true);
    }

    /**
     * A true result means loadingPage now holds the page to fetch and loading is set. Every such
     * fetch must end in loadComplete(), or all later calls only show the busy toast.
     */
    public boolean refreshData(boolean loadMore) {
        int page;
        boolean result = false;
        if (loading.get()) {
            ToastUtil.toastOnce(this, "正在载入...");
        } else {
            // With loadingPage 2 and loadMore true, page 3 is asked for; with maxPage 0 it goes
            // ahead and loadingPage becomes 3.
            page = loadingPage;
            if (loadMore) {
                page = loadingPage + 1;
            }
            if (maxPage > 0 && page > maxPage) {
                // A one-page list stays quiet; only longer lists show the last-page toast.
                if (maxPage != 1) {
                    ToastUtil.toastOnce(this, "最后一页了~~");
                }
                // Ends the refused request the same way a finished one ends, stopping any spinner
                // from a pull.
                loadComplete();
            } else {
                loadingPage = page;
                if (!dropRefresh.get()) {
                    showLoadingDialog();
                }
                dropRefresh.set(false);
                loading.set(true);
                result = true;
            }
        }
        return result;
    }

    /**
     * Safe to call more than once or with nothing showing; each step checks or just resets state.
     */
    public void loadComplete() {
        try {
            loading.set(false);
            cancelLoadingDialog();
            if (selfSwipe != null) {
                selfSwipe.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
