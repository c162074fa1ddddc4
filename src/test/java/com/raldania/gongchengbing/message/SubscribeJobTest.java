/*
 * Drives the subscription screens end to end under Robolectric. Each test logs in as a member,
 * reaches the list through MessageRoute.startSelfSubscribe, and checks what the list shows after
 * adds and deletes. add() chains three activities by hand: the list starts the add screen, the
 * test taps the add screen's area popup and then its category selector, and the selector's result
 * intent is fed back with receiveResult before submit. The expected starting lists differ by
 * member: none for member 1 and one for member 2.
 */
package com.raldania.gongchengbing.message;

import static com.raldania.gongchengbing.message.MessageCentreJobTest.badge;
import static com.raldania.gongchengbing.message.MessageCentreJobTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity_;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.gongchengbing.message.activity.SubscribeAddActivity;
import com.raldania.gongchengbing.message.activity.SubscribeListActivity;
import com.raldania.gongchengbing.message.model.Subscribe;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The subscription list, adding one through the area and category pickers, at most five. */
public class SubscribeJobTest extends AppTestBase {

    /** The list as the user centre's "subscribe" entry opens it. */
    private static Activity openList() {
        // A bare Activity stands in for the user centre, so the intent the route starts can be
        // captured instead of run.
        Activity base = Robolectric.buildActivity(Activity.class).setup().get();
        MessageRoute.startSelfSubscribe(base);
        // The captured intent builds the real list, so the list gets exactly the extras the route
        // sends.
        Intent next = shadowOf(base).getNextStartedActivity();
        assertEquals(SubscribeListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SubscribeListActivity.class, next).setup().get();
    }

    /**
     * Blocks until the adapter holds exactly count rows, so callers also use it to mark the point
     * where a load or delete has finished.
     */
    private static RecyclerView rows(Activity list, int count) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Taps the first row showing this text. */
    private static void tap(RecyclerView list, String text) {
        // Checks rows in adapter order and clicks only the first match, so when two rows share a
        // text the topmost one wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (byText(row, text) != null) {
                row.performClick();
                return;
            }
        }
        // Failing here names the missing text, rather than letting a later assertion fail on the
        // wrong screen.
        throw new AssertionError("no row " + text);
    }

    /** Opens "add" from the list, picks the area and the category, and submits. */
    private static SubscribeAddActivity add(Activity list, String province, String city, String group, String category) {
        list.findViewById(R.id.add_new_sub).performClick();
        // The add screen is built from the intent the list started, so it sees the same extras the
        // list sends.
        SubscribeAddActivity add = Robolectric.buildActivity(SubscribeAddActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        View submit = add.findViewById(R.id.submit_view);
        // Submit starts disabled and is expected to enable only once both an area and a category
        // are chosen; the test checks this again before submitting.
        assertFalse(submit.isEnabled());
        // Province and city are tapped in that order, and popupList re-reads the latest popup
        // window each time, so the city list is looked up only after the province tap has run.
        add.areaSelect(submit);
        tap(popupList(), province);
        tap(popupList(), city);

        add.categorySelect(submit);
        // The category picker is started for a result. The test builds SelectorActivity_ from that
        // intent, taps the group column and then the category column, and hands the selector's
        // result intent back with RESULT_OK in place of the framework's result delivery.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SelectorActivity_ selector = Robolectric.buildActivity(SelectorActivity_.class, pick.intent).setup().get();
        tap((RecyclerView) selector.findViewById(R.id.selector1), group);
        tap((RecyclerView) selector.findViewById(R.id.selector2), category);
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        assertTrue(submit.isEnabled());
        submit.performClick();
        return add;
    }

    /**
     * Reads the application's most recent popup window, so it must be called after the tap that
     * shows it.
     */
    private static RecyclerView popupList() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return (RecyclerView) content.findViewById(R.id.recyclerview);
    }

    @Test
    public void addASubscriptionThroughThePickers() {
        // Member 1 starts with no subscriptions, as the zero-row wait shows.
        login("13800000001", "123456");
        Activity list = openList();
        rows(list, 0);
        SubscribeAddActivity add = add(list, "广东省", "广州市", "土石方机械", "挖掘机");
        // The add screen finishing signals that the subscription was accepted; the toast is
        // checked only after that.
        waitUntil(add::isFinishing);
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        // A fresh list is opened rather than reusing the old one, which checks that the new
        // subscription comes back on reload.
        Activity again = openList();
        RecyclerView rv = rows(again, 1);
        assertTrue(byText(rowAt(rv, 0), "挖掘机") != null);

        // the row opens the matching demands
        rowAt(rv, 0).performClick();
        Intent matches = shadowOf(again).getNextStartedActivity();
        assertEquals(TenantListActivity_.class.getName(), matches.getComponent().getClassName());
        // The started demand list carries the subscription's area and category ids as int extras;
        // the default passed here is 0, so a missing extra fails the assertion.
        assertEquals(440100, matches.getIntExtra(TenantListActivity.INTENT_AREA_ID, 0));
        assertEquals(7, matches.getIntExtra(TenantListActivity.INTENT_CATEGORY_ID, 0));
    }

    @Test
    public void theSameSubscriptionTwiceFails() {
        // Member 2 starts with one subscription, and the test expects a second add with these
        // picks to be refused.
        login("13800000002", "123456");
        Activity list = openList();
        rows(list, 1);
        SubscribeAddActivity add = add(list, "北京市", "不限", "起重机械", "汽车吊");
        waitUntil(() -> "订阅失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused add the add screen is expected to stay open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void atFiveSubscriptionsAddingStopsUntilOneIsDeleted() {
        login("13800000003", "123456");
        // Five subscriptions are added through the repository, skipping the UI, so the list opens
        // already full. Each add waits for its callback before the next one starts.
        int[] categories = {7, 8, 9, 29, 30};
        for (int c : categories) {
            // A one-element array lets the anonymous callback set a flag that the waiting lambda
            // can read, because captured locals must be effectively final.
            boolean[] done = {false};
            MessageIndex.getRepo().addSubscribe(0, c, new XApiCallBack<Subscribe>() {
                @Override
                public void onSuccess(Subscribe s) {
                    done[0] = true;
                }
            });
            waitUntil(() -> done[0]);
        }
        Activity list = openList();
        RecyclerView rv = rows(list, 5);
        // At five rows the add button is expected to stop taking clicks and the bottom notice to
        // show.
        assertFalse(list.findViewById(R.id.add_new_sub).isClickable());
        assertEquals(View.VISIBLE, list.findViewById(R.id.sub_bottom_info).getVisibility());

        // A long click opens a confirm dialog, and the alert_btn_1x button is the one expected to
        // confirm the delete.
        rowAt(rv, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_1x).performClick();
        // Waiting for four rows marks the delete as done before the toast and the add button are
        // checked.
        rows(list, 4);
        assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(list.findViewById(R.id.add_new_sub).isClickable());
    }

    @Test
    public void unreadMatchesReachTheUserCentreBadge() {
        login("13800000002", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the user centre sums the subscriptions' unread matches: one demand matches member 2's subscription
        home.findViewById(R.id.user_center).performClick();
        // The badge is polled because the unread count arrives after the tab click.
        waitUntil(() -> "1".equals(badge(home, R.id.user_center)));
    }

    @Test
    public void loggedOutTheListAsksForLogin() {
        // With no session, the route is expected to start login instead of the list.
        Session.logOut();
        Activity base = Robolectric.buildActivity(Activity.class).setup().get();
        MessageRoute.startSelfSubscribe(base);
        assertEquals(LoginActivity.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
    }
}
