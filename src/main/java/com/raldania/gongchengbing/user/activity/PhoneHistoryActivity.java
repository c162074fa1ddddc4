/*
 * Shows the user's call records in a refreshable list that can be filtered to all calls or to
 * missed calls only. The filter popup and the toolbar's action provider share the popup instance,
 * the status string and the mode label. Choosing an option stores the status, relabels the toolbar
 * view and reloads the list. Each reload first passes the base class's refreshData gate. It then
 * asks the user repository for records with that status and hands the returned array to the
 * adapter.
 */
package com.raldania.gongchengbing.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.PhoneHistoryActivityBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.user.UserIndex;
import com.raldania.gongchengbing.user.adapter.PhoneHistoryAdatper;
import com.raldania.gongchengbing.user.element.MenuPopPhoneHistory;
import com.raldania.gongchengbing.user.element.PhoneHistoryProvider;
import com.raldania.gongchengbing.user.model.CallRecord;
import com.raldania.library.utils.log.MLog;
import com.raldania.library.utils.prompt.ToastUtil;
import com.raldania.library.views.DividerItemDecoration;

public class PhoneHistoryActivity extends XRecyclerViewActivity {

    private PhoneHistoryActivity         act;
    private PhoneHistoryActivityBinding  binding;
    private PhoneHistoryAdatper          adatper;
    private ListXModel<CallRecord> callRecords = new ListXModel<>();
    private MenuPopPhoneHistory menuPop;
    /**
     * Label inside the toolbar's action view. It stays null until that view's current_mode child
     * is clicked, which is why both filter listeners check for null before relabelling.
     */
    private TextView modeText;

    private int paramPage = 0;
    /**
     * Status filter sent with every request: empty asks for all records, and "missed" asks for
     * missed calls only.
     */
    private String paramStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        binding = DataBindingUtil.setContentView(act, R.layout.phone_history_activity);
        initViews();
    }

    /**
     * Order matters here. The layout manager and adapter are attached before initRecyclerView
     * wires the list and swipe refresh, and the popup is built before its option views get
     * listeners.
     */
    private void initViews() {
        initToolBar(binding.toolBar, "通话记录");

        adatper = new PhoneHistoryAdatper();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(act));
        binding.recyclerView.setAdapter(adatper);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(act));
        menuPop = new MenuPopPhoneHistory(act ,binding.toolBar);
        // Each option sets the filter and reloads from scratch with loadMore false. It then
        // updates the label if one is known and toggles the popup closed.
        menuPop.getAllView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paramStatus = "";
                refreshData(false);
                if (modeText != null)
                    modeText.setText("全部");
                menuPop.showOrDismissPop(null);
            }
        });
        menuPop.getMissedView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paramStatus = "missed";
                refreshData(false);
                if (modeText != null)
                    modeText.setText("未接");
                menuPop.showOrDismissPop(null);
            }
        });
        initRecyclerView(binding.recyclerView, false, true, binding.swipeRefresh);

        // Clears the base class's list state before the first load.
        reset();
        refreshData(false);
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Returns false without sending anything when the base class declines the refresh. Otherwise
     * it starts the request and returns true right away, before any response arrives.
     */
    @Override
    public boolean refreshData(boolean loadMore) {
        if (!super.refreshData(loadMore))
            return false;
        // The request carries the popup's status filter but no page value.
        final HttpParams params = new HttpParams();
        params.put("status", paramStatus);
        // The repository answers through one of two success callbacks. A single record only ends
        // the loading state, while a list result also replaces the rows.
        UserIndex.getRepo().getPhoneList(params, new XApiCallBack<CallRecord>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(CallRecord msg) {
                super.onSuccess(msg);
                loadComplete();
            }

            @Override
            public void onSuccess(ListXModel<CallRecord> lt) {
                loadComplete();
                // The stored list is replaced by the latest response, not merged with earlier
                // ones.
                callRecords = lt;
                adatper.setData(callRecords.getData(), false);
                MLog.e("mzw",lt.getData().length);
            }
            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                loadComplete();
                // Errors end the loading state and show the error's message as a toast, and the
                // adapter keeps its previous rows.
                ToastUtil.toastColor(act, apiError.getMessage());
            }
        });
        return true;
    }

    private void getNetData(String mode) {
    }

    /**
     * Inflates the toolbar menu and hooks up the custom action provider. If the item has no
     * PhoneHistoryProvider, no click listener is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.phone_history_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.phone_history_menu);
        PhoneHistoryProvider provider = (PhoneHistoryProvider) MenuItemCompat.getActionProvider(menuItem);
        if (provider != null) {
            provider.setOnClickLister(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any click on the provider's views toggles the popup, and a click on the
                    // current_mode view also keeps it as the label to update.
                    if (v.getId() == R.id.current_mode) {
                        modeText = (TextView) v;
                    }
                    menuPop.showOrDismissPop(null);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

}
