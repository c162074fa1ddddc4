package com.raldania.gongchengbing.machine;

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

import com.lzy.imagepicker.bean.ImageItem;
import com.raldania.gongchengbing.AppTestBase;
import com.raldania.library.views.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Following the machine screens as a user does: started intents, texts, rows, popups, dialogs, picked photos. */
public abstract class MachineTestBase extends AppTestBase {

    /** The intent the activity started last (also for results). */
    protected static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next;
    }

    /** Builds the screen the activity started last, from its own intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = next(from);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text in the tree, joined by "|". */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    protected static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or the clickable row holding it, and lets its (delayed) handling run. */
    protected static void click(View root, String text) {
        View v = byText(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        frames();
    }

    /** Lets a few frames pass: data binding and delayed handlers run. */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** The list laid out on a tall screen, so that all its rows exist, and bound (twice: binding waits for the next frame). */
    protected static RecyclerView laidOut(RecyclerView rv) {
        for (int pass = 0; pass < 2; pass++) {
            frames();
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 20000);
        }
        return rv;
    }

    /** The row of the list showing this text. */
    protected static View row(RecyclerView rv, String text) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        fail("no row shows " + text + " in " + texts(rv));
        return null;
    }

    protected static PopupWindow popup() {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", pw);
        return pw;
    }

    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** The last shown dialog of this class. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) found = type.cast(d);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    /** Runs the main looper until no loading dialog is showing: the requests made so far have been answered. */
    protected static void settle() {
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LoadingDialog && d.isShowing()) return false;
            return true;
        });
    }

    /** What the image picker returns for these photos: fresh PNG files. */
    protected static Intent picked(int count) {
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                File f = File.createTempFile("photo", ".png");
                ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
                ImageItem item = new ImageItem();
                item.path = f.getPath();
                items.add(item);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Intent().putExtra("extra_result_items", items);
    }
}
