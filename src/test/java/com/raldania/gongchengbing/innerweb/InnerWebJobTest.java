/*
 * Checks each InnerWebRoute entry. route() runs a start method against a plain host activity and
 * pops the intent it starts. assertPage() builds TBSWebActivity from that intent and compares the
 * toolbar title and the URL last loaded by the system WebView under the TBS view. A further check
 * shows that the login cookie reaches CookieManager and is gone after logging out and clearing
 * cookies. The second test shows that points and reports route to LoginActivity when logged out,
 * while the protocol opens directly.
 */
package com.raldania.gongchengbing.innerweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.CookieManager;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.innerweb.activity.TBSWebActivity;
import com.tencent.smtt.sdk.WebView;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Each in-app web page opens TBSWebActivity with its title, and its web view loads the page. */
public class InnerWebJobTest extends AppTestBase {

    /**
     * A bare Activity, so the routes are tested apart from any app screen.
     */
    private Activity host;

    /** Runs the route from the host screen and returns the screen it started. */
    private Intent route(Consumer<Activity> start) {
        start.accept(host);
        // Pops the intent, so each route call is followed by exactly one read.
        return shadowOf(host).getNextStartedActivity();
    }

    private void assertPage(Consumer<Activity> start, String title, String url) {
        Intent intent = route(start);
        assertEquals(TBSWebActivity.class.getName(), intent.getComponent().getClassName());
        TBSWebActivity web = Robolectric.buildActivity(TBSWebActivity.class, intent).setup().get();
        assertEquals(title, ((Toolbar) web.findViewById(R.id.tool_bar)).getTitle());
        // getView() on the TBS view gives the android.webkit.WebView, whose shadow records the
        // last loaded URL.
        android.webkit.WebView view = (android.webkit.WebView) ((WebView) web.findViewById(R.id.web_view)).getView();
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void everyPageLoadsInTheWebViewUnderItsTitle() {
        login("13800000002", "123456");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        String site = server.getUrl(); // the server setting stands for the mobile site's host
        assertPage(InnerWebRoute::startProtocol, host.getString(R.string.terms_of_service), site + "/protocol");
        assertPage(InnerWebRoute::startProviderIN, "供应商招募", site + "/supplier");
        assertPage(InnerWebRoute::startBidList, host.getString(R.string.project_info), site + "/bidding/list");
        assertPage(InnerWebRoute::startGuarantee, "转付担保", site + "/guarantee");
        assertPage(InnerWebRoute::startMyScore, "我的兵币", site + "/home/member-points/list");
        // Report URLs end in the id: machine 3 gives /report-form/machine/3.
        assertPage(a -> InnerWebRoute.startMachineReport(a, 3), "举报", site + "/report-form/machine/3");
        assertPage(a -> InnerWebRoute.startTenantReport(a, 2), "举报", site + "/report-form/tenant/2");
        // Article routes load the URL they are given as it stands, not under the site path.
        String article = server.getUrl() + "/page/news/2";
        assertPage(a -> InnerWebRoute.startNews(a, article), "行业资讯", article);
        assertPage(a -> InnerWebRoute.startProjectCase(a, article), "施工案例详情", article);
        assertPage(a -> InnerWebRoute.startBidDetail(a, article), host.getString(R.string.project_detail), article);
        // the session goes with the pages, and leaves them when the member logs out
        assertTrue(CookieManager.getInstance().getCookie(site) != null);
        Session.logOut(); // as the setting screen logs out
        HttpIndex.clearCookie();
        // Opening a page after logout must not bring the session back into the cookie store.
        assertPage(InnerWebRoute::startBidList, host.getString(R.string.project_info), site + "/bidding/list");
        assertEquals(null, CookieManager.getInstance().getCookie(site));
    }

    @Test
    public void pointsAndReportsAskForLoginFirst() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Without a session, points and both report routes start LoginActivity instead of the web
        // view.
        assertEquals(LoginActivity.class.getName(), route(InnerWebRoute::startMyScore).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), route(a -> InnerWebRoute.startMachineReport(a, 3)).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), route(a -> InnerWebRoute.startTenantReport(a, 2)).getComponent().getClassName());
        // The protocol page needs no login and opens the web view directly.
        assertEquals(TBSWebActivity.class.getName(), route(InnerWebRoute::startProtocol).getComponent().getClassName());
    }
}
