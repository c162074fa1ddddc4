/*
 * Drives global search end to end: each test reaches the search screen from Home's search bar or
 * through SearchRoute, fills the search field, fires the keyboard's search action, and then reads
 * the result rows as shown texts. The expected rows form one flat list: a section header, then
 * each hit's title followed by its area and description, then a "more" link for that type. The
 * paging test sets the server's page size to one so that each drag to the list end loads exactly
 * one more row. It restores the page size to ten in a finally block.
 */
package com.raldania.gongchengbing.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.gongchengbing.provider.ProviderTestBase;
import com.raldania.gongchengbing.tenant.activity.TenantDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Global search from Home, "more" per type, and a result opening its detail page. */
public class GlobalSearchJobTest extends ProviderTestBase {

    /**
     * The recycler is looked up on every call rather than kept, because the same helper reads the
     * search screen and each "more" screen built from it.
     */
    private static RecyclerView rows(Activity search) {
        return laidOut((RecyclerView) search.findViewById(R.id.recyclerview));
    }

    /**
     * The text must be set before the editor action fires, because the action submits whatever the
     * field holds at that moment.
     */
    private static void submit(Activity search, String text) {
        EditText input = (EditText) search.findViewById(R.id.search_src_text);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void homeSearchShowsMachinesAndDemandsAndOpensThem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test waits for the search bar to exist, since Home may not have it when setup
        // returns.
        waitUntil(() -> home.findViewById(R.id.search_bar) != null);
        home.findViewById(R.id.search_bar).performClick();
        // Clicking the bar only records an intent on Home, and open builds the search screen from
        // that recorded intent.
        Activity search = open(shadowOf(home).getNextStartedActivity());
        submit(search, "挖掘机");
        // Results arrive asynchronously, so the test waits for at least one row before it reads
        // any texts.
        waitUntil(() -> rows(search).getAdapter().getItemCount() > 0);
        // Each section holds two hits, and each hit contributes two texts, its title and then its
        // area with the description. Every section ends with its own "more" link.
        assertEquals(Arrays.asList("机械信息", "三一SY215C挖掘机", "北京市 北京市 朝阳区 车况良好，保养及时，可带操作手。", "卡特彼勒320D挖掘机",
                "广东省 广州市 白云区 二手320D，个人出租。", "查看更多机械信息", "求租信息", "求租挖掘机2台",
                "广东省 广州市 天河区 天河地铁站土方工程，需带操作手。", "查看更多求租信息"), shownTexts(rows(search)));

        click(rows(search), "卡特彼勒320D挖掘机");
        Intent machine = shadowOf(search).getNextStartedActivity();
        assertEquals(MachineDetailActivity.class.getName(), machine.getComponent().getClassName());
        // The id in the JSON extra shows that the clicked hit was passed, not merely some machine.
        // The second machine hit carries id 5.
        assertTrue(machine.getStringExtra("intent_machine").contains("\"id\":5"));
        click(rows(search), "求租挖掘机2台");
        Intent tenant = shadowOf(search).getNextStartedActivity();
        assertEquals(TenantDetailActivity.class.getName(), tenant.getComponent().getClassName());
        assertTrue(tenant.getStringExtra("intent_tenant").contains("\"id\":1"));
    }

    @Test
    public void moreResultsPageThroughOneTypeWithTheSameText() {
        // With one result per page, the second machine appears only after a scroll to the end.
        server.setPageSize(1);
        try {
            Activity search = open(routed(SearchRoute::startGlobalSearch));
            submit(search, "挖掘机");
            waitUntil(() -> rows(search).getAdapter().getItemCount() > 0);
            click(rows(search), "查看更多机械信息");
            Activity machines = open(shadowOf(search).getNextStartedActivity());
            waitUntil(() -> rows(machines).getAdapter().getItemCount() == 1);
            assertEquals("三一SY215C挖掘机", shownTexts(rows(machines)).get(0));
            // Dragging from 1200 up to 400 scrolls toward the end of the list, which asks for the
            // next page.
            drag(rows(machines), 1200, 400);
            waitUntil(() -> rows(machines).getAdapter().getItemCount() == 2);
            // The index is 2, not 1: the first machine takes two texts (title, then area and
            // description), so the second title is the third text.
            assertEquals("卡特彼勒320D挖掘机", shownTexts(rows(machines)).get(2));
            // A third drag finds no further page, and the screen answers with its last-page toast.
            drag(rows(machines), 1200, 400);
            assertEquals("最后一页了~~", ShadowToast.getTextOfLatestToast());

            // The search screen stays alive under the machines screen, so its other "more" link
            // can still be clicked there.
            click(rows(search), "查看更多求租信息");
            Activity demands = open(shadowOf(search).getNextStartedActivity());
            waitUntil(() -> rows(demands).getAdapter().getItemCount() == 1);
            assertEquals("求租挖掘机2台", shownTexts(rows(demands)).get(0));
        } finally {
            // Restored in finally so that a failed assertion cannot leave later tests with one-row
            // pages.
            server.setPageSize(10);
        }
    }

    @Test
    public void blankQuerySearchesNothingAndNoMatchShowsNoSections() {
        Activity search = open(routed(SearchRoute::startGlobalSearch));
        // A whitespace-only query never reaches a request: no progress dialog appears and the list
        // stays empty.
        submit(search, "  ");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, rows(search).getAdapter().getItemCount());

        submit(search, "不存在的设备");
        // A real query shows a dialog while it runs. Once that dialog exists and is no longer
        // showing, the request has finished, so an empty list means no section was added.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows(search).getAdapter().getItemCount());
    }
}
