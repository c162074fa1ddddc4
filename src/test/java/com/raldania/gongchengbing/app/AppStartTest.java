/*
 * Starts the manifest's application, checks that App.getInstance and XApp.self are both the
 * Robolectric application, then logs in 13800000001 against the test server and expects id 1 as
 * the session id.
 */
package com.raldania.gongchengbing.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.gcb.base.XApp;
import com.raldania.gongchengbing.gcb.session.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void appFromManifestStartsAndReachesTheServer() {
        App app = App.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, XApp.self);
        assertEquals(1, login("13800000001", "123456").id);
        assertEquals(1, Session.GetSessionId());
    }
}
