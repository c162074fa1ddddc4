/*
 * Builds a rental-request subscription from a category and an area, then sends it to the message
 * repository. The category comes back through onActivityResult from a selector screen started with
 * CATEGORY_CODE. The area comes from a two-step picker: a province list headed by a nationwide
 * entry and, for most provinces, a city list headed by an unlimited entry. area_id, p_id, c_id and
 * categoryId are shared between the pickers and switchStatus, which enables submit only when
 * categoryId is above 0 and area_id is 0 or more. onSubmitClick sends the current ids and closes
 * the screen when the request succeeds.
 */
package com.raldania.gongchengbing.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivitySubscribeAddBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.selector.SelectRoute;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorResult;
import com.raldania.gongchengbing.gcb.selector.indexselect.IndexData;
import com.raldania.gongchengbing.gcb.selector.indexselect.IndexSelectorInter;
import com.raldania.gongchengbing.gcb.selector.indexselect.Selector;
import com.raldania.gongchengbing.gcb.source.area.model.Area;
import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.message.MessageIndex;
import com.raldania.gongchengbing.message.model.Subscribe;

import java.util.ArrayList;

/***
 * 添加求租订阅
 */

public class SubscribeAddActivity extends XActivity{
    ActivitySubscribeAddBinding dataBinding;
    /**
     * A value of -1 means no area has been chosen. A value of 0 is the nationwide entry, which
     * switchStatus accepts as a valid choice.
     */
    int area_id = -1;
    Selector selector;
    Selector cSelector;

    /**
     * These hold the last picked province and city, and are used as the default selection when a
     * picker is built.
     */
    int p_id = -1;
    int c_id = -1;
    String areaName;

    /**
     * categoryId stays 0 until a category result arrives, and switchStatus treats 0 as not chosen.
     */
    int categoryId;

    static final int CATEGORY_CODE = 1100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe_add);
        initViews();
    }


    private void initViews(){
        initToolBar(dataBinding.toolbarView.toolBar, "添加求租订阅", true);
        switchStatus();
    }

    public void categorySelect(View view){
        // The chosen category comes back through onActivityResult under CATEGORY_CODE.
        SelectRoute.subscribeCategorySelect(this, CATEGORY_CODE);
    }

    public void areaSelect(View view){
        showLoadingDialog();
        // The province list is read within this call, so the loading dialog is opened and closed
        // here on both branches.
        ArrayList<Area> areas = AreaSelect.singleton().getAllProvince();
        if(areas != null && areas.size() >= 1){
            cancelLoadingDialog();
            ArrayList<Area> results = new ArrayList<>();
            // A made-up entry with id 0 leads the list, so picking it sets area_id to 0.
            Area all = new Area();
            all.setName("全国");
            all.setId(0);
            results.add(all);
            results.addAll(areas);


            // The province selector is built only on the first call and reused after that,
            // including when the city picker's back button calls areaSelect. Its default id is
            // p_id as it was at build time.
            if (selector == null) {
                selector = new Selector.Builder<Area>(this, results)
                        .setDefaultID(p_id)
                        .setIndex(true)
                        .setNeedBack(false)
                        .setTitle("选择省份")
                        .setCallBack(new IndexSelectorInter() {
                            @Override
                            public void onSelect(IndexData indexData) {
                                area_id = indexData.getId();
                                // p_id is updated even for ids that end selection here, so the
                                // next city lookup follows the latest province.
                                p_id = area_id;
                                // 全国及直辖市不再选择城市
                                if (area_id == 0 || area_id == 2280 || area_id == 1818 || area_id == 568 || area_id == 1042) {
                                    setArea(area_id, indexData.getName());
                                    selector.disMiss();
                                } else {
                                    // Any other province keeps its name for the label and moves on
                                    // to the city step.
                                    areaName = indexData.getName();
                                    showCitySelector();
                                }
                            }
                        }).
                                build();
            }
            selector.show();
        }else{
            cancelLoadingDialog();
            XToast.toast("数据请求错误，请重试");
        }
    }

    private void showCitySelector(){
        // Cities are looked up under the province just chosen. A null or empty result only toasts,
        // and the province picker stays open.
        ArrayList<Area> cAreas = AreaSelect.singleton().getAreaByParentId(p_id);
        if(cAreas != null && cAreas.size() >= 1) {

            ArrayList<Area> set_c = new ArrayList<>();

            // The id-0 entry comes first. Picking it keeps area_id at the province id and labels
            // the area with the province name alone.
            Area c_all = new Area();
            c_all.setName("不限");
            c_all.setId(0);
            set_c.add(c_all);
            set_c.addAll(cAreas);

            // A new city selector is built each time, because its list depends on the chosen
            // province.
            cSelector = new Selector.Builder<Area>(this, set_c).
                    setDefaultID(c_id).
                    setIndex(false).setNeedBack(true)
                    .setTitle("选择城市")
                    .setCallBack(new IndexSelectorInter() {
                        @Override
                        public void onSelect(IndexData indexData) {
                            c_id = indexData.getId();
                            // For example, picking a city with id 57 under province "A" sets
                            // area_id to 57 and the label to "A" plus the city name. Picking the
                            // id-0 entry leaves area_id at the province id with label "A".
                            if (c_id > 0) {
                                area_id = c_id;
                                setArea(area_id, areaName + " " + indexData.getName());
                            } else {
                                setArea(area_id, areaName);
                            }
                            // The city picker and the province picker behind it are both
                            // dismissed.
                            cSelector.disMiss();
                            if(selector != null) {
                                selector.disMiss();
                            }
                        }
                    })
                    .setBackListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Back reopens the province step through areaSelect, which reuses the
                            // cached province selector.
                            areaSelect(v);
                        }
                    })
                    .build();
            cSelector.show();
        }else{
            cancelLoadingDialog();
            XToast.toast("数据请求错误，请重试");
        }
    }

    private void setArea(int area_id, String areaName){
        // Every caller stores the new id in area_id before this call, so switchStatus already sees
        // the current value.
        switchStatus();
        this.area_id = area_id;
        dataBinding.setArea(areaName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are read. The JSON under the selector result key is decoded, and
        // a null decode is ignored.
        if (resultCode == Activity.RESULT_OK) {
            String json = data.getStringExtra(SelectRoute.getSelectorActivityResultKey());
            SelectorResult result = XJson.DecodeJson(json, SelectorResult.class);
            if(result != null){
                if(requestCode == CATEGORY_CODE){
                    dataBinding.setCategory(result.getCategoryName());
                    categoryId = result.getCategoryId();
                    switchStatus();
                }
            }
        }
    }

    private void switchStatus(){
        // For example, categoryId 12 with area_id 0 enables submit with white text. An area_id of
        // -1 or a categoryId of 0 disables it and dims the text with translucent white.
        if(categoryId > 0 && area_id >= 0) {
            dataBinding.submitView.setEnabled(true);
            dataBinding.submitView.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            dataBinding.submitView.setEnabled(false);
            dataBinding.submitView.setTextColor(Color.parseColor("#60FFFFFF"));
        }
    }

    public void onSubmitClick(View view){
        // The ids are sent as they stand, and the enabled state of the submit view is the only
        // check before this call.
        MessageIndex.getRepo().addSubscribe(area_id, categoryId, new XApiCallBack<Subscribe>(){
            @Override
            public void onStart() {
                // The dialog opened in onStart is closed in both onSuccess and onError.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Subscribe subscribe) {
                super.onSuccess(subscribe);
                cancelLoadingDialog();
                XToast.toast("订阅成功");
                // The screen closes only on success. On failure it stays open so the user can
                // submit again.
                finish();
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                cancelLoadingDialog();
                XToast.toast("订阅失败");
            }
        });
    }
}
