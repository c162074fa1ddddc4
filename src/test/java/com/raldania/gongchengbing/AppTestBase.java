package com.raldania.gongchengbing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.auth.model.AuthApi;
import com.raldania.gongchengbing.gcb.dailog.DialogNotLogin;
import com.raldania.gongchengbing.gcb.http.HttpIndex;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.server.GcbServer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app (Robolectric's TestApp: the real App) against a fresh server replacement per test class,
 * reached through the server setting gcb.server, which is in place before the application starts.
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

    /** Runs the main looper until the condition holds: network callbacks arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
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
}
