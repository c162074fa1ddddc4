package com.raldania.gongchengbing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.auth.model.AuthApi;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.views.LoadingDialog;
import com.raldania.server.GcbServer;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app (Robolectric's TestApp: the real App) against a fresh server replacement per test class,
 * reached through the server setting gcb.server, which is in place before the application starts; and
 * follows the screens as a user does: started intents, texts, rows, popups and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static GcbServer server;

    @BeforeClass
    public static void startServer() {
        server = GcbServer.start(0);
        System.setProperty("gcb.server", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gcb.server");
        server.stop();
    }

    /**
     * Each test starts as a fresh start of the app, logged out: static state outlives a Robolectric test,
     * so a session, cookies or a not-logged-in dialog another test left would carry over.
     */
    @Before
    public void freshStart() {
        ReflectionHelpers.setStaticField(DialogNotLogin.class, "showing", new AtomicBoolean(false));
        Session.logOut();
        HttpIndex.clearCookie();
    }

    /**
     * Runs the main looper until the condition holds: network callbacks arrive from other threads, and
     * its clock moves on as time passes, so delayed steps run too.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's AuthApi and keeps the profile as the session, as LoginActivity does. */
    protected static UserProfile login(String phone, String password) {
        Auth auth = new Auth();
        auth.setPhone(phone);
        auth.setPassword(password);
        final UserProfile[] result = new UserProfile[1];
        final ApiError[] error = new ApiError[1];
        new AuthApi().login(auth, new XApiCallBack<UserProfile>() {
            @Override
            public void onSuccess(UserProfile profile) {
                Session.SaveSession(profile);
                result[0] = profile;
            }

            @Override
            public void onError(ApiError e) {
                error[0] = e;
            }
        });
        waitUntil(() -> result[0] != null || error[0] != null);
        assertTrue("login failed", result[0] != null);
        return result[0];
    }

    /** true: the server setting points at a closed port, so calls fail as with no network; false: back. */
    protected static void serverDown(boolean down) {
        System.setProperty("gcb.server", down ? "http://127.0.0.1:1" : server.getUrl());
    }

    /** As a restart does for the Realm stores: the next open of each reads it back from its file. */
    protected static void reopenStores() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                AppTestBase.class.getClassLoader(), "io.realm.RealmFile"), "OPEN")).clear();
    }

    /** The intent the activity started last (also for results). */
    protected static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return next;
    }

    /** Builds the screen the activity started last, from its own intent. */
    protected static <T extends Activity> T follow(Activity from) {
        return open(next(from));
    }

    /** Builds the screen an intent names, from that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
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

    /** The list laid out from its top on a tall screen, so that its rows exist, and bound (binding waits for the next frame). */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.scrollToPosition(0);
        for (int pass = 0; pass < 2; pass++) {
            frames();
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 8000);
        }
        frames();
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
}
