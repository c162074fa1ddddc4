/*
 * Lists the signed-in user's own tenant posts in a paged, pull-to-refresh list and runs actions on
 * a single post. initViews wires the adapter and retry button, then starts the first load;
 * RefreshData asks the base class whether a load may start, then requests page loadingPage from
 * the tenant repository and hands the result to the adapter. Two binding flags, showEmpty and
 * networkFailed, choose the overlay, and every show* helper sets both, so at most one is on. The
 * more popup leads to confirm dialogs, and each successful server action calls pullRefresh to
 * reload the list.
 */
package com.raldania.gongchengbing.user.frgamnet;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.FragmentMyTenantBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.source.resource.AppConfigServer;
import com.raldania.gongchengbing.gcb.umeng.Share;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.tenant.TenantIndex;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.tenant.element.TenantActionInterface;
import com.raldania.gongchengbing.tenant.element.TenantActionPW;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.adapter.MyTenantRA;
import com.raldania.library.views.dialog.DialogCustom;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;

public class MyTenantFragment extends XRecyclerViewFragment {

    /**
     * Set once in onCreateView/initViews. RefreshData, its callbacks and the show* helpers all
     * dereference the binding and adapter, so no load may start before onCreateView has run.
     */
    MyTenantRA adapter;
    FragmentMyTenantBinding myTenantBinding;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned from onCreateView and added to the
        // container by the fragment framework.
        myTenantBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_tenant, container, false);
        initViews();
        return myTenantBinding.getRoot();
    }

    private void initViews() {
        adapter = new MyTenantRA(this);
        recyclerView = myTenantBinding.recyclerview;
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = myTenantBinding.swipeRefresh;
        // Retry repeats the same reset-then-load order as the first load, so the empty or failed
        // overlay is cleared before page 1 is requested again.
        myTenantBinding.retry.setOnClickListener(view -> {
            reset();
            RefreshData(false);
        });
        initRecyclerView(recyclerView,false,true,swipeRefreshLayout);
        reset();
        RefreshData(false);
    }

    @Override
    public void reset() {
        // The base reset runs first, then both overlays are hidden.
        super.reset();
        showNormal();
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // The base class decides whether a load may start. When it refuses, no request is sent and
        // false goes back to the caller.
        if(!super.RefreshData(loadMore)) return false;

        // loadingPage is read again inside both callbacks, which decides how page 1 is handled
        // differently from later pages.
        TenantIndex.getRepo().getMyList(loadingPage, new XApiCallBack<Tenant>() {
            @Override
            public void onSuccess(ListXModel<Tenant> listModel) {
                loadComplete();
                showNormal();
                // The second argument is false only for page 1: page 1 gives false, and page 2 or
                // page 3 gives true.
                adapter.setDataAndNotify(listModel.getData(),loadingPage != 1);
                // maxPage is overwritten from every successful response, so it follows the
                // server's current total page count.
                maxPage = listModel.getTotalPageCount();
            }

            @Override
            public void onError(ApiError apiError) {
                // loadComplete runs on failure just as on success, so the loading state ends
                // whichever way the request finishes.
                loadComplete();
                super.onError(apiError);
                // Only a page-1 failure changes the overlays: code EMPTY_ERROR shows the empty view and
                // NET_WORK_ERROR shows the network-failed view. Any other code leaves the overlays as they
                // were. Later pages just toast the message and keep the loaded items.
                switch (loadingPage) {
                    case 1:
                        int code = apiError.getCode();
                        switch (code) {
                            case ApiError.EMPTY_ERROR:
                                showEmpty();
                                break;
                            case ApiError.NET_WORK_ERROR:
                                showNetWorkFailed();
                                break;
                        }
                        break;
                    default:
                        XToast.toast(apiError.getMessage());
                        break;
                }
            }
        });

        return true;
    }

    /**
     * Each helper writes both flags rather than one, so switching from one overlay to another
     * never leaves both visible.
     */
    private void showEmpty() {
        myTenantBinding.setShowEmpty(true);
        myTenantBinding.setNetworkFailed(false);
    }

    private void showNetWorkFailed() {
        myTenantBinding.setShowEmpty(false);
        myTenantBinding.setNetworkFailed(true);
    }

    private void showNormal() {
        myTenantBinding.setShowEmpty(false);
        myTenantBinding.setNetworkFailed(false);
    }

    public void share(Tenant tenant) {
        Share.shareTenant(Parent,tenant);
    }

    public void more(Tenant tenant) {
        // Each popup callback forwards to a fragment method for the same tenant captured from
        // more's argument.
        final TenantActionPW actionPW = new TenantActionPW(Parent, tenant, new TenantActionInterface() {
            @Override
            public void refresh() {
                MyTenantFragment.this.refresh(tenant);

            }

            @Override
            public void edit() {
                MyTenantFragment.this.edit(tenant);
            }

            @Override
            public void unshelve() {
                MyTenantFragment.this.unShelve(tenant);
            }

            @Override
            public void shelve() {
                MyTenantFragment.this.edit(tenant);
            }


            @Override
            public void contactService() {
                // Dials the service number held by the app config singleton, through the host
                // activity Parent.
                Parent.callPhone(AppConfigServer.singleton().get400Phone());
            }
        });
        // The popup is shown against the host activity's root view.
        actionPW.show(Parent.getRoot());
    }

    //刷新
    private void refresh(Tenant tenant) {
        // Confirm dialog: cancel only closes it. Confirm closes it first, then sends the refresh
        // request for tenant.id.
        final DialogCustomText.Builder builder = new DialogCustomText.Builder(Parent);
        builder.setMessage("每天可以刷新一次，可以将您的信息排位提前，是否确认刷新？");
        builder.setTitle("温馨提示");
        builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                TenantIndex.getRepo().refresh(tenant.id, new XApiCallBack<Tenant>() {
                    @Override
                    public void onStart() {
                        // The loading dialog opened here is cancelled in both onSuccess and
                        // onError, so it cannot stay on screen after the request ends.
                        Parent.showLoadingDialog();
                    }
                    @Override
                    public void onSuccess(Tenant obj) {
                        super.onSuccess(obj);
                        Parent.cancelLoadingDialog();
                        XToast.toast("刷新成功");
                        // After a successful refresh the whole list is reloaded so the post's new
                        // state is shown.
                        pullRefresh();
                    }
                    @Override
                    public void onError(ApiError apiError) {
                        Parent.cancelLoadingDialog();
                        XToast.toast("刷新失败");
                    }
                });
            }
        });
        DialogCustomText dialogCustom = builder.create();
        dialogCustom.show();
    }

    //编辑
    public void edit(Tenant tenant) {
        // Public, unlike refresh and unShelve. Confirming only opens the edit screen for this
        // tenant; no server call is made here.
        final DialogCustomText.Builder builder = new DialogCustomText.Builder(Parent);
        builder.setMessage("修改信息后需要重新审核，是否确认修改？");
        builder.setTitle("温馨提示");
        builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                TenantRoute.startEditTenantActivity(Parent,tenant);
            }
        });
        DialogCustomText dialogCustom = builder.create();
        dialogCustom.show();
    }

    //下架
    private void unShelve(Tenant tenant) {
        final DialogCustom.Builder builder = new DialogCustom.Builder(Parent);

        // The layout is inflated with no parent because the dialog builder takes it as its custom
        // view. The three radio buttons are kept so their checked state can be read when the user
        // confirms.
        View view = LayoutInflater.from(Parent).inflate(R.layout.tenant_unshelve_view, null);
        final RadioButton platformFinish = (RadioButton) view.findViewById(R.id.platform_finish);
        final RadioButton downlineFinish = (RadioButton) view.findViewById(R.id.downline_finish);
        final RadioButton dealCancel = (RadioButton) view.findViewById(R.id.deal_cancel);
        builder.setTitle("请选择下架原因");
        builder.setSubTitle("下架后该信息将从商铺中删除，只有您自己可见");
        builder.setCustomView(view);
        builder.setOnPositiveClickListener("确认", new DialogInterface.PositiveClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                // The first checked button wins. platform_finish calls complete with true,
                // downline_finish calls complete with false, and deal_cancel calls cancel. If none
                // is checked, the dialog just closes and no request is sent. Every branch shows
                // the same success toast and reloads the list.
                if (platformFinish.isChecked()) {
                    TenantIndex.getRepo().complete(tenant.id, true, new XApiCallBack<Tenant>() {
                        @Override
                        public void onSuccess(Tenant obj) {
                            XToast.toast("下架成功");
                            pullRefresh();
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            XToast.toast("操作失败");
                        }
                    });
                } else if (downlineFinish.isChecked()) {
                    TenantIndex.getRepo().complete(tenant.id, false, new XApiCallBack<Tenant>() {
                        @Override
                        public void onSuccess(Tenant obj) {
                            XToast.toast("下架成功");
                            pullRefresh();
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            XToast.toast("操作失败");
                        }
                    });
                } else if (dealCancel.isChecked()) {
                    TenantIndex.getRepo().cancel(tenant.id, new XApiCallBack<Tenant>() {
                        @Override
                        public void onSuccess(Tenant obj) {
                            XToast.toast("下架成功");
                            pullRefresh();
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            XToast.toast("操作失败");
                        }
                    });
                }
            }
        });
        builder.setOnNegativeClickListener("取消", new DialogInterface.NegativeClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        DialogCustom dialog = builder.create();
        dialog.show();
    }

}
