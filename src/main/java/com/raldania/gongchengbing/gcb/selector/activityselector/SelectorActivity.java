/*
 * Runs a two-column picker whose behaviour is set by an integer type taken from the launching
 * Intent, and returns the choice as a JSON-encoded SelectorResult under INTENT_RESULT. refreshData
 * reads type, builds either a parent/child adapter pair or a single parent adapter, and loads rows
 * from the CategorySelect, LeaseSelect or BrandSelect singletons, showing a RetryDialog when they
 * are empty. Row clicks in ASelectorViewHolder call back into the package-level methods here.
 * Those methods fill selectorResult and then either change type and call refreshData again for the
 * next step, or finish with the result. Pressing back steps from the model step to the category
 * step instead of closing.
 */
package com.raldania.gongchengbing.gcb.selector.activityselector;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.dailog.RetryDialog;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.gongchengbing.gcb.source.resource.BrandSelect;
import com.raldania.gongchengbing.gcb.source.resource.CategorySelect;
import com.raldania.gongchengbing.gcb.source.resource.LeaseSelect;
import com.raldania.gongchengbing.gcb.source.resource.model.Attr;
import com.raldania.gongchengbing.gcb.source.resource.model.CategoryAttr;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.library.utils.XViewHelper;
import com.raldania.library.views.dialog.DialogInterface;
import com.raldania.widget.SimpleDividerItemDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_selector)
public class SelectorActivity extends XActivity {

    /* 通用选择器 */
    public static final String INTENT_SELECT_TYPE = "intent_select_type";
    /**
     * Read as an int in onCreate with a default of 0, and used only in brand mode to pick the
     * category whose brands are shown.
     */
    public static final String INTENT_CATEGORY_ID = "intent_category_id";
    /**
     * Extra name for the result; its value is selectorResult encoded by XJson.EncodeJsonString.
     */
    public static final String INTENT_RESULT = "intent_result";

    /**
     * The value 0, which onCreate uses when the extra is missing, matches none of these, so
     * refreshData finishes the activity.
     */
    public static final int TYPE_LEASE_RESOURCE = 1;
    public static final int TYPE_MACHINE_CATEGORY = 2;
    public static final int TYPE_MACHINE_MODEL = 3;
    public static final int TYPE_ATTR_CATEGORY = 4;
    public static final int TYPE_TENANT_BRAND = 5;
    public static final int TYPE_TENANT_CATEGORY = 6;
    public static final int TYPE_SUBSCRIBE_CATEGORY = 7;
    public static final int TYPE_MACHINE_BRAND = 8;

    @ViewById(R.id.tool_bar)
    Toolbar toolbar;

    @ViewById(R.id.selector1)
    RecyclerView parentSelect;

    @ViewById(R.id.selector2)
    RecyclerView childSelect;

    /**
     * Holds the current step, not only the launch mode: categoryNext, modelNext, brandSelect,
     * attrSelect and logicBack overwrite it before calling refreshData.
     */
    private int type;

    /**
     * Rows of the current step. For the model and tenant-brand steps, categoryNext sets it before
     * refreshData runs, because those cases do not load it themselves.
     */
    private SelectorDataInterface[] data;

    /**
     * attrs[attrIndex] supplies the title and values of the current attr step, and attrSelect
     * advances attrIndex by one per pick.
     */
    int attrIndex;
    CategoryAttr[] attrs;

    /**
     * Built up across steps and shared with ASelectorViewHolder, which writes the brand into it
     * directly. It is null until a category or brand has been recorded.
     */
    SelectorResult selectorResult;

    ASelectorAdapter parentAdapter, childAdapter;

    int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收调用方传递过来的type
        type = getIntent().getIntExtra(INTENT_SELECT_TYPE, 0);
        categoryId = getIntent().getIntExtra(INTENT_CATEGORY_ID, 0);
    }

    private void setTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Runs once the views are bound, so toolbar and both RecyclerViews are non-null here; onCreate
     * only reads the Intent.
     */
    @AfterViews
    void afterLayoutReady() {
        initToolBar(toolbar, "", true);
        initRecyclerView();
        refreshData();
    }

    /* 刷新数据 */
    private void refreshData() {
        // Each case sets the title, creates the adapters for the step and loads rows. The
        // machine-brand case does all three inside getBrandDataByCategoryId.
        switch (type) {
            case TYPE_MACHINE_CATEGORY:
            case TYPE_TENANT_CATEGORY:
            case TYPE_SUBSCRIBE_CATEGORY:
                setTitle(L.S(R.string.choose_machine_style));
                // Adapters are rebuilt on every call, so returning to this step resets any
                // highlight and empties the child column.
                initParentChild();
                data = CategorySelect.singleton().get();
                // The retry button reads the singleton again; if it is still empty, a toast is
                // shown and the activity closes.
                if (data == null || data.length < 1) {
                    new RetryDialog(this, null
                            , new DialogInterface.PositiveClickListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            data = CategorySelect.singleton().get();
                            if (data != null && data.length >= 1) {
                                refreshUI(data, null);
                            } else {
                                XToast.toast("数据加载失败，请重新打开该页面");
                                finish();
                            }
                        }
                    }, new DialogInterface.NegativeClickListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            finish();
                        }
                    });
                } else {
                    refreshUI(data, null);
                }
                break;
            case TYPE_LEASE_RESOURCE:
                setTitle(L.S(R.string.choose_machine_style));
                initParentChild();
                data = LeaseSelect.singleton().get();
                // Same retry flow as the category case, but reading LeaseSelect.
                if (data == null || data.length < 1) {
                    new RetryDialog(this, null
                            , new DialogInterface.PositiveClickListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            data = LeaseSelect.singleton().get();
                            if (data != null && data.length >= 1) {
                                refreshUI(data, null);
                            } else {
                                XToast.toast("数据加载失败，请重新打开该页面");
                                finish();
                            }
                        }
                    }, new DialogInterface.NegativeClickListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            finish();
                        }
                    });
                } else {
                    refreshUI(data, null);
                }
                break;
            case TYPE_MACHINE_MODEL:
                // data already holds the chosen category's brands, set by categoryNext, and is not
                // reloaded here.
                initParentChild();
                setTitle(L.S(R.string.choose_brand_model));
                refreshUI(data, null);
                break;
            case TYPE_ATTR_CATEGORY:
                // This is a single-column step. refreshUI ignores its arguments while attrs is
                // non-empty and shows the values of attrs[attrIndex] instead.
                initParent();
                setTitle(attrs[attrIndex].getAttr_name());
                refreshUI(null, null);
                break;
            case TYPE_TENANT_BRAND:
                initParent();
                setTitle(L.S(R.string.choose_brand));
                refreshUI(data, null);
                break;
            case TYPE_MACHINE_BRAND:
                // Title and adapters are set inside getBrandDataByCategoryId, and only when
                // matching brands exist.
                getBrandDataByCategoryId();
                if (data == null || data.length < 1) {
                    new RetryDialog(this, null
                            , new DialogInterface.PositiveClickListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            getBrandDataByCategoryId();
                            // This retry closes the activity only when data is still null.
                            if (data == null) {
                                XToast.toast("数据加载失败，请重新打开该页面");
                                finish();
                            }
                        }
                    }, new DialogInterface.NegativeClickListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            finish();
                        }
                    });
                }
                break;
            // An unknown or missing type closes the activity without setting a result.
            default:
                finish();
                break;
        }
    }

    /**
     * Searches BrandSelect's top-level entries for one whose id equals categoryId and uses the
     * first match's children as rows. For example, categoryId 12 matches the entry with id 12, and
     * its children become data. With no match, data is left as it was, so a null data makes the
     * caller show the retry dialog.
     */
    private void getBrandDataByCategoryId() {
        showLoadingDialog();
        ResourceItem[] brands = BrandSelect.singleton().get();
        if (brands == null || brands.length < 1) {
            cancelLoadingDialog();
            return;
        }
        for (ResourceItem v : brands) {
            if (v.getId() == categoryId) {
                this.data = v.getChildren();
                break;
            }
        }
        cancelLoadingDialog();
        if (data != null && data.length > 0) {
            initParentChild();
            setTitle(L.S(R.string.choose_brand_model));
            refreshUI(data, null);
        }
    }

    /**
     * When attrs holds any entry, the parent column shows Attr values and both arguments are
     * ignored; otherwise it shows the items plus an optional first item. Every call here passes
     * null as the second argument.
     */
    private void refreshUI(SelectorDataInterface[] selectDatas, SelectorDataInterface selectorDataInterface) {
        if (attrs != null && attrs.length > 0) {
            parentAdapter.setAttr(attrs[attrIndex].getAttr_values());
        } else {
            parentAdapter.setData(selectDatas, selectorDataInterface);
        }
        parentAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);

        parentSelect.setLayoutManager(layoutManager1);
        childSelect.setLayoutManager(layoutManager2);

        parentSelect.setHasFixedSize(true);
        childSelect.setHasFixedSize(true);

        // One divider decoration instance is added to both lists.
        SimpleDividerItemDecoration line = new SimpleDividerItemDecoration(false, this);
        parentSelect.addItemDecoration(line);
        childSelect.addItemDecoration(line);
    }

    /**
     * The child adapter is created first because the parent takes it in its constructor. It has no
     * child of its own, so its rows are never highlighted and never open a further level.
     */
    private void initParentChild() {
        childAdapter = new ASelectorAdapter(null, this);
        childSelect.setAdapter(childAdapter);
        parentAdapter = new ASelectorAdapter(childAdapter, this);
        parentSelect.setAdapter(parentAdapter);

        XViewHelper.Show(parentSelect);
        XViewHelper.Show(childSelect);
    }

    /**
     * Single-column steps give the parent no child adapter and hide the second list.
     */
    private void initParent() {
        parentAdapter = new ASelectorAdapter(null, this);
        parentSelect.setAdapter(parentAdapter);
        XViewHelper.Show(parentSelect);

        XViewHelper.Hide(childSelect);
    }


    /**
     * Records the category in selectorResult even when cId is 0 or negative, but only a positive
     * id moves on. In machine category mode the result is returned at once. In other modes, the
     * category's children in BrandSelect become the brand list: isTenant false switches to the
     * model step, isTenant true switches to the tenant brand step, and an empty list shows a toast
     * and stays on the current step.
     */
    void categoryNext(String name, int cId, boolean isTenant) {
        if (selectorResult == null) {
            selectorResult = new SelectorResult();
        }
        selectorResult.setCategoryId(cId);
        selectorResult.setCategoryName(name);
        if (cId > 0) {
            if (type != TYPE_MACHINE_CATEGORY) { // 机械品牌
                ResourceItem[] datas = null;
                ResourceItem[] brands = BrandSelect.singleton().get();
                if (brands == null || brands.length < 1) {
                    // A second read is made immediately when the first one returns nothing.
                    brands = BrandSelect.singleton().get();
                    if (brands == null || brands.length < 1) {
                        XToast.toast("数据加载失败");
                        return;
                    }
                }

                for (ResourceItem v : brands) {
                    if (v.getId() == cId) {
                        datas = v.getChildren();
                        break;
                    }
                }

                if (datas != null && datas.length > 0) {
                    if (!isTenant) {
                        type = TYPE_MACHINE_MODEL;
                    } else {
                        type = TYPE_TENANT_BRAND;
                    }
                    this.data = datas;
                    refreshData();
                } else {
                    XToast.toast("该机械类型暂无品牌选择");
                }
                return;
            }
            returnSelectorData();
        }
    }

    /**
     * Subscribe mode finishes as soon as a positive category id is picked.
     */
    void subCategoryNext(String name, int cId) {
        if (selectorResult == null) {
            selectorResult = new SelectorResult();
        }
        selectorResult.setCategoryId(cId);
        selectorResult.setCategoryName(name);
        if (cId > 0) {
            returnSelectorData();
        }
    }

    /**
     * With no result yet, the tapped row is taken as the brand, with a fixed model name and model
     * id 0. Otherwise an earlier tap on a parent row has already set the brand, and this row
     * becomes the model.
     */
    void machineBrandNext(String name, int id) {
        if (selectorResult == null) {
            selectorResult = new SelectorResult();
            selectorResult.setBrandName(name);
            selectorResult.setBrandId(id);
            selectorResult.setMachineModelName("其他");
            selectorResult.setMachineModelId(0);
        } else {
            selectorResult.setMachineModelName(name);
            selectorResult.setMachineModelId(id);
        }
        returnSelectorData();
    }


    /**
     * With no result, the flow restarts at the machine category step; otherwise the model
     * completes the result and it is returned.
     */
    void modelNext(String name, int id) {
        if (selectorResult == null) {
            this.type = TYPE_MACHINE_CATEGORY;
            refreshData();
        } else {
            selectorResult.setMachineModelName(name);
            selectorResult.setMachineModelId(id);
            returnSelectorData();
        }
    }

    /**
     * This overload takes the id first, only records the brand, and does not finish.
     */
    void machineBrandNext(int id, String name) {
        if (selectorResult == null) {
            selectorResult = new SelectorResult();
        }
        selectorResult.setBrandId(id);
        selectorResult.setBrandName(name);
    }

    /**
     * Each attr pick is stored under the current attr's key. Once the last index is reached, for
     * example attrIndex 2 with 3 attrs, the result is returned; otherwise the next attr's values
     * are shown.
     */
    void attrSelect(Attr attr) {
        if (selectorResult == null) {
            XToast.toast("请重新选择机械类型");
            type = TYPE_TENANT_CATEGORY;
            refreshData();
        } else {
            selectorResult.addAttr(attrs[attrIndex].getAttr_key(), attr);
            if ((attrIndex + 1) >= attrs.length) {
                returnSelectorData();
            } else {
                attrIndex++;
                refreshData();
            }
        }
    }

    /**
     * A brand pick in tenant mode clears the model fields before returning the result.
     */
    void brandSelect(int id, String name) {
        if (selectorResult == null) {
            this.type = TYPE_TENANT_CATEGORY;
            refreshData();
        } else {
            selectorResult.setBrandId(id);
            selectorResult.setBrandName(name);
            selectorResult.setMachineModelName("");
            selectorResult.setMachineModelId(0);
            returnSelectorData();
        }
    }

    /**
     * The result is set before finish so that the caller receives RESULT_OK together with the
     * JSON.
     */
    private void returnSelectorData() {
        Intent data = new Intent();
        data.putExtra(INTENT_RESULT, XJson.EncodeJsonString(selectorResult));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        logicBack();
    }

    /**
     * Only the model step goes back one level: it clears brand and model from the result, resets
     * type to machine category and reloads the category list. Every other type closes the
     * activity.
     */
    private void logicBack() {
        switch (type) {
            case TYPE_MACHINE_CATEGORY:
                finish();
                break;
            case TYPE_LEASE_RESOURCE:
                finish();
                return;
            case TYPE_MACHINE_MODEL:
                this.type = TYPE_MACHINE_CATEGORY;
                selectorResult.setBrandId(0);
                selectorResult.setBrandName("");
                selectorResult.setMachineModelName("");
                selectorResult.setMachineModelId(0);
                refreshData();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * ASelectorViewHolder reads this to route clicks according to the current step.
     */
    public int getType() {
        return type;
    }
}
