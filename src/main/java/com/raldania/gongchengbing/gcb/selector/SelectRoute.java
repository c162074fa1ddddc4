/*
 * Starts the shared selector activity for a result, and each public method picks a different
 * selection mode by putting one TYPE_ constant under INTENT_SELECT_TYPE. The caller's requestCode
 * goes straight to startActivityForResult, so the choice arrives in the caller's onActivityResult.
 * There, getSelectorActivityResultKey gives the extra name under which the selection is stored as
 * a JSON string.
 */
package com.raldania.gongchengbing.gcb.selector;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity_;

import static com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity.INTENT_CATEGORY_ID;
import static com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity.INTENT_RESULT;
import static com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity.INTENT_SELECT_TYPE;
import static com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity.TYPE_MACHINE_BRAND;
import static com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity.TYPE_MACHINE_CATEGORY;
import static com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity.TYPE_SUBSCRIBE_CATEGORY;
import static com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity.TYPE_TENANT_CATEGORY;

/**
 * 路由类
 */
public class SelectRoute {


    /**
     * 通用筛选的结果key，在onActivityResult中使用
     */
    public static String getSelectorActivityResultKey() {
        // This is the same key SelectorActivity uses when it puts its encoded result into the
        // returned Intent.
        return INTENT_RESULT;
    }

    /**
     * 商户品类筛选
     */
    public static void tenantCategorySelect(Activity activity, int requestCode) {
        // SelectorActivity reads INTENT_SELECT_TYPE in onCreate and closes through the default
        // branch of refreshData if no known type is set.
        Intent intent = new Intent(activity, SelectorActivity_.class);
        intent.putExtra(INTENT_SELECT_TYPE, TYPE_TENANT_CATEGORY);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 机械类型筛选
     */
    public static void machineCategorySelect(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectorActivity_.class);
        intent.putExtra(INTENT_SELECT_TYPE, TYPE_MACHINE_CATEGORY);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 发布订阅品类筛选
     */
    public static void subscribeCategorySelect(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectorActivity_.class);
        intent.putExtra(INTENT_SELECT_TYPE, TYPE_SUBSCRIBE_CATEGORY);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @param cId      获取该品类Id下的品牌
     */
    public static void machineBrandSelect(Activity activity, int cId, int requestCode) {
        // Brand mode shows the children of the BrandSelect entry whose id equals cId; if nothing
        // is found, a retry dialog is shown instead.
        Intent intent = new Intent(activity, SelectorActivity_.class);
        intent.putExtra(INTENT_SELECT_TYPE, TYPE_MACHINE_BRAND);
        intent.putExtra(INTENT_CATEGORY_ID, cId);
        activity.startActivityForResult(intent, requestCode);
    }
}
