/*
 * Shows a paged, pull-to-refresh list of providers filtered by an area and a category, each chosen
 * from a pop-up selector in a tab bar. Picking a new area or category stores its id, resets the
 * list and requests page one again, and loading more requests further pages with the same two ids.
 * Each request goes through the provider repository. Its callback either hands the page to
 * ProviderListAdapter or switches to the empty or network-failed view. loadingPage and maxPage
 * belong to the base activity, and the callbacks read and write them.
 */
package com.raldania.gongchengbing.provider.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.PopupWindow;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.gongchengbing.gcb.selector.popselector.ItemSelectListener;
import com.raldania.gongchengbing.gcb.selector.popselector.PopSelector;
import com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector;
import com.raldania.gongchengbing.gcb.selector.tabselectors.TabSelector;
import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.gcb.source.resource.CategorySelect;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.provider.ProviderIndex;
import com.raldania.gongchengbing.provider.element.ProviderListAdapter;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.provider.model.ProviderApiHelper;
import com.raldania.library.utils.XViewHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_provider_list)
public class ProviderListActivity extends XRecyclerViewActivity {
    @ViewById(R.id.tool_bar)
    Toolbar toolbar;
    @ViewById(R.id.tab_selector)
    TabSelector tabSelector;
    @ViewById(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.recyclerview)
    RecyclerView recyclerView;

    @ViewById(R.id.choose_area)
    TabItemSelector area;
    @ViewById(R.id.choose_category)
    TabItemSelector category;

    @ViewById(R.id.empty)
    View empty;
    @ViewById(R.id.network_failed)
    View network_failed;


    private ProviderListAdapter adapter;

    private static final int SELECT_AREA = 1;
    private static final int SELECT_CATEGORY = 2;

    /**
     * These are the filter ids sent with every list request. Both start at 0, the id of the
     * default entry each selector is given, so the first request and a later choice of that entry
     * send the same id.
     */
    private int areaId;
    private int categoryId;

    @AfterViews
    void afterLayoutReady() {
        initToolBar(toolbar, L.S(R.string.provider), true);
        initSelector();
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);
        // The adapter is created before the first refreshData because the request callbacks write
        // into it.
        adapter = new ProviderListAdapter(this);
        recyclerView.setAdapter(adapter);
        // reset hides any leftover empty or failed view before page one is requested.
        reset();
        refreshData(false);
    }

    @Override
    public void reset() {
        // The base reset runs first, then both status views are hidden so the list is visible
        // again.
        super.reset();
        showNormal();
    }

    @Override
    public boolean refreshData(boolean append) {
        // If the base class declines the load, no request is sent and false is passed back to the
        // caller.
        if (!super.refreshData(append)) return false;
        ProviderIndex.getProviderRepo()
                .getList(ProviderApiHelper.makeListData(categoryId, areaId, loadingPage), new XApiCallBack<Provider>() {
                    @Override
                    public void onSuccess(ListXModel<Provider> data) {
                        loadComplete();
                        // maxPage is updated from the server's total page count on every
                        // successful page.
                        maxPage = data.getTotalPageCount();
                        // Page 1 replaces the rows and any later page is appended; for example,
                        // loadingPage 2 passes append as true.
                        adapter.setDataAndNotify(data.getData(), loadingPage != 1);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        loadComplete();
                        // Only a failed first page changes the status views. A failed later page
                        // just shows the message and keeps the rows already loaded.
                        if (loadingPage == 1) {
                            switch (apiError.getCode()) {
                                case ApiError.NET_WORK_ERROR:
                                    showNetWorkFailed();
                                    break;
                                case ApiError.EMPTY_ERROR:
                                    // Rows are cleared before the empty view is shown so that an
                                    // old result is not left under it.
                                    adapter.setProviders(null);
                                    adapter.notifyDataSetChanged();
                                    showEmpty();
                                    break;
                                // Other codes clear the rows and show the server message.
                                default:
                                    adapter.setProviders(null);
                                    adapter.notifyDataSetChanged();
                                    XToast.toast(apiError.getMessage());
                                    break;
                            }
                        } else {
                            XToast.toast(apiError.getMessage());
                        }
                    }
                });
        return true;
    }


    private void initSelector() {
        // One dismiss listener is shared by both pop selectors, and it collapses the tab selector
        // whenever either pop-up closes.
        PopupWindow.OnDismissListener popDismiss = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tabSelector.disMiss();
            }
        };

        this.area.setTitleText(L.S(R.string.user_location));
        PopSelector areaSelector = new PopSelector(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int id, String Title) {
                ProviderListActivity.this.area.setTitleText(Title);
                ProviderListActivity.this.area.disMiss();
                // Every selection ends in updateSelect, which reloads only if the id changed.
                updateSelect(id, SELECT_AREA);
            }
        }, PopSelector.TYPE_TWO, popDismiss);
        // Items are read from the area singleton through this storage, and an entry with id 0 is
        // passed alongside them as the default choice.
        areaSelector.setDataStorage(new PopSelector.DataStorage() {
            @Override
            public SelectorDataInterface[] get() {
                return AreaSelect.singleton().get();
            }
        }, new ResourceItem(0, "全部", null));
        this.area.setPopSelector(areaSelector);


        this.category.setTitleText(L.S(R.string.machine_style));
        // The wiring matches the area selector, but uses TYPE_ONE and reads its items from the
        // category singleton.
        PopSelector categorySelector = new PopSelector(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int id, String title) {
                ProviderListActivity.this.category.setTitleText(title);
                ProviderListActivity.this.category.disMiss();
                updateSelect(id, SELECT_CATEGORY);
            }
        }, PopSelector.TYPE_ONE, popDismiss);

        categorySelector.setDataStorage(new PopSelector.DataStorage() {
            @Override
            public SelectorDataInterface[] get() {
                return CategorySelect.singleton().get();
            }
        }, new ResourceItem(0, "全部", null));
        this.category.setPopSelector(categorySelector);

        // This is called only after both tab items hold their pop selectors.
        tabSelector.init();
    }

    /**
     * Example: with areaId 0, choosing area 12 sets areaId to 12, resets and loads page 1, and
     * choosing 12 again does nothing. An unknown areaOrCategory value is ignored.
     */
    private void updateSelect(int id, int areaOrCategory) {
        switch (areaOrCategory) {
            case SELECT_AREA:
                if (id != areaId) {
                    areaId = id;
                    reset();
                    refreshData(false);
                }
                break;
            case SELECT_CATEGORY:
                if (id != categoryId) {
                    categoryId = id;
                    reset();
                    refreshData(false);
                }
                break;
        }
    }

    //region #Empty
    private void showEmpty() {
        // The empty and network-failed views are kept mutually exclusive, since each show method
        // hides the other one.
        XViewHelper.Show(empty);
        XViewHelper.Hide(network_failed);
    }

    private void showNetWorkFailed() {
        XViewHelper.Hide(empty);
        XViewHelper.Show(network_failed);
    }

    private void showNormal() {
        XViewHelper.Hide(empty);
        XViewHelper.Hide(network_failed);
    }
    //endregion
}
