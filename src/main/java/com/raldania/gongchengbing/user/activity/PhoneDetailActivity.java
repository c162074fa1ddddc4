/*
 * Shows the call-record details for one member as a vertical list. The member id comes from the
 * intent's member_id extra. A single repository request fills the adapter, showing a loading
 * dialog while it runs and a coloured toast with the server message if it fails.
 */
package com.raldania.gongchengbing.user.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.PhoneDetailActivityBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.user.UserIndex;
import com.raldania.gongchengbing.user.adapter.PhoneDetailAdatper;
import com.raldania.gongchengbing.user.model.CallRecordDetail;
import com.raldania.library.utils.prompt.ToastUtil;

/**
 * 拨打电话记录详情
 */
public class PhoneDetailActivity extends XActivity {

    private PhoneDetailActivityBinding binding;
    /**
     * Holds this activity so the binding, the layout manager and the toasts inside callbacks can
     * use it as a Context.
     */
    private PhoneDetailActivity act;
    /**
     * getStringExtra returns null when member_id is absent, so after initViews this can be null
     * rather than the empty default.
     */
    private String memberId = "";
    private PhoneDetailAdatper adatper;
    /**
     * Starts as an empty record and is replaced only by the single-object success callback.
     */
    private CallRecordDetail detail = new CallRecordDetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        binding = DataBindingUtil.setContentView(act, R.layout.phone_detail_activity);
        initViews();

    }

    private void initViews() {
        initToolBar(binding.toolBar, getString(R.string.phone_detail_title));
        if (getIntent() != null) {
            memberId = getIntent().getStringExtra("member_id");
        }
        adatper = new PhoneDetailAdatper();
        binding.recordList.setLayoutManager(new LinearLayoutManager(act));
        binding.recordList.setAdapter(adatper);
        // Runs after the adapter is attached, so the success callback has an adapter to fill.
        getNetData();

    }

    /**
     * 获取数据
     */
    private void getNetData() {
        UserIndex.getRepo().getPhoneDetail(memberId, new XApiCallBack<CallRecordDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(CallRecordDetail callRecordDetail) {
                super.onSuccess(callRecordDetail);
                cancelLoadingDialog();
                detail = callRecordDetail;
                adatper.setData(detail);
            }

            // The list-shaped success callback only dismisses the dialog; the adapter is not
            // updated from it.
            @Override
            public void onSuccess(ListXModel<CallRecordDetail> lt) {
                super.onSuccess(lt);
                cancelLoadingDialog();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                cancelLoadingDialog();
                ToastUtil.toastColor(act, apiError.getMessage());
            }
        });
    }
}
