/*
 * Drives the machine detail screen against the server: open builds a Machine holding only an id,
 * starts the detail through MachineRoute from a bare host activity and follows the started screen,
 * then the tests read its rendered text and tap its buttons. The first test walks a logged-in
 * non-owner through the photo pager and viewer, the favourite toggle, share, dial, message and
 * report, then checks three price layouts by opening other ids. The second covers the login gate,
 * the daily phone-number limit and a machine that no longer exists. Favourite state lives on the
 * server, so an unfavourite is confirmed by opening a fresh detail for the same id.
 */
package com.raldania.gongchengbing.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.activity.ActivityImage;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.PointStatus;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.innerweb.InnerWebRoute;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.pm.activity.PmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One machine with its photos, owner and owner's other machines, favourite, share, message, call and report, and its photo viewer. */
public class MachineDetailJobTest extends MachineTestBase {

    /**
     * A plain activity set up once per test instance; it only serves as the context that starts
     * each detail, so every open(...) follows from it.
     */
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the id is set because the detail screen loads everything else itself; settle() after
     * following lets that load finish before callers read any view.
     */
    MachineDetailActivity open(int id) {
        Machine machine = new Machine();
        machine.id = id;
        MachineRoute.startMachineDetail(host, machine);
        MachineDetailActivity detail = follow(host);
        settle();
        return detail;
    }

    /**
     * The id is looked up inside the bottom bar so that a view with the same id elsewhere on the
     * screen is not picked.
     */
    static View bar(MachineDetailActivity detail, int id) {
        return detail.findViewById(R.id.bottom_bar).findViewById(id);
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void detailShowsPhotosOwnerAndOtherMachinesAndActsOnTheMachine() {
        login("13800000002", "123456");
        MachineDetailActivity detail = open(1);
        String shown = shown(detail);
        // The joined texts end each view with '|', so "1/2|" matches the counter for the first of
        // two photos and would not match "1/20".
        assertTrue(shown, shown.contains("1/2|") && shown.contains("机械编号：M000001|") && shown.contains("车况良好，保养及时，可带操作手。")
                && shown.contains("北方工程机械租赁"));
        row((RecyclerView) detail.findViewById(R.id.recycler_view), "柳工CLG856装载机");
        // The logged-in user is not the owner (the owner's number, dialled below, is 13800000001),
        // so the edit button stays hidden.
        assertFalse(bar(detail, R.id.edit).isShown());

        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // The counter only redraws after the page change is processed, hence frames() before
        // reading "2/2|".
        frames();
        assertTrue(shown(detail).contains("2/2|"));
        // Tapping the second page opens the viewer with both photos and positioned on that photo,
        // item 1.
        pager.getChildAt(1).performClick();
        ActivityImage viewer = follow(detail);
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());

        // Machine 1 starts out favourited by this user, so the first tap removes it.
        assertEquals("已收藏", ((TextView) bar(detail, R.id.fav_text)).getText().toString());
        bar(detail, R.id.fav).performClick();
        settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // A second detail for the same id reloads from the server and shows the cleared state; the
        // later taps still go to the first screen.
        assertEquals("收藏", ((TextView) bar(open(1), R.id.fav_text)).getText().toString());
        bar(detail, R.id.fav).performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", ((TextView) bar(detail, R.id.fav_text)).getText().toString());

        bar(detail, R.id.share).performClick();
        ShadowAlertDialog share = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("分享到", share.getTitle().toString());
        // The request count is taken before the item is picked so the wait below ends on exactly
        // one new /my/share call.
        int before = server.requests("/my/share");
        share.clickOnItem(0);
        waitUntil(() -> server.requests("/my/share") == before + 1);

        bar(detail, R.id.call_phone).performClick();
        settle();
        // next(detail) takes the intent the detail started; a dial intent with tel: data opens the
        // dialer without placing the call.
        Intent dial = next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        bar(detail, R.id.pm).performClick();
        assertEquals(PmActivity.class.getName(), next(detail).getComponent().getClassName());
        // The report button sits outside the bottom bar, so it is looked up on the whole screen.
        detail.findViewById(R.id.report).performClick();
        assertTrue(next(detail).getStringExtra(InnerWebRoute.INTENT_URL).endsWith("/report-form/machine/1"));

        // the main price shows with extra prices, alone, and as negotiable
        assertEquals("1500", price(detail, R.id.price));
        assertEquals("32000元/月", price(detail, R.id.price2));
        // Ids 3 and 4 open fresh screens: one with a single plain price and one whose price reads
        // as negotiable.
        assertEquals("2200", price(open(3), R.id.price));
        assertEquals("面议", price(open(4), R.id.price));
    }

    /** The text of a price view in the header, or null while it is not shown. */
    static String price(MachineDetailActivity detail, int id) {
        // isShown also checks every ancestor, so a price inside a hidden part of the header yields
        // null as well.
        TextView view = (TextView) detail.findViewById(id);
        return view.isShown() ? view.getText().toString() : null;
    }

    @Test
    public void actionsNeedLoginCallsStopAtTheDailyLimitAndMissingMachinesSaySo() {
        // Logged out, tapping favourite sends the user to login and finishes the detail.
        Session.logOut();
        MachineDetailActivity gated = open(2);
        bar(gated, R.id.fav).performClick();
        assertEquals(LoginActivity.class.getName(), next(gated).getComponent().getClassName());
        assertTrue(gated.isFinishing());

        login("13800000004", "123456");
        // With a limit of 1, contact(1) spends the only lookup, so the call on machine 3 is
        // refused with a toast and no dial intent; finally puts the limit back to 5 for the other
        // tests.
        server.setDailyPhoneLimit(1);
        try {
            contact(1);
            MachineDetailActivity detail = open(3);
            bar(detail, R.id.call_phone).performClick();
            settle();
            assertEquals("您今日查看电话号码已超过限制条数", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(detail).getNextStartedActivity());
        } finally {
            server.setDailyPhoneLimit(5);
        }

        // Machine 6 comes back as not found, so a dialog says so and confirming it closes the
        // detail.
        MachineDetailActivity detail = open(6);
        assertTrue(shown(dialog()).contains("该信息不存在或已被删除"));
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(detail.isFinishing());
    }

    static String shown(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** Asks for an owner's phone number, as the call button does. */
    static void contact(int machineId) {
        // A one-element array because the anonymous callback can only capture effectively final
        // locals; onSuccess writes the element and the wait reads it.
        boolean[] done = new boolean[1];
        MachineIndex.getMachineRepo().contactMachine(machineId, new XApiCallBack<PointStatus>() {
            @Override
            public void onSuccess(PointStatus status) {
                // The wait ends only on a success whose status allows the next step, so a refused
                // lookup would leave it waiting.
                done[0] = status.canNextAction();
            }
        });
        waitUntil(() -> done[0]);
    }
}
