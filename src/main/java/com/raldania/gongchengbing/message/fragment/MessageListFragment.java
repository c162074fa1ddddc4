/*
 * Shows the message page: main messages from one repository followed by private-message history
 * from another, merged into one list of XModel items. Each onStart and each
 * MainMessageRefreshEvent that asks for it resets the page and, for a logged-in session, calls
 * pullRefresh. RefreshData runs initData, and the private-message request starts only from inside
 * the main-message callback, so the two always run in that order. After the merged list reaches
 * the adapter, the fragment toggles the empty view and posts the unread count on the event bus.
 */
package com.raldania.gongchengbing.message.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.databinding.FragmentMsgListBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.element.MsgListAdapter;
import com.raldania.gongchengbing.message.model.MainMsg;
import com.raldania.gongchengbing.message.model.event.MainMessageRefreshEvent;
import com.raldania.gongchengbing.message.model.event.UnReadCountEvent;
import com.raldania.gongchengbing.message.model.historypm.HistoryPmMsg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:消息页面，包含主消息与历史私信消息
 */

public class MessageListFragment extends XRecyclerViewFragment {
    FragmentMsgListBinding dataBinding;

    MsgListAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Merged list: main messages first, then private messages appended by loadPm. initData builds
     * it anew on each refresh, and setData hands it to the adapter.
     */
    ArrayList<XModel> selfData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_list, container, false);
        dataBinding.setMsgListFragment(this);
        initToolBar();
        initViews();
        // Paired with the Unregister in onDestroy; while registered, MainMessageRefreshEvent
        // reaches onNeedRefresh.
        XBus.Register(this);
        return dataBinding.getRoot();
    }

    private void initViews() {
        recyclerView = dataBinding.recyclerview;
        swipeRefreshLayout = dataBinding.swipeRefresh;
        initRecyclerView(recyclerView, false, false, swipeRefreshLayout);
        adapter = new MsgListAdapter(this);
        recyclerView.setAdapter(adapter);
        dataBinding.networkFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Both retry views clear the page state before asking for the first page again.
                reset();
                RefreshData(false);
            }
        });
        dataBinding.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reset();
                RefreshData(false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the page re-reads the login state and reloads the
        // list.
        reload();
    }

    private void setStatus() {
        if (Session.isLogin()) {
            dataBinding.setIsLogin(true);
            // When logged out, the page only shows the login state; no request is made.
            pullRefresh();
        } else {
            dataBinding.setIsLogin(false);
        }
    }

    private void initToolBar() {
        // Below API 20 the layout uses its normal toolbar. On newer versions the status
        // placeholder view is given the height returned by Parent.getStatusBarHeight().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            dataBinding.setNormBar(true);
        } else {
            dataBinding.setNormBar(false);
            View bar = dataBinding.status;
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            layoutParams.height = Parent.getStatusBarHeight();
            bar.setLayoutParams(layoutParams);
        }
    }

    private void reload() {
        reset();
        setStatus();
    }

    @Override
    public void reset() {
        super.reset();
        showNormal();
    }

    private void initData() {
        MessageIndex.getRepo().getMainMessage(null, new XApiCallBack<MainMsg>() {
            @Override
            public void onSuccess(ListXModel<MainMsg> lt) {
                // A fresh list on each success drops the previous refresh's items before the
                // private messages are appended.
                selfData = new ArrayList<>();
                for (XModel xModel : lt.getData()) {
                    selfData.add(xModel);
                }
                loadPm();
            }

            @Override
            public void onError(ApiError apiError) {
                selfData = new ArrayList<>();
                // Code NET_WORK_ERROR ends the chain here with an empty list and the network-failed view.
                // Any other error still loads the private messages.
                if (apiError.getCode() == ApiError.NET_WORK_ERROR) {
                    adapter.setData(selfData);
                    showNetWorkFailed();
                    loadComplete();
                } else{
                    loadPm();
                }
            }
        });

    }

    private void loadPm() {
        MessageIndex.getHistoryPmRepo().getList(null, new XApiCallBack<HistoryPmMsg>() {
            @Override
            public void onSuccess(ListXModel<HistoryPmMsg> lt) {
                loadComplete();
                // maxPage comes from the private-message response only, so paging follows that
                // list.
                maxPage = lt.getTotalPageCount();
                // Guards the case where selfData was never set; in the normal chain initData has
                // already created it.
                if (selfData == null) selfData = new ArrayList<>();
                for (XModel xModel : lt.getData()) {
                    selfData.add(xModel);
                }
                // Example: 3 main messages and 4 private ones give a 7-item list in that order.
                adapter.setData(selfData);
                toShowEmpty();
                postUnReadCount();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                // On failure the main messages gathered so far are still shown, and the empty view
                // and unread count are updated as on success.
                adapter.setData(selfData);
                loadComplete();
                toShowEmpty();
                postUnReadCount();
            }
        });
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // The base class decides whether a request may start; when it refuses, nothing is fetched
        // and false is returned.
        if (!super.RefreshData(loadMore)) return false;

        initData();
        return true;
    }

    private void toShowEmpty() {
        // A missing adapter counts as empty, the same as one with zero items.
        if (adapter == null || adapter.getItemCount() < 1) {
            dataBinding.setIsEmpty(true);
        } else {
            dataBinding.setIsEmpty(false);
        }
    }

    private void showNetWorkFailed() {
        dataBinding.setIsEmpty(false);
        dataBinding.setNetworkFailed(true);
    }

    private void showNormal() {
        dataBinding.setIsEmpty(false);
        dataBinding.setNetworkFailed(false);
    }

    private void postUnReadCount() {
        if (adapter != null) {
            // Posted after every private-message load, success or failure, so subscribers get the
            // count for the list now in the adapter.
            XBus.Post(new UnReadCountEvent(adapter.getUnreadCount()));
        }
    }

    public void loginClick(View v) {
        AuthRoute.startLogin(Parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefresh(MainMessageRefreshEvent e) {
        // Events with isRefreshNow false are ignored.
        if (e.isRefreshNow()) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        XBus.Unregister(this);
        super.onDestroy();
    }
}
