/*
 * Lists the machines the user has posted, filtered to one status group chosen by the type
 * argument. setArguments reads the type. initViews then shows that type's empty view and requests
 * page 1. RefreshData sends the page and a status filter built from the type to the machine
 * repository's own-list call. Its callbacks fill the adapter, set maxPage and toggle four
 * visibility flags on the binding. The type is also written to the saved instance state and read
 * back in onViewStateRestored. Unlike the two favourites screens, this one has no retry button and
 * no delete.
 */
package com.raldania.gongchengbing.user.frgamnet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.FragmentMyMachineBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.machine.MachineIndex;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.user.adapter.MyMachineRA;

import java.util.ArrayList;

public class MyMachineFragment extends XRecyclerViewFragment {
    /**
     * Possible values of type, passed in the arguments under TYPE_ARG; each value picks both the
     * status filter in makeHttParam and the empty view in showEmpty.
     */
    public static final int TYPE_SHELVED = 1;
    public static final int TYPE_CHECKING = 2;
    public static final int TYPE_FAILED = 3;
    FragmentMyMachineBinding myMachineBinding;
    MyMachineRA adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Key for the type in the arguments bundle; the saved instance state stores the type under the
     * separate key "type".
     */
    public static final String TYPE_ARG = "type_arg";

    /**
     * Stays 0 if the key is absent, because Bundle.getInt defaults to 0. Since 0 matches no case,
     * showEmpty then changes no flags and makeHttParam sends only the page.
     */
    private int type;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reading the type here sets it before onCreateView runs, so the first showEmpty and
        // RefreshData already see it.
        type = args.getInt(TYPE_ARG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myMachineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_machine, container, false);
        initViews();
        return myMachineBinding.getRoot();
    }

    private void initViews() {
        // Depends on type, so the first empty view shown is the one for this fragment's status
        // group.
        showEmpty();
        adapter = new MyMachineRA(this);
        recyclerView = myMachineBinding.recyclerview;
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = myMachineBinding.swipeRefresh;

        // Runs before reset and the first RefreshData, the same setup order the favourites screens
        // use.
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);
        reset();
        RefreshData(false);
    }

    @Override
    public void reset() {
        super.reset();

    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // The base class may decline to start a request; in that case no call is made and false is
        // returned.
        if(!super.RefreshData(loadMore))
            return false;

        ArrayList<HttpParam> httpParams = makeHttParam();
        MachineIndex.getMachineRepo().getMyList(httpParams, new XApiCallBack<Machine>() {
            @Override
            public void onSuccess(ListXModel<Machine> lt) {
                loadComplete();
                showNormal();
                // The flag is false only for page 1: loadingPage 1 gives false and loadingPage 2
                // gives true.
                adapter.setDataAndNotify(lt.getData(), loadingPage != 1);
                maxPage = lt.getTotalPageCount();
            }

            @Override
            public void onError(ApiError apiError) {
                loadComplete();
                super.onError(apiError);

                // Only a failed first page changes the screen: a network error shows the failed
                // view and an empty result shows this type's empty view. Other codes change
                // nothing, and failures on later pages become a toast.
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

    private void showEmpty() {
        // Each case turns on exactly one empty flag and clears the other three flags, including
        // networkFailed.
        switch (type) {
            case TYPE_SHELVED:
                myMachineBinding.setShowShelvedEmpty(true);
                myMachineBinding.setNetworkFailed(false);
                myMachineBinding.setShowCheckingEmpty(false);
                myMachineBinding.setShowFailedEmpty(false);
                break;
            case TYPE_CHECKING:
                myMachineBinding.setShowShelvedEmpty(false);
                myMachineBinding.setNetworkFailed(false);
                myMachineBinding.setShowCheckingEmpty(true);
                myMachineBinding.setShowFailedEmpty(false);
                break;
            case TYPE_FAILED:
                myMachineBinding.setShowShelvedEmpty(false);
                myMachineBinding.setNetworkFailed(false);
                myMachineBinding.setShowCheckingEmpty(false);
                myMachineBinding.setShowFailedEmpty(true);
                break;
        }
    }

    private void showNetWorkFailed() {
        // Clears all three empty flags, so only the network-failed view stays on.
        myMachineBinding.setShowShelvedEmpty(false);
        myMachineBinding.setNetworkFailed(true);
        myMachineBinding.setShowCheckingEmpty(false);
        myMachineBinding.setShowFailedEmpty(false);
    }

    private void showNormal() {
        myMachineBinding.setShowShelvedEmpty(false);
        myMachineBinding.setNetworkFailed(false);
        myMachineBinding.setShowCheckingEmpty(false);
        myMachineBinding.setShowFailedEmpty(false);
    }

    private ArrayList<HttpParam> makeHttParam() {
        ArrayList<HttpParam> httpParams = new ArrayList<>();

        httpParams.add(new HttpParam("page", loadingPage));

        // For example, TYPE_CHECKING with loadingPage 1 gives page=1 plus machine_status holding
        // the list unshelved, published, unchecked. TYPE_SHELVED and TYPE_FAILED each send a
        // single status string instead.
        switch (type) {
            case TYPE_SHELVED:
                httpParams.add(new HttpParam("machine_status", "shelved"));
                break;
            case TYPE_CHECKING:
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("unshelved");
                arrayList.add("published");
                arrayList.add("unchecked");
                httpParams.add(new HttpParam("machine_status", arrayList));
                break;
            case TYPE_FAILED:
                httpParams.add(new HttpParam("machine_status", "failed"));
                break;
        }
        return httpParams;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under "type", not TYPE_ARG, so onViewStateRestored must read the same key.
        outState.putInt("type", this.type);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Android calls onViewStateRestored after onCreateView, so the first load uses the type
        // from setArguments. The saved value replaces it afterwards, and only when saved state
        // exists.
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }
}
