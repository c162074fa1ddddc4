/*
 * Static navigation helpers for provider screens, each building an Intent or fragment Bundle and
 * then starting or returning it. Model objects travel as JSON strings from XJson, under the keys
 * ProviderDetailActivity reads back in onCreate. statMyProvider sends a signed-out user to login
 * instead of the detail page.
 */
package com.raldania.gongchengbing.provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.provider.activity.ProviderDetailActivity;
import com.raldania.gongchengbing.provider.activity.ProviderListActivity_;
import com.raldania.gongchengbing.provider.fragment.ProviderInfoFragment;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.gongchengbing.provider.model.ProviderInfo;
import com.raldania.gongchengbing.user.model.UserProfile;

public class ProviderRoute {

    public static void startProviderList(Activity activity) {
        Intent intent = new Intent(activity, ProviderListActivity_.class);
        activity.startActivity(intent);
    }

    public static void startProviderDetail(Activity activity, Provider provider) {
        // Passes no user profile and fromPm false, so the detail page works from the provider
        // alone.
        startProviderDetail(activity, provider, null, false);
    }

    public static void statMyProvider(Activity activity) {
        if (!Session.isLogin()) {
            AuthRoute.startLogin(activity, false);
        } else {
            // Also passes the session profile. ProviderDetailActivity replaces the provider with
            // the profile's own provider whenever that is set.
            startProviderDetail(activity, Session.getSession().provider, Session.getSession(), false);
        }
    }

    public static void startProviderDetail(Activity activity, Provider provider, UserProfile userProfile, boolean fromPm) {
        Intent intent = new Intent(activity, ProviderDetailActivity.class);
        intent.putExtra(ProviderDetailActivity.INTENT_PROVIDER, XJson.EncodeJsonString(provider));
        intent.putExtra(ProviderDetailActivity.INTENT_USER_PROFILE, XJson.EncodeJsonString(userProfile));
        // fromPm makes the detail page's message button close the page instead of opening a new
        // conversation.
        intent.putExtra(ProviderDetailActivity.INTENT_FROM_PM, fromPm);
        activity.startActivity(intent);
    }

    public static ProviderInfoFragment getProviderInfo(int type, ProviderInfo info, boolean hint) {
        ProviderInfoFragment infoFragment = new ProviderInfoFragment();
        Bundle bShop = new Bundle();
        // These argument keys are literal strings here, so ProviderInfoFragment has to read back
        // exactly these names.
        bShop.putInt("intent_load_type", type);
        bShop.putString("intent_provider_info", XJson.EncodeJsonString(info));
        bShop.putBoolean("intent_provider_info_hint", hint);
        infoFragment.setArguments(bShop);
        return infoFragment;
    }
}
