/*
 * Checks the provider list reached from Home: its banner row, shop rows, area and category filters
 * picked from popups, paging, and the network-failed view. loaded() returns once the list holds
 * more than the banner row or once the empty or network-failed view shows, so success, empty and
 * failure all end the wait.
 */
package com.raldania.gongchengbing.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.innerweb.activity.TBSWebActivity;
import com.raldania.gongchengbing.provider.activity.ProviderDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The provider list from Home, its banner, area and category filters and paging. */
public class ProviderListJobTest extends ProviderTestBase {

    private static Activity openList() {
        return loaded(open(routed(ProviderRoute::startProviderList)));
    }

    private static Activity loaded(Activity list) {
        // The banner takes the first item, so a count above one means shops have arrived.
        waitUntil(() -> list(list).getAdapter().getItemCount() > 1 || list.findViewById(R.id.empty).isShown()
                || list.findViewById(R.id.network_failed).isShown());
        return list;
    }

    private static RecyclerView list(Activity list) {
        return laidOut((RecyclerView) list.findViewById(R.id.recyclerview));
    }

    /** Opens a filter tab and picks rows of its popup, column by column. */
    private static void pick(Activity list, int tab, String... titles) {
        list.findViewById(tab).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // One title picks only the first column, and two titles pick the first and second columns;
        // at most two titles are supported.
        int[] columns = titles.length == 1 ? new int[]{R.id.selector1} : new int[]{R.id.selector1, R.id.selector2};
        for (int i = 0; i < titles.length; i++) {
            // Each column is read from the latest popup after the previous click has run.
            row(laidOut((RecyclerView) popup.getContentView().findViewById(columns[i])), titles[i]).performClick();
        }
    }

    @Test
    public void homeShortcutListsShopsUnderTheBannerAndOpensOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> home.findViewById(R.id.provider) != null);
        home.findViewById(R.id.provider).performClick();
        Activity list = loaded(open(shadowOf(home).getNextStartedActivity()));
        RecyclerView rows = list(list);
        assertTrue(rows.getChildAt(0).findViewById(R.id.banner) != null);
        // With page size 10 both shops show, each as its name, its area and its category tags.
        assertEquals(Arrays.asList("北方工程机械租赁", "北京市 北京市 朝阳区", "挖掘机", "装载机", "华南吊装服务",
                "广东省 深圳市 南山区", "汽车吊", "履带吊"), shownTexts(rows));

        // The banner row opens the supplier web page.
        rows.getChildAt(0).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(TBSWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(InnerWebRoute.INTENT_URL).endsWith("/supplier"));

        row(rows, "华南吊装服务").performClick();
        Intent shop = shadowOf(list).getNextStartedActivity();
        assertEquals(ProviderDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getStringExtra(ProviderDetailActivity.INTENT_PROVIDER).contains("\"id\":2"));
    }

    @Test
    public void filtersStartAgainFromPageOneAndPagingStopsAtTheLastPage() {
        // With a page size of one, each page adds one shop under the banner, so the counts of
        // three and two below include the banner.
        server.setPageSize(1);
        try {
            Activity list = openList();
            assertEquals("北方工程机械租赁", shownTexts(list(list)).get(0));
            drag(list(list), 1200, 400);
            waitUntil(() -> list(list).getAdapter().getItemCount() == 3);
            assertTrue(shownTexts(list(list)).contains("华南吊装服务"));
            drag(list(list), 1200, 400);
            assertEquals("最后一页了~~", ShadowToast.getTextOfLatestToast());

            // Picking a category reloads from page one, leaving the banner and one crane shop.
            pick(list, R.id.choose_category, "起重机械");
            waitUntil(() -> list(list).getAdapter().getItemCount() == 2);
            assertEquals("华南吊装服务", shownTexts(list(list)).get(0));

            // Adding the Beijing area to the crane filter is expected to match no shop, so the
            // empty view shows and the adapter holds no items, banner included.
            pick(list, R.id.choose_area, "北京市", "北京市");
            waitUntil(() -> list.findViewById(R.id.empty).isShown());
            assertEquals(0, list(list).getAdapter().getItemCount());
            // "全部" clears the category but keeps the Beijing area, leaving the banner and the
            // Beijing shop.
            pick(list, R.id.choose_category, "全部");
            waitUntil(() -> list(list).getAdapter().getItemCount() == 2);
            assertEquals("北方工程机械租赁", shownTexts(list(list)).get(0));
            assertFalse(list.findViewById(R.id.empty).isShown());
        } finally {
            server.setPageSize(10);
        }
    }

    @Test
    public void noNetworkShowsTheNetworkFailedView() {
        serverDown(true);
        try {
            Activity list = openList();
            // With the server down, the failed view is expected to show and the empty view to stay
            // hidden.
            assertTrue(list.findViewById(R.id.network_failed).isShown());
            assertFalse(list.findViewById(R.id.empty).isShown());
        } finally {
            serverDown(false);
        }
    }
}
