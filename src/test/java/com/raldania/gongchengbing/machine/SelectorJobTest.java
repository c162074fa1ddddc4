/*
 * Tests the shared selector activity in three modes started through SelectRoute from a bare host:
 * rental demand (category, then brand), subscription (category only) and machine brand (brand,
 * then model). Each test follows the started SelectorActivity_, taps rows in its two columns and
 * gets the chosen ids and names through result, which requires the activity to have finished with
 * RESULT_OK and decodes the JSON SelectorResult from its result intent.
 */
package com.raldania.gongchengbing.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.SelectRoute;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity_;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorResult;
import com.raldania.gongchengbing.gcb.util.XJson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The category, brand and model selector started through SelectRoute. */
public class SelectorJobTest extends MachineTestBase {

    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    static RecyclerView column(SelectorActivity_ selector, int id) {
        return laidOut((RecyclerView) selector.findViewById(id));
    }

    static SelectorResult result(SelectorActivity_ selector) {
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // The result is read under the key SelectRoute hands out, the same key the callers of the
        // selector read.
        return XJson.DecodeJson(shadowOf(selector).getResultIntent().getStringExtra(SelectRoute.getSelectorActivityResultKey()),
                SelectorResult.class);
    }

    @Test
    public void rentalDemandGoesFromCategoryToBrand() {
        SelectRoute.tenantCategorySelect(host, 7);
        SelectorActivity_ selector = follow(host);
        assertEquals("土石方机械|起重机械|路面机械|混凝土机械|", texts(column(selector, R.id.selector1)));
        row(column(selector, R.id.selector1), "起重机械").performClick();
        row(column(selector, R.id.selector2), "汽车吊").performClick();
        // After the sub-category the same activity stays open and refills its first column with
        // the brands of 汽车吊.
        assertFalse(selector.isFinishing());
        assertEquals("徐工|中联|三一|", texts(column(selector, R.id.selector1)));
        row(column(selector, R.id.selector1), "中联").performClick();
        SelectorResult r = result(selector);
        // Picking the brand finishes the selector with both the category and the brand.
        assertEquals(29, r.getCategoryId());
        assertEquals("汽车吊", r.getCategoryName());
        assertEquals(5, r.getBrandId());
        assertEquals("中联", r.getBrandName());
    }

    @Test
    public void subscriptionTakesTheCategoryOnlyAndMachineBrandTakesBrandAndModel() {
        SelectRoute.subscribeCategorySelect(host, 7);
        SelectorActivity_ selector = follow(host);
        row(column(selector, R.id.selector1), "混凝土机械").performClick();
        row(column(selector, R.id.selector2), "泵车").performClick();
        // In subscription mode the sub-category alone finishes the selector.
        assertEquals(40, result(selector).getCategoryId());

        SelectRoute.machineBrandSelect(host, 7, 8);
        selector = follow(host);
        assertEquals("三一|卡特彼勒|小松|", texts(column(selector, R.id.selector1)));
        row(column(selector, R.id.selector1), "卡特彼勒").performClick();
        // Picking the model finishes with the brand and the model.
        row(column(selector, R.id.selector2), "336D").performClick();
        SelectorResult r = result(selector);
        assertEquals(3, r.getBrandId());
        assertEquals(104, r.getMachineModelId());
        assertEquals("336D", r.getMachineModelName());
    }

    @Test
    public void noBrandsForTheCategoryOffersARetryThatGivesUp() {
        // Changing only the first argument from 7 to 1 gives a category with no brands, so loading
        // fails and a retry dialog appears.
        SelectRoute.machineBrandSelect(host, 1, 8);
        SelectorActivity_ selector = follow(host);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("数据加载失败，重试？"));
        // The retry fails again, so the selector gives up with a toast and finishes with
        // RESULT_CANCELED.
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("数据加载失败，请重新打开该页面", ShadowToast.getTextOfLatestToast());
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(selector).getResultCode());
    }
}
