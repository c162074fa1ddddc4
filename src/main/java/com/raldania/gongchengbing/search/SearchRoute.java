/*
 * Opens GlobalSearchActivity in one of its three modes by putting the mode into the Intent extras;
 * the machine and tenant modes also pass the last query.
 */
package com.raldania.gongchengbing.search;

import android.app.Activity;
import android.content.Intent;

import com.raldania.gongchengbing.search.activity.GlobalSearchActivity;

public class SearchRoute {

    /**
     * No query extra is put here, so the activity reads a null query and waits for the user to
     * type one.
     */
    public static void startGlobalSearch(Activity activity) {
        Intent intent = new Intent(activity, GlobalSearchActivity.class);
        intent.putExtra(GlobalSearchActivity.INTENT_TYPE, GlobalSearchActivity.TYPE_ALL);
        activity.startActivity(intent);
    }

    /**
     * A non-empty lastQuery makes the opened activity search for page one at once.
     */
    public static void startMachineSearch(Activity activity, String lastQuery) {
        Intent intent = new Intent(activity, GlobalSearchActivity.class);
        intent.putExtra(GlobalSearchActivity.INTENT_TYPE, GlobalSearchActivity.TYPE_MACHINE);
        intent.putExtra(GlobalSearchActivity.INTENT_QUERY, lastQuery);
        activity.startActivity(intent);
    }

    public static void startTenantSearch(Activity activity, String lastQuery) {
        Intent intent = new Intent(activity, GlobalSearchActivity.class);
        intent.putExtra(GlobalSearchActivity.INTENT_TYPE, GlobalSearchActivity.TYPE_TENANT);
        intent.putExtra(GlobalSearchActivity.INTENT_QUERY, lastQuery);
        activity.startActivity(intent);
    }
}
