/*
 * Tests the machine library tab of HomeActivity: openTab builds Home, picks the MachineLibFragment
 * out of its fragments and waits for the first load, after which each test counts adapter rows
 * while applying quick tags, popup filters, paging and refresh. Every action that starts a request
 * is followed by loaded(), which waits for the fragment's loading flag to drop, so counts are read
 * only once the list has settled. Page size and server outage are changed only inside try/finally
 * or switched back, so later tests see the default data of five machines.
 */
package com.raldania.gongchengbing.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.gongchengbing.machine.activity.MachinePostInfoActivity;
import com.raldania.gongchengbing.machine.fragment.MachineLibFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The machine library tab of Home, with its filters, quick tags, paging, refresh and publish button. */
public class MachineLibJobTest extends MachineTestBase {

    HomeActivity home;
    MachineLibFragment lib;

    void openTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The loop keeps the last matching fragment; if none matches, lib stays null and loaded()
        // fails on it.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MachineLibFragment) lib = (MachineLibFragment) f;
        }
        loaded();
    }

    void loaded() {
        waitUntil(() -> !lib.loading.get());
    }

    RecyclerView list() {
        // The list is laid out first so its rows exist as views before being counted or tapped.
        return laidOut((RecyclerView) lib.getView().findViewById(R.id.recyclerview));
    }

    int rows() {
        return list().getAdapter().getItemCount();
    }

    /** Picks an entry of a filter tab's popup: a parent in the first column, then an entry in the second. */
    void filter(int tab, String parent, String child) {
        lib.getView().findViewById(tab).performClick();
        View content = popup().getContentView();
        // The second column is filled by the pick in the first, so the parent must be tapped
        // before the child.
        row(laidOut((RecyclerView) content.findViewById(R.id.selector1)), parent).performClick();
        row(laidOut((RecyclerView) content.findViewById(R.id.selector2)), child).performClick();
        loaded();
    }

    boolean shows(String text) {
        View v = byText(lib.getView(), text);
        return v != null && v.isShown();
    }

    @Test
    public void tabListsShelvedMachinesFiltersThemAndOpensADetail() {
        openTab();
        // Five shelved machines by default; the 挖掘机 tag narrows them to 2 and the Guangdong area
        // to 1.
        assertEquals(5, rows());
        click(laidOut((RecyclerView) lib.getView().findViewById(R.id.tags)), "挖掘机");
        loaded();
        assertEquals(2, rows());
        filter(R.id.choose_area, "广东省", "广东省");
        assertEquals(1, rows());
        row(list(), "卡特彼勒320D挖掘机").performClick();
        Intent detail = next(home);
        assertEquals(MachineDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The machine travels as JSON in the intent; only its id field is checked.
        assertTrue(detail.getStringExtra(MachineDetailActivity.INTENT_MACHINE).contains("\"id\":5"));

        filter(R.id.choose_category, "路面机械", "压路机");
        assertEquals(0, rows());
        // A filter with no matches leaves zero rows and shows the empty text instead.
        assertTrue(shows("暂无数据"));
    }

    @Test
    public void pagesLoadOnScrollUntilTheLastAndRefreshStartsOver() {
        // With pages of 2 the five machines come as 2, 2 and 1: two loadMore calls reach 5, and a
        // third finds no page, only toasts the last-page message and starts no load, so no
        // loaded() follows it.
        server.setPageSize(2);
        try {
            openTab();
            assertEquals(2, rows());
            lib.loadMore();
            loaded();
            lib.loadMore();
            loaded();
            assertEquals(5, rows());
            lib.loadMore();
            assertEquals("最后一页了~~", ShadowToast.getTextOfLatestToast());
            // Refresh starts over from the first page, back to 2 rows.
            lib.pullRefresh();
            loaded();
            assertEquals(2, rows());
        } finally {
            server.setPageSize(10);
        }

        // With the server down a refresh shows the network failure view; once it is back, the
        // reload button fetches all 5 with the default page size.
        serverDown(true);
        lib.pullRefresh();
        loaded();
        assertTrue(shows("网络连接失败"));
        serverDown(false);
        click(lib.getView(), "重新加载");
        loaded();
        assertEquals(5, rows());
    }

    @Test
    public void publishAsksForLoginFirst() {
        // Logged out, the publish entry of the floating button's popup leads to login; after
        // logging in, the same fragment opens the post form instead.
        Session.logOut();
        openTab();
        lib.getView().findViewById(R.id.floatingActionButton).performClick();
        click(popup().getContentView(), "发布出租");
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        login("13800000004", "123456");
        lib.getView().findViewById(R.id.floatingActionButton).performClick();
        click(popup().getContentView(), "发布出租");
        assertEquals(MachinePostInfoActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
