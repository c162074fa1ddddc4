package com.raldania.gongchengbing.tenant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Following the app from screen to screen: started intents, rows, popups and dialogs. */
abstract class TenantTestBase extends AppTestBase {

    /** Builds the activity the app started last, from its own intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text in the tree, joined by "|", visible or not. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The list laid out on a tall screen, so that all its rows exist. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static RecyclerView rows(Activity a) {
        return laidOut((RecyclerView) a.findViewById(R.id.recyclerview));
    }

    /** The row (or any child of a list) showing this text. */
    static View row(RecyclerView rv, String text) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        fail("no row shows " + text + " in " + texts(rv));
        return null;
    }

    static PopupWindow popup() {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", pw);
        return pw;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
