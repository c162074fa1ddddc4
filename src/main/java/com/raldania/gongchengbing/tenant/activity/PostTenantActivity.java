/*
 * Screen for creating or editing a tenant posting through a TenantPostForm. A Tenant decoded from
 * the INTENT_TENANT extra with an id of at least 1 switches it to edit mode. In that mode it
 * fetches the tenant's data and fills the form, then prefills the form from the continue flag. On
 * confirm, a valid form is sent through the TenantIndex repo as an update when editing or as a
 * create otherwise. An AtomicBoolean blocks resubmission while a request is running. Category
 * picks come back through onActivityResult into the form, and leaving asks for confirmation.
 */
package com.raldania.gongchengbing.tenant.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.dailog.BackDialog;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.selector.SelectRoute;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorResult;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.tenant.TenantIndex;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.tenant.element.TenantPostForm;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.UserRoute;
import com.raldania.library.utils.XString;

import java.util.concurrent.atomic.AtomicBoolean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_post_tenant)
public class PostTenantActivity extends XActivity {

    /**
     * Extra key whose value is a Tenant encoded as JSON; an empty or missing value means create
     * mode.
     */
    public static final String INTENT_TENANT = "intent_tenant";

    @ViewById(R.id.root)
    public View root;

    @ViewById(R.id.tool_bar)
    Toolbar toolbar;

    @ViewById(R.id.contact_user_name)
    public EditText contactUserNameEdit;

    @ViewById(R.id.contact_user_phone)
    public EditText contactPhoneEdit;

    @ViewById(R.id.choose_working_place)
    public RelativeLayout areaBar;

    @ViewById(R.id.working_place)
    public TextView workingPlace;

    @ViewById(R.id.choose_device_category)
    public RelativeLayout categoryBar;

    @ViewById(R.id.device_category)
    public TextView category;

    @ViewById(R.id.machine_num)
    public EditText machineNumEdit;

    @ViewById(R.id.rend_price)
    public EditText priceEdit;

    @ViewById(R.id.choose_working_time)
    public RelativeLayout workingTimeBar;

    @ViewById(R.id.working_time)
    public TextView workingTime;

    @ViewById(R.id.working_day)
    public EditText workingDayEdit;

    @ViewById(R.id.choose_rend_way)
    public RelativeLayout choose_rend_way;

    @ViewById(R.id.pay_way_1)
    public Button payWay1;

    @ViewById(R.id.pay_way_2)
    public Button payWay2;

    @ViewById(R.id.pay_way_3)
    public Button payWay3;

    @ViewById(R.id.unit_name)
    public TextView unitName;

    @ViewById(R.id.description)
    public EditText remarkEdit;

    /**
     * Null in create mode. When set, confirmClick calls update instead of create and skips the
     * jump to the my-tenant list.
     */
    Tenant tenant;

    TenantPostForm tenantPostForm;

    /**
     * Set true in the submit callback's onStart and cleared on success or error; confirmClick
     * refuses to send while it is true.
     */
    AtomicBoolean sending = new AtomicBoolean(false);

    @AfterViews
    void afterLayoutReady() {

        initToolBar(toolbar, L.S(R.string.post_tenant), true);

        tenantPostForm = new TenantPostForm(this,null);

        String src = getIntent().getStringExtra(INTENT_TENANT);

        //修改租客
        if (!XString.IsEmpty(src)) {
            tenant = XJson.DecodeJson(src, Tenant.class);
            // A decoded tenant with an id below 1, for example 0, is dropped, so the screen falls
            // back to create mode.
            if (tenant == null || tenant.id < 1) {
                tenant = null;
            }
        }

        if (tenant != null) {
            editGet();
        }

        // Runs in both modes, right after editGet has been started.
        prepareData();
    }

    private void prepareData() {
        // The flag defaults to false, so without it the form gets setDefaultData.
        if (getIntent().getBooleanExtra(TenantRoute.INTENT_CONTINUE,false)){
            tenantPostForm.setSameData();
        }else {
            tenantPostForm.setDefaultData();
        }
    }

    @Override
    protected void back() {
        // Leaving needs confirmation: only the dialog's OK button actually goes back.
        BackDialog dialog = new BackDialog(this);
        dialog.SetContent(L.S(R.string.back_post_inquiry_info));

        dialog.SetOkListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The qualified super call is needed inside the anonymous listener; calling back()
                // here would open the dialog again instead of leaving.
                PostTenantActivity.super.back();
            }
        });
        dialog.show();
    }

    //获取要编辑的租客
    private void editGet() {
        // The loading dialog is shown on start and dismissed on both outcomes. On success the
        // server copy replaces the tenant decoded from the intent and fills the form.
        TenantIndex.getRepo().editGet(tenant.id, new XApiCallBack<Tenant>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Tenant data) {
                cancelLoadingDialog();
                tenant = data;
                tenantPostForm.setData(tenant);
            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                super.onError(apiError);
                // Code NET_WORK_ERROR gets an extra network-error toast after the base handler has run.
                if (apiError.getCode() == ApiError.NET_WORK_ERROR) {
                    XToast.toast(L.S(R.string.network_error));
                }
            }
        });
    }

    //选择设备类别
    @Click(R.id.choose_device_category)
    public void categoryClick() {
        categoryBar.setBackgroundResource(R.color.white);
        // The picker result arrives in onActivityResult and is passed to the form.
        SelectRoute.tenantCategorySelect(this, SELECT_CATEGORY_CODE);
    }

    //提交
    @Click(R.id.confirm)
    public void confirmClick(){

        // Blocks a second submit while the previous request has not reported success or error.
        if (sending.get()){
            XToast.toast("正在发送......");
            return;
        }

        // When the form is not valid, nothing is sent.
        if (tenantPostForm.isValid()){

            XApiCallBack<Tenant> apiCallBack = new XApiCallBack<Tenant>() {
                @Override
                public void onStart() {
                    // The sending flag is raised only when the request reports its start.
                    startSend();
                    super.onStart();
                }

                @Override
                public void onSuccess(Tenant data) {
                    endSend();
                    // Only a newly created tenant opens the my-tenant list before closing; an edit
                    // just finishes.
                    if (tenant == null){
                        UserRoute.gotoMyTenant(PostTenantActivity.this,true);
                    }
                    finish();
                }

                @Override
                public void onError(ApiError apiError) {
                    endSend();
                    super.onError(apiError);
                    if (apiError.getCode() == ApiError.NET_WORK_ERROR){
                        XToast.toast(L.S(R.string.network_error));
                    }
                }
            };

            // The same callback serves both calls, so loading and flag handling are identical for
            // update and create.
            if (tenant != null){
                TenantIndex.getRepo().update(tenant.id,tenantPostForm.getParams(), apiCallBack);
            }else {
                TenantIndex.getRepo().create(tenantPostForm.getParams(), apiCallBack);
            }
        }
    }

    private void startSend() {
        showLoadingDialog();
        sending.set(true);
    }

    private void endSend() {
        cancelLoadingDialog();
        sending.set(false);
    }


    /**
     * The only request code this class uses, passed to the category selector.
     */
    private static final int SELECT_CATEGORY_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is decoded as a SelectorResult whatever its request code; cancelled
        // results leave the form unchanged.
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra(SelectRoute.getSelectorActivityResultKey());
            SelectorResult selectorResult = XJson.DecodeJson(result, SelectorResult.class);
            tenantPostForm.setSelectorResult(selectorResult);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same confirmation dialog as the toolbar back.
        back();
    }
}
