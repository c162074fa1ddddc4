/*
 * Tests the rental-demand list screen: entering it from Home, from a subscription or directly,
 * picking filter entries, pull-to-refresh, and retrying after a network failure. The static
 * helpers count data rows, open a filter tab and click entries in its popup, locate the failure
 * part of the empty row, and poll the screen's loading flag. Every action that starts a load is
 * followed by waitLoaded before any assertion, so each check reads the finished answer rather than
 * the rows from the previous request. Logins and the serverDown switch change the shared server
 * state, so each test sets them where it needs them.
 */
package com.raldania.gongchengbing.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.message.MessageRoute;
import com.raldania.gongchengbing.tenant.activity.TenantDetailActivity;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity_;
import com.raldania.gongchengbing.tenant.model.Tenant;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rental-demand list with its filters, refresh and empty view (paging: gcb.base.ListScreenRulesTest). */
public class TenantListJobTest extends TenantTestBase {

    /**
     * Counts data rows only when the first item has view type 2; otherwise the list holds its
     * single empty row and the count is 0, so an empty result gives 0 rather than 1.
     */
    static int count(TenantListActivity list) {
        return rows(list).getAdapter().getItemViewType(0) == 2 ? rows(list).getAdapter().getItemCount() : 0;
    }

    /** Picks an entry of a filter tab's popup, by its text (two-column popups: parent first). */
    static void pick(TenantListActivity list, int tab, String... path) {
        // The popup is read right after the tab click, so the click must come first or there is no
        // popup content to search.
        list.findViewById(tab).performClick();
        View content = popup().getContentView();
        // The parent entry is clicked before the second column is searched, because the child
        // entries are looked up only after that click; a one-element path such as "全部" stops at
        // the first column.
        row(laidOut((RecyclerView) content.findViewById(R.id.selector1)), path[0]).performClick();
        if (path.length > 1) row(laidOut((RecyclerView) content.findViewById(R.id.selector2)), path[1]).performClick();
    }

    /** The "network failed" part of the list's empty row. */
    static View failedView(TenantListActivity list) {
        // Assumes the empty row is child 0 and that the retry button's parent is the whole failure
        // section, whose visibility the tests check.
        return (View) rows(list).getChildAt(0).findViewById(R.id.retry).getParent();
    }

    static void waitLoaded(TenantListActivity list) {
        // Polls until the screen's loading flag clears, which marks the end of the request and of
        // the row update.
        waitUntil(() -> !list.loading.get());
    }

    @Test
    public void homeOpensTheListWhichFiltersByStatusAndOpensADetail() {
        // The list is reached through Home's tenant_info entry, so the first wait is for Home to
        // lay out that view.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> home.findViewById(R.id.tenant_info) != null);
        home.findViewById(R.id.tenant_info).performClick();
        TenantListActivity list = follow(home);
        waitLoaded(list);
        assertEquals("求租信息", list.getSupportActionBar().getTitle());
        assertTrue(texts(rows(list)).contains("求租挖掘机2台"));

        // Filtering by the "已成交" status leaves one row, whose detail intent must carry the demand
        // as JSON with id 4.
        pick(list, R.id.choose_status, "已成交");
        waitLoaded(list);
        assertEquals(1, count(list));
        row(rows(list), "求租泵车1台").performClick();
        TenantDetailActivity detail = follow(list);
        assertTrue(detail.getIntent().getStringExtra(TenantDetailActivity.INTENT_TENANT).contains("\"id\":4"));
    }

    @Test
    public void areaAndCategoryFiltersNarrowTheListAndAnEmptyResultShowsTheEmptyView() {
        // Built directly from the generated TenantListActivity_ class, with no Home in between.
        TenantListActivity list = Robolectric.buildActivity(TenantListActivity_.class).setup().get();
        waitLoaded(list);
        // Area is a two-column pick: province first, then city, which narrows the list to one
        // demand.
        pick(list, R.id.choose_area, "广东省", "深圳市");
        waitLoaded(list);
        assertEquals(1, count(list));
        assertTrue(texts(rows(list)).contains("求租装载机3台"));

        // The category filter combines with the area filter still in force, giving an empty
        // result; the failure part must then stay hidden while the no-data text shows.
        pick(list, R.id.choose_category, "土石方机械", "挖掘机");
        waitLoaded(list);
        assertEquals(0, count(list));
        assertEquals(View.GONE, failedView(list).getVisibility());
        assertTrue(texts(rows(list)).contains("暂无数据"));

        // "全部" clears only the category, so the area filter still holds and the count goes back to
        // 1.
        pick(list, R.id.choose_category, "全部");
        waitLoaded(list);
        assertEquals(1, count(list));
    }

    @Test
    public void aSubscriptionOpensItsLatestMatchesWithoutFilterTabs() {
        login("13800000002", "123456");
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity serves as the launcher, so follow can pick up the subscription screen it
        // starts.
        MessageRoute.startSelfSubscribe(start);
        Activity subscriptions = follow(start);
        RecyclerView rv = subscriptions.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        laidOut(rv).getChildAt(0).performClick();
        TenantListActivity list = follow(subscriptions);
        waitLoaded(list);
        assertEquals("最近更新", list.getSupportActionBar().getTitle());
        // Opened from a subscription, the list hides its filter tabs and sets its own title.
        assertEquals(View.GONE, list.findViewById(R.id.tab_selector).getVisibility());
        assertEquals(1, count(list));
        assertTrue(texts(rows(list)).contains("求租徐工汽车吊1台"));
    }

    @Test
    public void pullToRefreshShowsANewDemandAndANetworkFailureOffersRetry() {
        TenantListActivity list = Robolectric.buildActivity(TenantListActivity_.class).setup().get();
        waitLoaded(list);
        int before = count(list);

        // Creating a demand needs a logged-in member, so the login comes after the first load and
        // before the create call.
        login("13800000001", "123456");
        AtomicBoolean made = new AtomicBoolean();
        ArrayList<HttpParam> p = new ArrayList<>();
        for (String[] kv : new String[][]{{"area_id", "110105"}, {"category_id", "9"}, {"brand_id", "0"},
                {"demand_num", "1"}, {"duration_day", "9"}, {"start_date", "2099-01-01"}, {"payment_method", "cash"},
                {"remark", "场地平整"}, {"contact", "老王"}, {"phone", "13800000001"}, {"is_price_negotiated", "1"}}) {
            p.add(new HttpParam(kv[0], kv[1]));
        }
        // Only onSuccess is overridden; the test then waits on the flag, so a failed create would
        // leave it waiting rather than asserting.
        TenantIndex.getRepo().create(p, new XApiCallBack<Tenant>() {
            @Override
            public void onSuccess(Tenant t) {
                made.set(true);
            }
        });
        waitUntil(made::get);
        list.pullRefresh();
        waitLoaded(list);
        assertEquals(before + 1, count(list));
        // The new demand is expected as the first row, child 0, after the refresh.
        assertTrue(texts(rows(list).getChildAt(0)).contains("求租推土机1台"));

        // The server is down only for this refresh and is restored before the retry, so the
        // retry's load succeeds and the count returns to before + 1.
        serverDown(true);
        list.pullRefresh();
        waitLoaded(list);
        serverDown(false);
        assertEquals(View.VISIBLE, failedView(list).getVisibility());
        failedView(list).findViewById(R.id.retry).performClick();
        waitLoaded(list);
        assertEquals(before + 1, count(list));
    }
}
