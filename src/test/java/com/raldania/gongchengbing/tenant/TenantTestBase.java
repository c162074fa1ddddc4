package com.raldania.gongchengbing.tenant;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;

import org.robolectric.shadows.ShadowDialog;

/** The tenant screens: their list and the app's own confirm dialogs. */
abstract class TenantTestBase extends AppTestBase {

    static RecyclerView rows(Activity a) {
        return laidOut((RecyclerView) a.findViewById(R.id.recyclerview));
    }

    /** The newest dialog still showing that shows this text ("" for any). */
    static Dialog dialog(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    static boolean dialogShows(String text) {
        return dialog(text) != null;
    }

    /** The confirm button of the app's own dialogs (DialogCustom / DialogCustomText). */
    static void confirm() {
        press(R.id.alert_btn_1x);
    }

    static void cancel() {
        press(R.id.alert_btn_2x);
    }

    /** The dialogs answer a click 10 ms later. */
    private static void press(int button) {
        Dialog d = null;
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && x.findViewById(button) != null) d = x;
        assertNotNull("no dialog to answer", d);
        d.findViewById(button).performClick();
        frames();
    }
}
