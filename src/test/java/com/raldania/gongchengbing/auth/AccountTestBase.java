package com.raldania.gongchengbing.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.auth.activity.LoginActivity;
import com.raldania.gongchengbing.databinding.ActivityLoginBinding;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.home.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The account screens as a logged-out user meets them: typing into their fields, tapping their views. */
abstract class AccountTestBase extends AppTestBase {

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the screens (stopping their resend timers) and leaves no session behind for the tests that follow. */
    @After
    public void leave() {
        for (ActivityController<?> screen : screens) screen.close();
        screens.clear();
        loggedOut();
    }

    /** As the app's own log out. */
    static void loggedOut() {
        Session.logOut();
        HttpIndex.clearCookie();
    }

    /** A screen to start routes from. */
    static Activity host() {
        return open(Activity.class, null);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** Opens the screen the given one started last, with the intent its Route built. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Asserts that the screen opened Home (starting it is where the flows end). */
    static void wentHome(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("Home not started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The screen's data binding, whose fields are its views. */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B views(Activity a) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the view showing this text that reacts to taps. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view " + text, v);
        v.performClick();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.hasOnClickListeners() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the last toast, plain or with the app's own toast view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the action and waits for the toast it brings. */
    static String toastAfter(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    static LoginActivity loginScreen() {
        Activity host = host();
        AuthRoute.startLogin(host, false);
        return follow(host, LoginActivity.class);
    }

    /** Password login on the login screen; returns the screen once the answer arrived. */
    static LoginActivity passwordLogin(LoginActivity login, String phone, String password) {
        ActivityLoginBinding b = views(login);
        b.loginUserName.setText(phone);
        b.loginPassword.setText(password);
        int before = ShadowToast.shownToastCount();
        tap(login, "登录");
        waitUntil(() -> Session.isLogin() || ShadowToast.shownToastCount() > before);
        return login;
    }
}
