/*
 * Tests the home tab's list: the banner row, the shortcut grid, the news rows and "view more".
 * openHome() waits until news rows are present and drains the started queue. click() clicks, idles
 * the main looper, and pops the screen that was started. assertWeb() checks for the in-app web
 * view with a given title and URL suffix. The tall-screen qualifier lets RecyclerView lay out all
 * nine rows, so getChildAt(i) matches adapter position i.
 */
package com.raldania.gongchengbing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.innerweb.activity.TBSWebActivity;
import com.raldania.gongchengbing.machine.activity.MachinePostInfoActivity;
import com.raldania.gongchengbing.news.activity.NewsActivity;
import com.raldania.gongchengbing.provider.activity.ProviderListActivity_;
import com.raldania.gongchengbing.search.activity.GlobalSearchActivity;
import com.raldania.gongchengbing.tenant.activity.PostTenantActivity_;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's shortcut grid and latest news (the banner: HomeBannerTest); a tall screen lays out every row. */
@Config(qualifiers = "h2000dp")
public class HomeFeedJobTest extends AppTestBase {

    private HomeActivity home;
    private RecyclerView list;

    private void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = (RecyclerView) home.findViewById(R.id.recyclerview);
        // More than three rows means news has arrived, since the fixed rows are three.
        waitUntil(() -> list.getAdapter().getItemCount() > 3);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request
    }

    private Intent click(View v) {
        v.performClick();
        // Idles so that a screen started through the looper is queued before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent click(int id) {
        return click(home.findViewById(id));
    }

    private static void assertWeb(Intent intent, String title, String path) {
        assertEquals(TBSWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(InnerWebRoute.INTENT_TITLE));
        assertTrue(intent.getStringExtra(InnerWebRoute.INTENT_URL), intent.getStringExtra(InnerWebRoute.INTENT_URL).endsWith(path));
    }

    @Test
    public void homeShowsTheLatestSixNewsThenViewMore() {
        openHome();
        // banner, shortcut grid, 6 of the 12 news (newest first), "view more"
        assertEquals(9, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(2)).startsWith("一季度工程机械租赁市场回暖"));
        assertTrue(texts(list.getChildAt(7)).startsWith("压路机进场前检查清单"));
        assertWeb(click(list.getChildAt(2)), "一季度工程机械租赁市场回暖", "/page/news/1");

        // "View more" opens the full news list screen rather than a web page.
        assertEquals(NewsActivity.class.getName(), click(R.id.view_more).getComponent().getClassName());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        // The post shortcuts need a login; the third test shows where they go without one.
        login("13800000001", "123456");
        openHome();
        assertEquals(MachinePostInfoActivity.class.getName(), click(R.id.post_machine).getComponent().getClassName());
        assertEquals(PostTenantActivity_.class.getName(), click(R.id.post_tenant).getComponent().getClassName());
        assertEquals(ProviderListActivity_.class.getName(), click(R.id.provider).getComponent().getClassName());
        assertEquals(TenantListActivity_.class.getName(), click(R.id.tenant_info).getComponent().getClassName());
        assertEquals(GlobalSearchActivity.class.getName(), click(R.id.search_bar).getComponent().getClassName());
        assertWeb(click(R.id.list_lease), "转付担保", "/guarantee");
        assertWeb(click(R.id.project_info), home.getString(R.string.project_info), "/bidding/list");
    }

    @Test
    public void withoutNetworkOrLoginHomeStillOffersItsShortcuts() {
        serverDown(true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = (RecyclerView) home.findViewById(R.id.recyclerview);
        // Waits for the loading dialog to close after the failed fetch, so the row count below is
        // final.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getAdapter().getItemCount()); // banner, shortcut grid, "view more"
        serverDown(false);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request
        // Logged out, both post shortcuts send the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), click(R.id.post_machine).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(R.id.post_tenant).getComponent().getClassName());
    }
}
