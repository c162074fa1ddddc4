/*
 * Drives list screens against the test server: a logged-out SystemMsgActivity showing the
 * not-logged-in dialog that leads to login, a network failure and its retry switching the views of
 * the included empty layout, and TenantListActivity_ loading its next page on a scroll. The tests
 * poll the screen's loading flag through waitUntil instead of sleeping, and read views through the
 * activity's data binding. Before the paging test opens its screen, it posts demands through
 * TenantApi until the server reports at least two pages, so a scroll to the end has a page to
 * fetch.
 */
package com.raldania.gongchengbing.gcb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.Reply;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.databinding.ActivityMsgListBinding;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.message.activity.SystemMsgActivity;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity_;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.tenant.model.TenantApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Rules of the base classes as list screens use them: ApiError codes reaching the screen through
 * XApiCallBack, and XRecyclerViewActivity's paging.
 */
public class ListScreenRulesTest extends AppTestBase {

    /**
     * The content view's first child is the root of the layout the screen set, so getBinding
     * returns the binding created for it.
     */
    private static ActivityMsgListBinding binding(SystemMsgActivity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aMemberCallWithoutLoginOffersTheLogin() {
        // the flag is app-wide: a dialog an earlier test class left open would hold it
        ((AtomicBoolean) ReflectionHelpers.getStaticField(DialogNotLogin.class, "showing")).set(false);
        // No login has happened in this test, so the screen's first load is a member call that the
        // server refuses, and the dialog is polled for.
        SystemMsgActivity notices = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogNotLogin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping ok must both start LoginActivity and dismiss the dialog, as the next two asserts
        // check.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void networkFailureOffersRetryAndAnEmptyFolderSaysSo() {
        login("13800000004", "123456");
        // The server goes down before the screen opens, so its first load fails.
        serverDown(true);
        SystemMsgActivity notices = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        ActivityMsgListBinding b = binding(notices);
        waitUntil(() -> !notices.loading.get());
        // Visibilities come from bound values that change when the response arrives, so the
        // pending bindings are run before they are read.
        b.executePendingBindings();
        assertEquals(View.VISIBLE, b.centerEmpty.networkFailed.getVisibility());

        serverDown(false);
        // The retry runs with the server back up; this account has no system messages, so the
        // empty view replaces the failure view.
        b.centerEmpty.networkFailed.performClick();
        waitUntil(() -> !notices.loading.get());
        b.executePendingBindings();
        assertEquals(View.GONE, b.centerEmpty.networkFailed.getVisibility());
        assertEquals(View.VISIBLE, b.centerEmpty.empty.getVisibility());
    }

    /** Scrolls to the last row, then a slow drag up that comes to rest without a fling. */
    private static void dragToEnd(RecyclerView list) {
        // Jumps to the last row, then idles the main looper for 100 ms so a layout pass runs
        // before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // All three events share downTime t; the move spans nearly the full height over 5000 ms,
        // slow enough that no fling starts and the list stays at its end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, x, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /**
     * Asks for page 1 through the Api, blocks on Reply.await, and returns the total page count the
     * server reports.
     */
    private static int tenantListPages() {
        ArrayList<HttpParam> first = new ArrayList<>();
        first.add(new HttpParam("page", 1));
        Reply<Tenant> page = new Reply<>();
        new TenantApi().getList(first, page);
        return page.await().list.getTotalPageCount();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        login("13800000003", "123456");
        // demands are posted until the list has a second page
        for (int i = 0; tenantListPages() < 2; i++) {
            ArrayList<HttpParam> form = new ArrayList<>();
            form.add(new HttpParam("area_id", 440106));
            form.add(new HttpParam("category_id", 8));
            form.add(new HttpParam("demand_num", 1));
            // The duration changes with i, so each posted demand differs from the ones before it.
            form.add(new HttpParam("duration_day", 10 + i));
            form.add(new HttpParam("start_date", "2030-01-01"));
            form.add(new HttpParam("contact", "张经理"));
            form.add(new HttpParam("phone", "13800000003"));
            form.add(new HttpParam("is_price_negotiated", 1));
            Reply<Tenant> created = new Reply<>();
            new TenantApi().create(form, created);
            // A failed create stops the test here instead of letting the loop run with no new
            // rows.
            assertEquals(0, created.code());
        }

        // visible() gives the RecyclerView a size, which the drag coordinates depend on.
        TenantListActivity_ screen = Robolectric.buildActivity(TenantListActivity_.class).setup().visible().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // The first page holds 10 rows; waiting for that count also waits for the adapter to be
        // filled.
        waitUntil(() -> !screen.loading.get() && list.getAdapter().getItemCount() == 10);
        assertEquals(2, screen.maxPage);

        dragToEnd(list);
        // The drag to the end must start loading page 2 at once.
        assertTrue(screen.loading.get());
        assertEquals(2, screen.loadingPage);
        // a second request while one is on its way is refused
        assertFalse(screen.refreshData(true));
        // The refusal is reported through a toast, not only the false return.
        assertEquals("正在载入...", ShadowToast.getTextOfLatestToast());

        // Once page 2 has arrived, another drag to the end must not load: loadingPage stays at 2,
        // equal to maxPage, and the last-page toast shows instead.
        waitUntil(() -> !screen.loading.get());
        assertTrue(list.getAdapter().getItemCount() > 10);
        dragToEnd(list);
        assertFalse(screen.loading.get());
        assertEquals(2, screen.loadingPage);
        assertEquals("最后一页了~~", ShadowToast.getTextOfLatestToast());
    }
}
