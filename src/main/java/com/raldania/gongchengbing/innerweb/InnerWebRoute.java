/*
 * Static helpers that open web pages in TBSWebActivity, passing the URL and title as intent extras
 * under INTENT_URL and INTENT_TITLE. Most URLs are HttpIndex.getMSite() plus a fixed path; the
 * rest are supplied by the caller. The score and report entry points check Session.isLogin first
 * and open the login screen instead when there is no session.
 */
package com.raldania.gongchengbing.innerweb;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.innerweb.activity.TBSWebActivity;

public class InnerWebRoute {
    /**
     * TBSWebActivity and WebActivity read the extras back with these same keys. The fields are
     * public and non-final, so changing them changes both the writing and the reading side.
     */
    public static String INTENT_TITLE = "web_title";
    public static String INTENT_URL = "web_url";

    public static void startWeb(Activity activity, String url, String title) {
        // An explicit intent always targets TBSWebActivity, whatever page is requested.
        Intent intent = new Intent(activity, TBSWebActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_URL, url);
        activity.startActivity(intent);
    }

    public static void startProtocol(Activity activity) {
        startWeb(activity, HttpIndex.getMSite() + "/protocol", L.S(R.string.terms_of_service));
    }

    public static void startProjectCase(Activity activity, String url) {
        startWeb(activity, url, "施工案例详情");
    }

    public static void startProviderIN(Activity activity) {
        startWeb(activity, HttpIndex.getMSite() + "/supplier", "供应商招募");
    }

    public static void startNews(Activity activity, String url) {
        startWeb(activity, url, "行业资讯");
    }

    public static void startMyScore(Activity activity) {
        // When logged out, only the login screen opens; this code does not open the score page
        // afterwards.
        if (!Session.isLogin())
            AuthRoute.startLogin(activity, false);
        else
            startWeb(activity, HttpIndex.getMSite() + "/home/member-points/list", "我的兵币");
    }

    public static void startBidList(Activity activity) {
        startWeb(activity, HttpIndex.getMSite() + "/bidding/list", L.S(R.string.project_info));
    }

    public static void startGuarantee(Activity activity) {
        startWeb(activity, HttpIndex.getMSite() + "/guarantee", "转付担保");
    }

    public static void startBidDetail(Activity activity, String url) {
        startWeb(activity, url, L.S(R.string.project_detail));
    }

    public static void startMachineReport(Activity activity, int machineID) {
        if (!Session.isLogin())
            AuthRoute.startLogin(activity, false);
        else {
            // For example, machineID 42 gives getMSite() + "/report-form/machine/42".
            // startTenantReport builds its URL the same way under "/report-form/tenant/".
            String url = HttpIndex.getMSite() + "/report-form/machine/" + machineID;
            startWeb(activity, url, "举报");
        }
    }

    public static void startTenantReport(Activity activity, int tenantID) {
        if (!Session.isLogin())
            AuthRoute.startLogin(activity, false);
        else {
            String url = HttpIndex.getMSite() + "/report-form/tenant/" + tenantID;
            startWeb(activity, url, "举报");
        }
    }

}
