/*
 * Checks the shop detail page in three forms: a provider's shop, a member's personal shop, and the
 * logged-in member's own shop opened through statMyProvider. Pages are opened through
 * ProviderRoute with the routed, open and laidOut helpers from ProviderTestBase. loaded() waits
 * until the third adapter row is a rental-machine row, which shows that the header and the machine
 * list have both arrived. The bottom bar holding the message and call buttons is found as the
 * parent of the view showing "私信".
 */
package com.raldania.gongchengbing.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.provider.element.ProviderDetailAdapter;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.user.model.UserProfile;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A provider's shop page, a member's personal shop and one's own shop. */
public class ProviderDetailJobTest extends ProviderTestBase {

    /**
     * These are the texts of the rows the tests look for. The two machines are expected in
     * provider 2's rental list and the demand in its wanted list.
     */
    private static final String CRANE = "徐工QY25K汽车吊";
    private static final String CRAWLER = "三一SCC550履带吊";
    private static final String DEMAND = "求租装载机3台";

    private static Activity openShop(int providerId) {
        Provider provider = new Provider();
        // Only the id is set on the Provider, so the page is expected to fetch the rest.
        provider.id = providerId;
        return loaded(open(routed(a -> ProviderRoute.startProviderDetail(a, provider))));
    }

    /** Waits for the header and the machines of the page. */
    private static Activity loaded(Activity page) {
        // The wait polls until position 2 is a TYPE_RENT row, so a page that never reaches that
        // state keeps the wait going.
        waitUntil(() -> rows(page).getAdapter().getItemViewType(2) == ProviderDetailAdapter.TYPE_RENT);
        return page;
    }

    private static RecyclerView rows(Activity page) {
        // laidOut is applied on every call, so each read sees the current rows.
        return laidOut((RecyclerView) page.findViewById(R.id.recyclerview));
    }

    private static View bar(Activity page) {
        // The parent of the view showing "私信" is taken as the bar that holds both buttons.
        return ((View) byText(page.getWindow().getDecorView(), "私信").getParent());
    }

    @Test
    public void shopShowsProviderAndSwitchesBetweenItsMachinesAndDemands() {
        Activity page = openShop(2);
        // The first thirteen texts are the header, the contact, address and scale fields, and the
        // two switch labels, in that order.
        assertEquals(Arrays.asList("华南吊装服务", "汽车吊、履带吊出租，承接各类吊装工程。", "商铺信息", "联系人", "张丽", "联系电话",
                "13800000003", "地址", "南山区科技园北路6号", "规模", "20-50台", "出租", "求租"), shownTexts(rows(page)).subList(0, 13));
        assertEquals(Arrays.asList("汽车吊", "履带吊"), shownTexts(page.findViewById(R.id.tags)));
        waitUntil(() -> shownTexts(rows(page)).containsAll(Arrays.asList(CRANE, CRAWLER)));

        // Selecting the demand switch replaces the machine rows with demand rows. Switching back
        // is expected to show the machines again without a wait.
        page.findViewById(R.id.tenant_button).performClick();
        assertTrue(page.findViewById(R.id.tenant_button).isSelected());
        waitUntil(() -> shownTexts(rows(page)).contains(DEMAND));
        assertFalse(shownTexts(rows(page)).contains(CRANE));
        page.findViewById(R.id.rent_button).performClick();
        assertTrue(shownTexts(rows(page)).contains(CRANE));

        page.findViewById(R.id.share).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
        // The share dialog is expected to list three targets.
        assertEquals(3, share.getListView().getAdapter().getCount());
    }

    @Test
    public void messageAndCallAskForLoginFirst() {
        Activity page = openShop(2);
        click(bar(page), "拨打电话");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(bar(page), "私信");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Logged out, both call and message start login, and the shop page is expected to finish.
        assertTrue(page.isFinishing());

        login("13800000002", "123456");
        // The earlier page has finished, so a fresh one is opened after login.
        page = openShop(2);
        click(bar(page), "拨打电话");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        click(bar(page), "私信");
        Intent pm = shadowOf(page).getNextStartedActivity();
        assertEquals(PmActivity.class.getName(), pm.getComponent().getClassName());
        // The chat intent carries the contact as JSON under "intent_user", and member 3 is the
        // shop's contact number's owner.
        assertTrue(pm.getStringExtra("intent_user").contains("\"id\":3"));
    }

    @Test
    public void personalShopHasNoCallAndOwnShopDisablesMessageAndCall() {
        UserProfile member = new UserProfile();
        member.id = 2;
        // A member's personal shop is opened with no provider, only the member, and is expected to
        // offer messaging but no call button.
        Activity other = loaded(open(routed(a -> ProviderRoute.startProviderDetail(a, null, member, false))));
        assertEquals("李工", shownTexts(rows(other)).get(0));
        assertTrue(shownTexts(rows(other)).contains("卡特彼勒320D挖掘机"));
        assertTrue(byText(bar(other), "私信").isEnabled());
        assertFalse(byText(bar(other), "拨打电话").isShown());

        // With no session, statMyProvider is expected to route to login.
        assertEquals(LoginActivity.class.getName(), routed(ProviderRoute::statMyProvider).getComponent().getClassName());

        login("13800000001", "123456");
        Activity shop = loaded(open(routed(ProviderRoute::statMyProvider)));
        assertEquals("北方工程机械租赁", shownTexts(rows(shop)).get(0));
        // On one's own shop, messaging is disabled and the call button hidden; this holds for
        // member 1's company shop and for member 2's personal one.
        assertFalse(byText(bar(shop), "私信").isEnabled());
        assertFalse(byText(bar(shop), "拨打电话").isShown());

        login("13800000002", "123456");
        Activity personal = loaded(open(routed(ProviderRoute::statMyProvider)));
        assertEquals("李工", shownTexts(rows(personal)).get(0));
        assertTrue(shownTexts(rows(personal)).contains("卡特彼勒320D挖掘机"));
        assertFalse(byText(bar(personal), "私信").isEnabled());
        assertFalse(byText(bar(personal), "拨打电话").isShown());
    }

    @Test
    public void listsPageAndRefreshWithoutRepeats() {
        // A page size of one puts each machine on its own page, so the crawler appears only after
        // a drag. The finally block sets the size back to 10 even when an assertion fails.
        server.setPageSize(1);
        try {
            Activity page = openShop(2);
            assertTrue(shownTexts(rows(page)).contains(CRANE));
            assertFalse(shownTexts(rows(page)).contains(CRAWLER));
            drag(rows(page), 1200, 400);
            waitUntil(() -> shownTexts(rows(page)).contains(CRAWLER));
            drag(rows(page), 1200, 400);
            assertEquals("最后一页了~~", ShadowToast.getTextOfLatestToast());

            ((XRecyclerViewActivity) page).pullRefresh();
            // the refresh has answered once the machines start over at page 1
            View[] tenantButton = new View[1];
            // The tenant button is looked up again after the refresh instead of being reused, and
            // it is stored in the array so the lambda can hand it out.
            waitUntil(() -> !shownTexts(rows(page)).contains(CRAWLER)
                    && (tenantButton[0] = rows(page).findViewById(R.id.tenant_button)) != null);
            tenantButton[0].performClick();
            // The test waits a further half second after the demand shows so that any repeated
            // page has time to arrive; the count of one then checks that the refresh left no
            // repeats.
            long settled = System.currentTimeMillis() + 500;
            waitUntil(() -> shownTexts(rows(page)).contains(DEMAND) && System.currentTimeMillis() > settled);
            assertEquals(1, shownTexts(rows(page)).stream().filter(DEMAND::equals).count());
        } finally {
            server.setPageSize(10);
        }
    }

    @Test
    public void lostServerSessionOnOwnShopAsksToLogIn() {
        login("13800000002", "123456");
        // Clearing the cookie keeps the local session but drops the server one. The own-shop
        // request is then expected to be refused and to raise the not-logged-in dialog, whose ok
        // button leads to login.
        HttpIndex.clearCookie();
        Activity personal = open(routed(ProviderRoute::statMyProvider));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogNotLogin);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }
}
