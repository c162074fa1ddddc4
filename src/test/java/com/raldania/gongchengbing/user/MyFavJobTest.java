/*
 * Tests the favourites screen, with rental demands and machines in two tabs, and removing an entry
 * by long-press. open starts the screen from a bare host activity and waits until both tab
 * fragments have cleared their loading flags. tab finds a fragment by class, list returns its
 * laid-out rows, shows checks whether a text is visible, and remove waits for a row, long-presses
 * it, confirms the dialog and checks the toast. The second test also checks that the screen needs
 * a login and that a long-press during a running load is refused.
 */
package com.raldania.gongchengbing.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.machine.MachineTestBase;
import com.raldania.gongchengbing.user.activity.MyFavActivity;
import com.raldania.gongchengbing.user.frgamnet.MyFavMachineFragment;
import com.raldania.gongchengbing.user.frgamnet.MyFavTenantFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My favourites, rental demands and machines in two tabs; removing one takes it off. */
public class MyFavJobTest extends MachineTestBase {

    /**
     * A fresh host for each test instance; follow and next read what it started.
     */
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Routes to favourites, follows the started activity and lets queued work run before the
     * loading flags are polled.
     */
    MyFavActivity open() {
        UserRoute.gotoMyFav(host);
        MyFavActivity fav = follow(host);
        settle();
        // both tabs share one loading dialog, which the first answer closes
        waitUntil(() -> !tab(fav, MyFavMachineFragment.class).loading.get() && !tab(fav, MyFavTenantFragment.class).loading.get());
        return fav;
    }

    static XRecyclerViewFragment tab(MyFavActivity fav, Class<? extends XRecyclerViewFragment> type) {
        // Returns the first fragment of the given class, and fails the test if there is none.
        for (Fragment f : fav.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (XRecyclerViewFragment) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(XRecyclerViewFragment tab) {
        return laidOut((RecyclerView) tab.getView().findViewById(R.id.recyclerview));
    }

    static boolean shows(XRecyclerViewFragment tab, String text) {
        // Frames run first, so visibility reflects the last answer before isShown is read.
        frames();
        return byText(tab.getView(), text).isShown();
    }

    /** Long-presses the row and confirms the removal. */
    static void remove(XRecyclerViewFragment tab, String row, String question) {
        // Waits for both the end of loading and the row's text, because the row may still be
        // absent right after a load.
        waitUntil(() -> !tab.loading.get() && texts(list(tab)).contains(row));
        row(list(tab), row).performLongClick();
        // The confirm question differs by tab, so checking it shows the dialog belongs to the
        // right list.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(question));
        click(dialog().getWindow().getDecorView(), "确定");
        settle();
        waitUntil(() -> !tab.loading.get());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAFavouriteMachineTakesItOffTheList() {
        login("13800000002", "123456");
        MyFavActivity fav = open();
        click(fav.findViewById(R.id.tab_layout), "机械信息");
        // Clicking the machine tab moves the pager to index 1.
        assertEquals(1, ((ViewPager) fav.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(shows(tab(fav, MyFavTenantFragment.class), "还没有收藏的求租"));
        XRecyclerViewFragment machines = tab(fav, MyFavMachineFragment.class);
        remove(machines, "三一SY215C挖掘机", "您确定删除收藏的机械吗？");
        assertTrue(shows(machines, "还没有收藏的机械"));
        // Reopening the screen loads from the server again, so the empty text there shows the
        // removal was stored, not only dropped from the list.
        assertTrue(shows(tab(open(), MyFavMachineFragment.class), "还没有收藏的机械"));
    }

    @Test
    public void removingAFavouriteDemandTakesItOffAndAnotherRequestMustWait() {
        // Logged out, the route opens LoginActivity instead of favourites.
        Session.logOut();
        UserRoute.gotoMyFav(host);
        assertEquals(LoginActivity.class.getName(), next(host).getComponent().getClassName());

        login("13800000001", "123456");
        MyFavActivity fav = open();
        XRecyclerViewFragment demands = tab(fav, MyFavTenantFragment.class);
        View row = row(list(demands), "挖掘机");
        // The refresh sets the loading flag, so the long-press right after it is answered with the
        // busy toast and not a dialog.
        demands.pullRefresh();
        row.performLongClick();
        assertEquals("正在请求，请稍等", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> !demands.loading.get());
        remove(demands, "挖掘机", "您确定删除收藏的求租吗？");
        assertTrue(shows(demands, "还没有收藏的求租"));
    }
}
