/*
 * Shows a detail page for a provider or a plain user, chosen from JSON extras. A full refresh runs
 * on creation and on pull. It clears both lists, fetches the provider or member profile, then
 * requests page one of machines and of tenants together. Load-more fetches the next page of the
 * visible list only. The shared loading flag refuses overlapping requests, and pendingLists keeps
 * it set until both page-one responses arrive.
 */
package com.raldania.gongchengbing.provider.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.databinding.ActivityProviderDetailBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.machine.MachineIndex;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.pm.PmRoute;
import com.raldania.gongchengbing.provider.ProviderIndex;
import com.raldania.gongchengbing.provider.element.ProviderDetailAdapter;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.tenant.TenantIndex;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.UserIndex;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.prompt.ToastUtil;

import java.util.ArrayList;

/**
 * Detail page for a provider or, failing that, a single user. Machines and tenants are two paged
 * lists sharing one adapter. isMachine picks which list is shown and which one load-more acts on;
 * reset clears both.
 */
public class ProviderDetailActivity extends XRecyclerViewActivity {

    /**
     * ProviderRoute.startProviderDetail fills these extra keys, and both model extras hold JSON
     * strings.
     */
    public static final String INTENT_PROVIDER = "intent_provider";
    public static final String INTENT_USER_PROFILE = "intent_user_profile";
    public static final String INTENT_FROM_PM = "intent_from_pm";


    private static final int TYPE_PROVIDER = 1;
    private static final int TYPE_USER = 2;

    /**
     * getInfo sets this, and the profile callback switches it to TYPE_PROVIDER when the fetched
     * profile owns a provider. isProvider and share read it to pick ids and text.
     */
    private int type;
    private boolean isFromPm;
    private Provider provider;
    private UserProfile userProfile;

    private ProviderDetailAdapter adapter;
    /**
     * Pages of each tab accumulate here. Each list is null until its first page arrives, and reset
     * sets both back to null.
     */
    private ArrayList<XModel> machines, tenants;
    private RecyclerView recyclerView;

    private ActivityProviderDetailBinding dataBinding;

    public boolean isProvider() {
        return type == TYPE_PROVIDER;
    }

    public Provider getProvider() {
        return provider;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /**
     * True while the machine tab is shown. It decides which list load-more extends and whether a
     * finished response pushes its list into the adapter.
     */
    private boolean isMachine = true;
    /** List requests of the current full refresh that have not yet returned. */
    private int pendingLists;
    /**
     * These hold the page last requested and the total page count reported by the server. reset
     * puts all four back to 1.
     */
    private int machineLoadingPage = 1, machineMaxPage = 1;
    private int tenantLoadingPage = 1, tenantMaxPage = 1;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colouring needs API 21, so older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.c_color));
        }
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_provider_detail);
        Intent intent = getIntent();
        isFromPm = intent.getBooleanExtra(INTENT_FROM_PM, false);
        String p = intent.getStringExtra(INTENT_PROVIDER);
        provider = XJson.DecodeJson(p, Provider.class);
        String u = intent.getStringExtra(INTENT_USER_PROFILE);
        userProfile = XJson.DecodeJson(u, UserProfile.class);
        // A provider attached to the profile overrides the one passed directly.
        if (userProfile != null && userProfile.provider != null) {
            provider = userProfile.provider;
        }
        // With neither model to show there is no page, so the activity finishes without building
        // views.
        if (userProfile == null && provider == null) {
            finish();
        } else {
            initViews();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.provider_detail_menu,menu);
        return true;
    }

    private void share() {
        Share.ShareBuilder builder = new Share.ShareBuilder();
        // A provider share uses its name, logo and introduction. Otherwise a generic title is
        // used, with the user's id in the target link.
        if(type == TYPE_PROVIDER) {
            builder.setTitle(provider.short_name+"【微官网】- 示例租赁平台");
            if(!XString.IsEmpty(provider.logo)) builder.setImageUrl(provider.logo);
            builder.setContent(provider.provider_introduction);
            builder.setTargetUrl("https://m.shopsite.example/provider-view/"+provider.id);
        }else{
            builder.setTitle("商家详情【微官网】- 示例租赁平台");
            builder.setContent("个人");
            builder.setTargetUrl("https://m.shopsite.example/shop/"+userProfile.id+"/machine/list");
        }
        Share.shareContent(ProviderDetailActivity.this,builder);
    }

    private void initViews() {
        initToolBar(dataBinding.toolBar, L.S(R.string.provider_detail), true);
        recyclerView = dataBinding.recyclerview;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);
        adapter = new ProviderDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        dataBinding.setBtnEnable(true);
        dataBinding.setHasPhone(true);
        dataBinding.toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                share();
                return false;
            }
        });
        // Clears both lists. The full refresh that follows fetches the header data first, then
        // both lists again.
        reset();
        refreshData(false);
    }


    @Override
    public void pullRefresh() {
        // Marks the refresh as started by the swipe gesture. Only the paging branch of refreshData
        // reads this flag, to skip the loading dialog, and then clears it.
        dropRefresh.set(true);
        reset();
        refreshData(false);
    }

    @Override
    public void loadMore() {
        refreshData(true);
    }

    @Override
    public void reset() {
        machines = null;
        machineLoadingPage = 1;
        machineMaxPage = 1;
        tenants = null;
        tenantLoadingPage = 1;
        tenantMaxPage = 1;
    }

    @Override
    public boolean refreshData(boolean loadMore) {
        // One request chain runs at a time. While loading, including while the second page-one
        // list is still pending, both refresh and load-more are refused with a toast.
        if (loading.get()) {
            ToastUtil.toastOnce(this, "正在载入...");
            return false;
        } else if (!loadMore) {
            // A full refresh goes through getInfo, and the lists are requested only after the
            // header data arrives.
            loading.set(true);
            getInfo();
            return true;
        }
        if (isMachine) {
            // This branch is reached only with loadMore true, so page is always the loaded page
            // plus one. Example: with page 2 loaded and machineMaxPage 2, page 3 is over the
            // maximum, so the last-page toast shows and nothing is requested. A max of 0 skips
            // this check.
            int page = machineLoadingPage;
            if (loadMore) {
                page = machineLoadingPage + 1;
            }
            if (machineMaxPage > 0 && page > machineMaxPage) {
                loadComplete();
                ToastUtil.toastOnce(this, "最后一页了~~");
                return false;
            }
            // The page is stored before the request because loadMachine reads machineLoadingPage
            // for its page parameter.
            machineLoadingPage = page;
            if (!dropRefresh.get()) {
                showLoadingDialog();
            }
            dropRefresh.set(false);
            loading.set(true);
            loadMachine();
        } else {
            // The same paging rule applies to tenants.
            int page = tenantLoadingPage;
            if (loadMore) {
                page = tenantLoadingPage + 1;
            }
            if (tenantMaxPage > 0 && page > tenantMaxPage) {
                ToastUtil.toastOnce(this, "最后一页了~~");
                loadComplete();
                return false;
            }
            tenantLoadingPage = page;
            if (!dropRefresh.get()) {
                showLoadingDialog();
            }
            dropRefresh.set(false);
            loading.set(true);
            loadTenant();
        }
        return true;
    }

    private void loadMachine() {
        ArrayList<HttpParam> httpParams = new ArrayList<>();
        httpParams.add(new HttpParam("page", machineLoadingPage));
        XApiCallBack<Machine> apiCallBack = new XApiCallBack<Machine>() {
            @Override
            public void onSuccess(ListXModel<Machine> lt) {
                // Pages are appended, not replaced, so they build up until reset clears the list.
                // The adapter switches to this list only while the machine tab is visible;
                // otherwise switchData shows it later.
                listLoaded();
                machineMaxPage = lt.getTotalPageCount();
                if (machines == null) {
                    machines = new ArrayList<>();
                }
                for (XModel v : lt.getData()) {
                    machines.add(v);
                }
                if (isMachine) {
                    adapter.setData(machines);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                listLoaded();
                super.onError(apiError);
            }
        };
        // Provider pages list machines by provider id, and user pages list them by member id.
        if (isProvider()) {
            MachineIndex.getMachineRepo().getProviderList(provider.id, httpParams, apiCallBack);
        } else {
            MachineIndex.getMachineRepo().getMemberList(userProfile.id, httpParams, apiCallBack);
        }

    }

    private void loadTenant() {
        ArrayList<HttpParam> httpParams = new ArrayList<>();
        httpParams.add(new HttpParam("page", tenantLoadingPage));
        XApiCallBack<Tenant> apiCallBack = new XApiCallBack<Tenant>() {
            @Override
            public void onSuccess(ListXModel<Tenant> lt) {
                listLoaded();
                tenantMaxPage = lt.getTotalPageCount();
                if (tenants == null) {
                    tenants = new ArrayList<>();
                }
                for (XModel v : lt.getData()) {
                    tenants.add(v);
                }
                // Same as the machine callback, but for the tenant tab.
                if (!isMachine) {
                    adapter.setData(tenants);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                listLoaded();
                super.onError(apiError);
            }
        };
        if (isProvider()) {
            TenantIndex.getRepo().getProviderList(provider.id, httpParams, apiCallBack);
        } else {
            TenantIndex.getRepo().getMemberList(userProfile.id, httpParams, apiCallBack);
        }
    }

    public void getInfo() {
        // On one's own provider (creator is the signed-in user) the phone is hidden and the
        // buttons are disabled. A plain user page never shows the phone.
        if (provider != null) {
            type = TYPE_PROVIDER;
            if (provider.creator_id == Session.GetSessionId()) {
                dataBinding.setHasPhone(false);
                dataBinding.setBtnEnable(false);
            } else {
                dataBinding.setHasPhone(true);
                dataBinding.setBtnEnable(true);
            }
            getProviderHttp();
        } else {
            type = TYPE_USER;
            dataBinding.setHasPhone(false);
            if (userProfile.id == Session.GetSessionId()) {
                dataBinding.setBtnEnable(false);
            } else {
                dataBinding.setBtnEnable(true);
            }

            getUserProfileHttp();
        }
    }

    private void getProviderHttp() {
        ProviderIndex.getProviderRepo().getById(provider.id, new XApiCallBack<Provider>() {
            @Override
            public void onSuccess(Provider p) {
                // On success the fetched provider replaces the passed one and both lists load. On
                // error no list is requested.
                loadComplete();
                provider = p;
                adapter.notifyDataSetChanged();
                loadLists();
            }

            @Override
            public void onError(ApiError apiError) {
                loadComplete();
                super.onError(apiError);
            }
        });
    }

    /** Loads page one of both lists; the refresh counts as loading until both have returned. */
    private void loadLists() {
        loading.set(true);
        // Two responses are expected, and listLoaded counts them down.
        pendingLists = 2;
        loadMachine();
        loadTenant();
    }

    private void listLoaded() {
        loadComplete();
        // Trace: loadLists sets 2. The first response calls loadComplete, decrements to 1 and sets
        // loading again. The second decrements to 0 and leaves loading as loadComplete left it.
        // For load-more pendingLists is already 0, so only loadComplete runs.
        if (pendingLists > 0 && --pendingLists > 0) {
            loading.set(true);
        }
    }

    private void getUserProfileHttp() {
        UserIndex.getRepo().getMemberProfile(userProfile.id, new XApiCallBack<UserProfile>() {
            @Override
            public void onSuccess(UserProfile data) {
                loadComplete();
                // A profile that owns a provider switches the page to provider mode, so the lists
                // load by provider id.
                if (data.provider != null) {
                    provider = data.provider;
                    type = TYPE_PROVIDER;
                    dataBinding.setHasPhone(true);
                } else {
                    userProfile = data;
                }
                adapter.notifyDataSetChanged();
                loadLists();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                loadComplete();
            }
        });
    }

    public void pmClick(View view) {
        // When opened from a message screen, the button goes back to that conversation rather than
        // opening another.
        if (isFromPm) {
            finish();
        } else if (provider != null) {
            // Messages go to the provider's creator.
            PmRoute.startPmActivity(this, provider.creator_id);
        } else if (userProfile != null) {
            PmRoute.startPmActivity(this, userProfile);
        }
    }

    public void phoneClick(View view) {
        if (provider != null) {
            // Calling needs a signed-in user; otherwise the login screen opens.
            if (Session.isLogin()) {
                callPhone(provider.contact_phone);
            } else {
                AuthRoute.startLogin(this, false);
            }
        }
    }

    @Override
    public void initToolBar(Toolbar toolBar, CharSequence title, boolean backIcon) {
        toolBar.setTitleTextColor(getResources().getColor(R.color.x_black));
        toolBar.setTitle(title);
        setSupportActionBar(toolBar);
        // The back icon is always set, but it closes the page only when backIcon is true.
        toolBar.setNavigationIcon(R.mipmap.nav_arrow_back_black);
        if (backIcon) toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void switchData(boolean isMachineSrc) {
        // Swaps the adapter to the chosen list without fetching anything. A list not loaded yet is
        // passed on as null.
        isMachine = isMachineSrc;
        if (isMachine) {
            adapter.setData(machines);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setData(tenants);
            adapter.notifyDataSetChanged();
        }
    }
}
