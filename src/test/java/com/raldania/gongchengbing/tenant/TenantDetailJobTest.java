/*
 * Tests the demand detail screen by opening it from the demand list as a user does. Each time it
 * waits for the list's loading flag and then the detail's to clear before reading or clicking. bar
 * looks up views only inside the bottom bar, because the poster's card has a call button of its
 * own. Contact costs points: the first call asks for confirmation, and once paid, later calls and
 * messages go straight through. A user without enough points is refused, and the bar is disabled
 * for the user's own demands and for dealt or expired ones.
 */
package com.raldania.gongchengbing.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.tenant.activity.TenantDetailActivity;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity;
import com.raldania.gongchengbing.tenant.activity.TenantListActivity_;
import com.raldania.gongchengbing.tenant.model.Tenant;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One rental demand, its poster's other demands, favourite, share, report and the paid contact. */
public class TenantDetailJobTest extends TenantTestBase {

    /** Opens a demand from the list, as a user does, and waits for its detail and the poster's other demands. */
    static TenantDetailActivity open(String title) {
        // TenantListActivity_ is the class built, and it is kept as TenantListActivity to read its
        // loading flag.
        TenantListActivity list = Robolectric.buildActivity(TenantListActivity_.class).setup().get();
        waitUntil(() -> !list.loading.get());
        row(rows(list), title).performClick();
        // Clicking a row records an intent on the list; follow brings up the detail, and loaded
        // then waits for its data.
        return loaded(follow(list));
    }

    static TenantDetailActivity loaded(TenantDetailActivity detail) {
        // The flag covers both the demand itself and the poster's other demands shown below it.
        waitUntil(() -> !detail.loading.get());
        return detail;
    }

    static RecyclerView content(TenantDetailActivity detail) {
        return laidOut((RecyclerView) detail.findViewById(R.id.recycler_view));
    }

    /** A view of the bottom bar (the poster's card above has a call button of its own). */
    static View bar(Activity detail, int id) {
        return detail.findViewById(R.id.bottom_bar).findViewById(id);
    }

    static Intent started(Activity a) {
        // Each call consumes one started intent, so a second call returns the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void contactAfterConfirmingThePointsThenCallAndMessageGoStraightThrough() {
        login("13800000001", "123456");
        TenantDetailActivity detail = open("求租挖掘机2台");
        String shown = texts(content(detail));
        assertTrue(shown, shown.contains("吨位:20-30吨"));
        assertTrue(shown, shown.contains("天河地铁站土方工程"));
        // Besides the demand's own fields, the content lists the poster's other demands, here
        // 求租泵车1台.
        assertTrue(shown, shown.contains("求租泵车1台"));

        bar(detail, R.id.call_phone).performClick();
        // The first contact asks to spend 5 points, and the wait covers the check that comes
        // before the dialog.
        waitUntil(() -> dialogShows("联系求租方将扣减5兵币"));
        confirm();
        // peek leaves the intent in place, so started can still read it after the wait.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("tel:13800000002", started(detail).getDataString());

        // The second call skips the dialog: once paid, contact for this demand goes straight to
        // dialing.
        bar(detail, R.id.call_phone).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("tel:13800000002", started(detail).getDataString());
        bar(detail, R.id.pm).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pm = started(detail);
        assertEquals(PmActivity.class.getName(), pm.getComponent().getClassName());
        // The message screen receives the poster as JSON, carrying id 2.
        assertTrue(pm.getStringExtra("intent_user").contains("\"id\":2"));
    }

    @Test
    public void favouriteNeedsALoginThenAddsAndRemovesAndShareAndReportOpen() {
        TenantDetailActivity guest = open("求租装载机3台");
        bar(guest, R.id.fav).performClick();
        assertEquals(LoginActivity.class.getName(), started(guest).getComponent().getClassName());
        // A guest tapping favourite is sent to login, and the detail screen finishes.
        assertTrue(guest.isFinishing());

        login("13800000001", "123456");
        TenantDetailActivity detail = open("求租装载机3台");
        TextView fav = (TextView) bar(detail, R.id.fav_text);
        assertEquals("收藏", fav.getText().toString());
        bar(detail, R.id.fav).performClick();
        // The label change is awaited because the favourite request answers asynchronously.
        waitUntil(() -> "已收藏".contentEquals(fav.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Opened anew, the screen takes its favourite state from the server, which shows that the
        // add was kept.
        TenantDetailActivity again = open("求租装载机3台");
        TextView favAgain = (TextView) bar(again, R.id.fav_text);
        assertEquals("已收藏", favAgain.getText().toString());
        bar(again, R.id.fav).performClick();
        waitUntil(() -> "收藏".contentEquals(favAgain.getText()));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

        bar(again, R.id.share).performClick();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The report link sits in the first content row, not in the bar, and its URL ends with
        // this demand's id, 3.
        content(again).getChildAt(0).findViewById(R.id.report).performClick();
        assertTrue(started(again).getStringExtra(InnerWebRoute.INTENT_URL).endsWith("/report-form/tenant/3"));
    }

    @Test
    public void ownClosedAndExpiredDemandsCannotBeContacted() {
        login("13800000002", "123456");
        AtomicBoolean made = new AtomicBoolean();
        ArrayList<HttpParam> p = new ArrayList<>();
        // Creates a demand for this user with a start date long past, so that the list holds an
        // expired demand for the check further down.
        for (String[] kv : new String[][]{{"area_id", "440106"}, {"category_id", "10"}, {"brand_id", "0"}, {"demand_num", "1"},
                {"duration_day", "3"}, {"start_date", "2001-01-01"}, {"payment_method", "cash"}, {"remark", "路面压实收尾"},
                {"contact", "李工"}, {"phone", "13800000002"}, {"is_price_negotiated", "1"}}) {
            p.add(new HttpParam(kv[0], kv[1]));
        }
        TenantIndex.getRepo().create(p, new XApiCallBack<Tenant>() {
            @Override
            public void onSuccess(Tenant t) {
                made.set(true);
            }
        });
        // made is set only in onSuccess, so the wait ends only once the create succeeds.
        waitUntil(made::get);
        TenantDetailActivity own = open("求租挖掘机2台");
        // On the user's own demand, both call and message are disabled.
        assertFalse(bar(own, R.id.call_phone).isEnabled());
        assertFalse(bar(own, R.id.pm).isEnabled());

        // After switching users, the same demands belong to someone else, so only their status
        // decides.
        login("13800000001", "123456");
        TenantDetailActivity closed = open("求租泵车1台");
        assertFalse(bar(closed, R.id.call_phone).isEnabled());
        // A dealt demand also says so in the bar.
        assertTrue(texts(closed.findViewById(R.id.bottom_bar)).contains("该求租已成交"));
        TenantDetailActivity expired = open("求租压路机1台");
        assertFalse(bar(expired, R.id.call_phone).isEnabled());
        // An open demand of another user stays callable, unlike the three disabled cases above.
        assertTrue(bar(open("求租装载机3台"), R.id.call_phone).isEnabled());
    }

    @Test
    public void withoutEnoughPointsTheContactIsRefusedAndCancellingSpendsNothing() {
        login("13800000004", "123456");
        TenantDetailActivity detail = open("求租装载机3台");
        bar(detail, R.id.call_phone).performClick();
        waitUntil(() -> dialogShows("联系求租方将扣减5兵币"));
        // Cancelling spends nothing, and the confirmation appears again on the next tap.
        cancel();
        bar(detail, R.id.call_phone).performClick();
        waitUntil(() -> dialogShows("联系求租方将扣减5兵币"));
        confirm();
        // This user lacks the points, so the refusal arrives as a toast and no dialing starts.
        waitUntil(() -> "账户兵币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(detail));
    }

    @Test
    public void aDemandTheServerNoLongerHasShowsItsNoticeAndCloses() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Tenant gone = new Tenant();
        gone.id = 999;
        // A Tenant holding only an id is enough for the route. The screen loads by that id, and
        // the server has no demand 999.
        TenantRoute.startTenantDetailActivity(start, gone);
        TenantDetailActivity detail = follow(start);
        waitUntil(() -> !detail.loading.get());
        assertTrue(dialogShows("该信息不存在或已被删除"));
        confirm();
        // Confirming the notice closes the screen.
        assertTrue(detail.isFinishing());
    }
}
