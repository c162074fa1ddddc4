/*
 * Builds a bottom popup of actions for one tenant listing: edit, refresh, unshelve, shelve and
 * contact service, plus cancel. The constructor inflates the layout and wires each action to the
 * matching TenantActionInterface method followed by dismissal. It also decides from the tenant's
 * flags which actions are visible. The change methods can be called later to update that state;
 * for example, changeRefreshData marks refresh as used. show places the window at the bottom
 * centre of a given root view.
 */
package com.raldania.gongchengbing.tenant.element;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.PwTenantActionBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.library.utils.XViewHelper;

public class TenantActionPW {

    TenantActionInterface actionInterface;
    PopupWindow pw;

    private View mRefreshView;
    private View mEditView;
    private View mUnShelveView;
    private View mServiceView;
    private View mShelveView;

    private TextView mRefreshText;
    private ImageView mRefreshImage;

    public TenantActionPW(final XActivity context, Tenant tenant, TenantActionInterface actionInterface) {
        this.actionInterface = actionInterface;

        // The layout is inflated with a generic binding and then bound again to get the typed
        // PwTenantActionBinding whose view fields are read below.
        ViewDataBinding rootBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pw_tenant_action, null, false);
        PwTenantActionBinding binding = DataBindingUtil.bind(rootBinding.getRoot());

        mRefreshView = binding.refresh;
        mEditView = binding.edit;
        mUnShelveView = binding.unshelve;
        mServiceView = binding.service;
        mShelveView = binding.shelve;

        mRefreshText = binding.refreshText;
        mRefreshImage = binding.refreshImg;

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pw.dismiss();
            }
        });

        // Every action handler calls its interface method first and then dismisses. pw is assigned
        // at the end of the constructor and is only read when a click arrives after show.
        mEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TenantActionPW.this.actionInterface.edit();
                pw.dismiss();
            }
        });
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                TenantActionPW.this.actionInterface.refresh();
                pw.dismiss();
            }
        });
        mUnShelveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                TenantActionPW.this.actionInterface.unshelve();
                pw.dismiss();
            }
        });
        mShelveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                TenantActionPW.this.actionInterface.shelve();
                pw.dismiss();
            }
        });
        mServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                TenantActionPW.this.actionInterface.contactService();
                pw.dismiss();
            }
        });
        // Edit shows for a tenant that is published, checking or check-failed and allowed by
        // can_edit, but not when it is flagged is_tran_abnormal or unshelved. For example, a
        // published, editable, shelved listing shows edit, and the same listing once unshelved
        // hides it.
        changeEditView(
                (tenant.IsPub() || tenant.IsChecking() || tenant.IsCheckFailed())
                        && tenant.can_edit
                        && !tenant.is_tran_abnormal
                        && !tenant.is_unshelved);
        // Contact service appears only for listings that failed checking, are completed, are
        // flagged is_tran_abnormal, or are unshelved.
        changeServiceView(tenant.IsCheckFailed() || tenant.is_completed || tenant.is_tran_abnormal || tenant.is_unshelved);
        // The first argument greys out refresh when a published tenant was already refreshed
        // today. The second shows refresh only for a published tenant that is not completed,
        // unshelved, abnormal, checking or check-failed. For example, a live listing refreshed
        // today shows refresh, but disabled.
        changeRefreshView(tenant.today_is_refreshed && tenant.IsPub(), (!tenant.is_completed && !tenant.is_unshelved && !tenant.is_tran_abnormal && !tenant.IsChecking() && !tenant.IsCheckFailed()) && tenant.IsPub());
        changeUnshelveView(tenant.IsPub() && tenant.can_set_unshelved);
        // Shelve is offered only for abnormal or unshelved listings whose can_re_shelve flag is
        // set.
        changeShelveView((tenant.is_tran_abnormal || tenant.is_unshelved) && tenant.can_re_shelve);

        // The window spans the full display width and the display height minus the status bar, and
        // it is created focusable. Outside touches are not set to close it; the cancel and action
        // buttons call dismiss.
        pw = new PopupWindow(rootBinding.getRoot(),
                App.DISPLAY_WIDTH,
                App.DISPLAY_HEIGHT - context.getStatusBarHeight(),
                true);
        pw.setAnimationStyle(R.style.mypopwindow_anim_style);
        pw.setOutsideTouchable(false);
    }

    public void show(View rootView) {
        if (pw instanceof PopupWindow) {
            VdsAgent.showAtLocation((PopupWindow) pw, rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            pw.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void changeEditView(boolean show) {
        if (show) {
            XViewHelper.Show(mEditView);
        } else {
            XViewHelper.Hide(mEditView);
        }
    }

    public void changeUnshelveView(boolean show) {
        if (show) {
            XViewHelper.Show(mUnShelveView);
        } else {
            XViewHelper.Hide(mUnShelveView);
        }
    }

    public void changeShelveView(boolean show) {
        if (show) {
            XViewHelper.Show(mShelveView);
        } else {
            XViewHelper.Hide(mShelveView);
        }
    }

    public void changeServiceView(boolean show) {
        if (show) {
            XViewHelper.Show(mServiceView);
        } else {
            XViewHelper.Hide(mServiceView);
        }
    }

    public void changeRefreshData() {
        // Marks the refresh action as done, so it is shown but greyed and not clickable.
        changeRefreshView(true, true);
    }

    /**
     * isPub only controls visibility and isRefresh only controls clickability and look. So refresh
     * can be shown yet disabled, as with (true, true), or hidden while still styled as enabled, as
     * with (false, false).
     */
    public void changeRefreshView(boolean isRefresh, boolean isPub) {
        if (isPub) {
            XViewHelper.Show(mRefreshView);
        } else {
            XViewHelper.Hide(mRefreshView);
        }
        if (isRefresh) {
            mRefreshView.setClickable(false);
            mRefreshText.setTextColor(Color.parseColor("#bbbbbb"));

            mRefreshImage.setImageResource(R.mipmap.my_solic_refresh_dis);
        } else {
            mRefreshView.setClickable(true);
            mRefreshText.setTextColor(Color.parseColor("#000000"));
            mRefreshImage.setImageResource(R.drawable.my_refresh_action);
        }
    }
}
