/*
 * Runs a search screen over a RecyclerView whose mode comes from the launching Intent: either an
 * overview across machines and tenants, or a paged list of one of them. The query comes from the
 * Intent or from the toolbar SearchView. Either way, reset() clears the list, and
 * refreshData(false) asks the base class for permission before picking loadAll, loadMachine or
 * loadTenant by type. Each loader turns the repository's results into SearchShowInfo rows for
 * SearchRA and sets maxPage for paging. moreMachine, moreIntent and detail navigate onward.
 */
package com.raldania.gongchengbing.search.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivitySearchBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.search.SearchIndex;
import com.raldania.gongchengbing.search.SearchRoute;
import com.raldania.gongchengbing.search.element.SearchRA;
import com.raldania.gongchengbing.search.model.AllResult;
import com.raldania.gongchengbing.search.model.SearchResult;
import com.raldania.gongchengbing.search.model.SearchShowInfo;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.library.utils.XString;

import java.util.ArrayList;

public class GlobalSearchActivity extends XRecyclerViewActivity {

    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_QUERY = "intent_query";

    ActivitySearchBinding searchBinding;
    RecyclerView recyclerView;
    SearchView searchView;
    SearchRA adapter;

    /**
     * The query being shown, kept so menu creation can prefill the SearchView and the more links
     * can pass it on.
     */
    String lastQuery;

    public static final int TYPE_ALL = 1;
    public static final int TYPE_MACHINE = 2;
    public static final int TYPE_TENANT = 3;

    /**
     * Search mode read from INTENT_TYPE; TYPE_ALL is used when the extra is absent.
     */
    int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are read before the content view is set, so initViews can decide whether to
        // search right away.
        lastQuery = getIntent().getStringExtra(INTENT_QUERY);
        type = getIntent().getIntExtra(INTENT_TYPE, TYPE_ALL);

        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        initViews();
    }

    private void initViews() {
        initToolBar(searchBinding.toolBar, "搜索", true);
        recyclerView = searchBinding.recyclerview;
        adapter = new SearchRA(this);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, false, true);

        // A query passed in by SearchRoute loads the first page at once; with none, the list stays
        // empty until a submit.
        if (!XString.IsEmpty(lastQuery)) {
            reset();
            refreshData(false);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Clears the rows so a new query does not show the previous results while it loads.
        adapter.setData(null, false);
    }

    @Override
    public boolean refreshData(boolean loadMore) {

        // When the base class refuses the load, no request is sent and false is returned; an
        // unknown type also sends none but still returns true.
        if (!super.refreshData(loadMore)) {
            return false;
        }

        switch (type) {
            case TYPE_ALL:
                loadAll();
                break;
            case TYPE_MACHINE:
                loadMachine();
                break;
            case TYPE_TENANT:
                loadTenant();
                break;
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setQueryHint("搜索");
        searchView.setIconifiedByDefault(false);
        // The submit flag here does not start a search, because the query listener is only
        // registered further down.
        searchView.setQuery(lastQuery, true);
        searchView.setIconified(false);

        // The close button lookup or cast may fail, in which case the exception is only logged and
        // the default icon stays.
        try {
            ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeIcon.setImageResource(R.mipmap.search_nav_close);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

        // The cursor goes after the prefilled text, for example at position 4 for a four-character
        // query.
        if (XString.IsEmpty(lastQuery)) {
            searchEditText.setSelection(0);
        } else {
            searchEditText.setSelection(lastQuery.length());
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The view is folded and the item collapsed once a query is submitted; the later
                // setQuery with false writes the text back without firing another submit.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }

                myActionMenuItem.collapseActionView();

                lastQuery = query;
                searchView.setQuery(lastQuery, false);

                reset();
                refreshData(false);

                // Returning true marks the submit as handled, so SearchView takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // False leaves text changes to SearchView, so results load only on submit.
                return false;
            }
        });

        return true;
    }

    public void loadAll() {

        SearchIndex.getRepo().searchAll(lastQuery, new XApiCallBack<AllResult>() {
            @Override
            public void onSuccess(AllResult allResult) {

                loadComplete();

                // A maxPage of 1 marks the overview as a single page.
                maxPage = 1;

                // Example: two machines and no tenants give four rows: the machine header, two
                // machine rows and the more row. An empty section adds nothing.
                ArrayList<SearchShowInfo> items = new ArrayList<>();

                // Machine section: kind 1 before the rows, 2 for each row, 3 after the rows
                if (allResult.machines != null && allResult.machines.length > 0) {

                    items.add(new SearchShowInfo(null, SearchShowInfo.MACHINE_INFO));

                    for (SearchResult searchResult : allResult.machines) {
                        items.add(new SearchShowInfo(searchResult, SearchShowInfo.MACHINE));
                    }

                    items.add(new SearchShowInfo(null, SearchShowInfo.MACHINE_MORE));
                }

                // Tenant section: kind 4 before the rows, 5 for each row, 6 after the rows
                if (allResult.tenants != null && allResult.tenants.length > 0) {

                    items.add(new SearchShowInfo(null, SearchShowInfo.TENANT_INFO));

                    for (SearchResult searchResult : allResult.tenants) {
                        items.add(new SearchShowInfo(searchResult, SearchShowInfo.TENANT));
                    }

                    items.add(new SearchShowInfo(null, SearchShowInfo.TENANT_MORE));

                }

                adapter.setData(items, true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError apiError) {
                // Like onSuccess, the error path calls loadComplete, so each request ends with it
                // whatever its outcome.
                super.onError(apiError);
                loadComplete();
            }
        });
    }

    public void loadMachine() {

        // Requests the page held in loadingPage. maxPage comes from the response's total page
        // count, and each result becomes a plain MACHINE row with no header or more row.
        SearchIndex.getRepo().searchMachine(lastQuery, loadingPage, new XApiCallBack<SearchResult>() {
            @Override
            public void onSuccess(ListXModel<SearchResult> lt) {
                loadComplete();

                maxPage = lt.getTotalPageCount();

                ArrayList<SearchShowInfo> items = new ArrayList<>();

                for (SearchResult searchResult : lt.getData()) {
                    items.add(new SearchShowInfo(searchResult, SearchShowInfo.MACHINE));
                }

                adapter.setData(items, true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                loadComplete();
            }
        });
    }

    public void loadTenant() {

        // Same as loadMachine but for tenants, with each result becoming a TENANT row.
        SearchIndex.getRepo().searchTenant(lastQuery, loadingPage, new XApiCallBack<SearchResult>() {
            @Override
            public void onSuccess(ListXModel<SearchResult> lt) {
                loadComplete();

                maxPage = lt.getTotalPageCount();

                ArrayList<SearchShowInfo> items = new ArrayList<>();

                for (SearchResult searchResult : lt.getData()) {
                    items.add(new SearchShowInfo(searchResult, SearchShowInfo.TENANT));
                }

                adapter.setData(items, true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                loadComplete();
            }
        });
    }


    /**
     * Opens another instance of this screen in machine mode with the current query, which searches
     * at once if the query is non-empty.
     */
    public void moreMachine() {
        SearchRoute.startMachineSearch(this, lastQuery);
    }

    /**
     * Tenant counterpart of moreMachine.
     */
    public void moreIntent() {
        SearchRoute.startTenantSearch(this, lastQuery);
    }

    public void detail(SearchResult searchResult) {
        // Only the entity id is copied into the Machine or Tenant handed to the detail route, and
        // any result that is not a machine is opened as a tenant.
        if (searchResult.IsMachine()) {
            Machine machine = new Machine();
            machine.id = searchResult.entity_id;

            MachineRoute.startMachineDetail(this, machine);
        } else {
            Tenant tenant = new Tenant();
            tenant.id = searchResult.entity_id;

            TenantRoute.startTenantDetailActivity(this, tenant);
        }
    }

}
