/*
 * Shows a paged list of rental-request tenants fetched from the tenant repository, filtered by
 * area, category and status. onCreate reads area and category ids from the intent.
 * afterLayoutReady then either hides the filter tabs, when a category was passed in, or builds
 * three popup selectors; it then sets up the recycler view and adapter and loads the first page.
 * Each selector change, retry or base-class reload goes through refreshData, which builds request
 * parameters from the filter fields and the inherited loadingPage and puts the result into the
 * adapter. The filter ids are the state shared by the selectors, the requests and the menu.
 */
package com.raldania.gongchengbing.tenant.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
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
import com.raldania.gongchengbing.search.SearchRoute;
import com.raldania.gongchengbing.tenant.TenantIndex;
import com.raldania.gongchengbing.tenant.element.TenantListAdapter;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.library.utils.XViewHelper;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_tenant_list)
public class TenantListActivity extends XRecyclerViewActivity {
    /**
     * Intent extra keys read once in onCreate; a missing extra leaves the id at 0.
     */
    public static String INTENT_AREA_ID = "intent_area_id";
    public static String INTENT_CATEGORY_ID = "intent_category_id";

    /**
     * Codes passed to updateSelect so one handler can tell which of the three filters changed.
     */
    private static final int SELECT_AREA = 1;
    private static final int SELECT_CATEGORY = 2;
    private static final int SELECT_STATUS = 3;

    /**
     * Current filter values, sent as category_id, area_id and completed_or_unshelved on every
     * request; statusId starts at 2, the id of the first entry in the status list.
     */
    private int areaId;
    private int categoryId;
    private int statusId = 2;

    TenantListAdapter adapter;

    @ViewById(R.id.choose_area)
    TabItemSelector area;

    @ViewById(R.id.choose_category)
    TabItemSelector category;

    @ViewById(R.id.choose_status)
    TabItemSelector status;

    @ViewById(R.id.recyclerview)
    RecyclerView recyclerView;

    @ViewById(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @ViewById(R.id.tab_selector)
    TabSelector tabSelector;

    @ViewById(R.id.tool_bar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These ids must be set before afterLayoutReady runs, since it branches on categoryId and
        // the first request sends both.
        categoryId = getIntent().getIntExtra(INTENT_CATEGORY_ID, 0);
        areaId = getIntent().getIntExtra(INTENT_AREA_ID, 0);
    }

    @AfterViews
    void afterLayoutReady() {
        // A positive category id from the intent fixes the list to that category: the filter tabs
        // are hidden, no selectors are built, and onCreateOptionsMenu adds no search icon.
        if (categoryId > 0) {
            initToolBar(toolbar, "最近更新", true);
            XViewHelper.Hide(tabSelector);
        } else {
            initToolBar(toolbar, "求租信息", true);
            initSelector();
        }


        // The adapter is created after initRecyclerView and before the first refreshData, because
        // both request callbacks write into it.
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);
        adapter = new TenantListAdapter(this);
        recyclerView.setAdapter(adapter);

        reset();
        refreshData(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search icon only appears on the unfiltered list, matching the categoryId test in
        // afterLayoutReady.
        if (categoryId <= 0) {
            getMenuInflater().inflate(R.menu.search_icon_menu, menu);
        }
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Search starts global search, but the item still falls through to the base class, whose
        // result is returned.
        if (item.getItemId() == R.id.action_search) {
            SearchRoute.startGlobalSearch(this);
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public boolean refreshData(boolean isLazy) {
        // A request is sent only when the base class's refreshData returns true, and that same
        // flag is returned to the caller; the request uses the inherited loadingPage for its page
        // parameter.
        if (super.refreshData(isLazy)) {
            TenantIndex.getRepo().getList(makeHttpParams(), new XApiCallBack<Tenant>() {
                @Override
                public void onError(ApiError e) {
                    loadComplete();
                    super.onError(e);
                    // Only a first-page failure replaces the list with the empty state. Code NET_WORK_ERROR
                    // sets the network-failed flag and EMPTY_ERROR clears it; any other code leaves the
                    // rows untouched. Later pages keep their rows and only show a toast.
                    if (loadingPage == 1) {
                        switch (e.getCode()) {
                            case ApiError.NET_WORK_ERROR:
                                adapter.setData(null);
                                adapter.setNetWorkFailed(true);
                                adapter.notifyDataSetChanged();
                                break;
                            case ApiError.EMPTY_ERROR:
                                adapter.setData(null);
                                adapter.setNetWorkFailed(false);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    } else {
                        XToast.toast(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(ListXModel<Tenant> data) {
                    loadComplete();
                    // maxPage takes the total page count of each response. The second argument to
                    // setDataAndNotify is false for page 1 and true for every later page; for
                    // example, loadingPage 3 passes true.
                    maxPage = data.getTotalPageCount();
                    adapter.setDataAndNotify(data.getData(), loadingPage != 1);
                }
            });
            return true;
        }

        return false;
    }

    private void initSelector() {
        // One dismiss listener is shared by all three popups, so closing any of them collapses the
        // whole tab bar.
        final PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tabSelector.disMiss();
            }
        };

        area.setTitleText(L.S(R.string.user_location));
        // On a pick, the tab shows the chosen label, collapses, and hands the id to updateSelect,
        // which reloads only if the id differs from areaId. The category and status selectors
        // below follow the same pattern.
        PopSelector areaSelector = new PopSelector(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int i, String data) {
                area.setTitleText(data);
                area.disMiss();
                updateSelect(i, SELECT_AREA);
            }
        }, PopSelector.TYPE_TWO, onDismissListener);
        // Area options come from AreaSelect each time get() is called, with an extra id-0 item
        // passed alongside them; 0 is also the areaId when no intent extra is given.
        areaSelector.setDataStorage(new PopSelector.DataStorage() {
                                        @Override
                                        public SelectorDataInterface[] get() {
                                            return AreaSelect.singleton().get();
                                        }
                                    },
                new ResourceItem(0, "全部", null)
        );
        area.setPopSelector(areaSelector);

        category.setTitleText(L.S(R.string.machine_style));
        PopSelector categorySelector = new PopSelector(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int i, String data) {
                category.setTitleText(data);
                category.disMiss();
                updateSelect(i, SELECT_CATEGORY);
            }
        }, PopSelector.TYPE_TWO, onDismissListener);
        categorySelector.setDataStorage(new PopSelector.DataStorage() {
                                            @Override
                                            public SelectorDataInterface[] get() {
                                                return CategorySelect.singleton().get();
                                            }
                                        },
                new ResourceItem(0, "全部", null)
        );
        category.setPopSelector(categorySelector);

        status.setTitleText(L.S(R.string.status));
        PopSelector statusSelector = new PopSelector(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int i, String data) {
                status.setTitleText(data);
                status.disMiss();
                updateSelect(i, SELECT_STATUS);
            }
        }, PopSelector.TYPE_ONE, onDismissListener);
        // The status list is static and built on first use, then reused by later instances. Its
        // ids are 2 for the first entry, matching the default statusId, then 0 and 1; these ids go
        // out as completed_or_unshelved.
        if (STATUS_SELECT_DATA == null) {
            STATUS_SELECT_DATA = new ResourceItem[3];
            STATUS_SELECT_DATA[0] = new ResourceItem(2, "全部", null);
            STATUS_SELECT_DATA[1] = new ResourceItem(0, "进行中", null);
            STATUS_SELECT_DATA[2] = new ResourceItem(1, "已成交", null);
        }

        // Unlike area and category, status passes null for the extra item, since its id-2 entry is
        // already first in the array.
        statusSelector.setDataStorage(new PopSelector.DataStorage() {
                                          @Override
                                          public SelectorDataInterface[] get() {
                                              return STATUS_SELECT_DATA;
                                          }
                                      },
                null
        );
        status.setPopSelector(statusSelector);
        // init() is called only after all three tabs have their popup selectors attached.
        tabSelector.init();
    }

    private static ResourceItem STATUS_SELECT_DATA[] = null;

    /**
     * Changes one filter and reloads, but only when the new id differs from the current one.
     * Picking area 5 while areaId is already 5 does nothing, and unknown selector codes are
     * ignored.
     */
    private void updateSelect(int id, int selector) {
        switch (selector) {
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
            case SELECT_STATUS:
                if (id != statusId) {
                    statusId = id;
                    reset();
                    refreshData(false);
                }
                break;
        }
    }


    /**
     * Builds the request for the current page and filters. With no intent extras and no picks,
     * this sends category_id 0, area_id 0 and completed_or_unshelved 2, along with loadingPage.
     */
    private ArrayList<HttpParam> makeHttpParams() {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(new HttpParam("page", loadingPage));
        params.add(new HttpParam("category_id", categoryId));
        params.add(new HttpParam("area_id", areaId));
        params.add(new HttpParam("completed_or_unshelved", statusId));

        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // tabSelector is null-checked before closing any open filter popup when the activity
        // pauses.
        if (tabSelector != null)
            tabSelector.disMiss();
    }

    /**
     * Reloads the list with the current filters, using the same reset and refreshData(false) pair
     * as the first load and filter changes.
     */
    public void retryClick() {
        reset();
        refreshData(false);
    }
}
