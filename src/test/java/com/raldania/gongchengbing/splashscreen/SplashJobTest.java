/*
 * Tests the launcher's two-start splash flow, which relies on SplashPreferencesUtil's stored event
 * list and ImageLoader's disk cache outliving one launch. launchAfterFirstStart clears the stored
 * data and launches once, which goes straight Home while the event list is fetched. It then waits
 * until the first event's image is cached and launches again, so that the image splash shows.
 * Started intents are read from the application's shadow, so launch drains that queue first and
 * starts from an earlier screen cannot leak into the next assertion. storedSplash parses the
 * stored JSON and returns the first event, or null.
 */
package com.raldania.gongchengbing.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.home.activity.HomeActivity;
import com.raldania.library.splash.SplashWebPageActivity;
import com.raldania.library.splash.model.SplashBean;
import com.raldania.library.splash.model.SplashRootBean;
import com.raldania.library.splash.util.SplashPreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launch event list is stored on one start, and its image splash shown on the next. */
public class SplashJobTest extends AppTestBase {

    @Test
    public void firstStartGoesHomeAndStoresTheSplashThatTheNextStartShows() {
        LauncherActivity launcher = launchAfterFirstStart();
        SplashBean bean = storedSplash();
        View ad = launcher.findViewById(R.id.iv_splash_ad);
        // isShown is true only when the view and every ancestor are visible, so this checks the ad
        // is really on screen.
        assertTrue(ad.isShown());

        // One click queues two starts, the web page and then Home, and nextStarted hands them back
        // in that order.
        ad.performClick();
        Intent page = nextStarted();
        assertEquals(SplashWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The web page is built from the captured intent, so the title and URL it shows can only
        // come through that intent.
        SplashWebPageActivity web = Robolectric.buildActivity(SplashWebPageActivity.class, page).setup().get();
        assertEquals(bean.getWeb_view_title(), web.getSupportActionBar().getTitle());
        // The WebView is taken as the content root's second child, so this check depends on that
        // layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(bean.getBrowser_url(), shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void skipCountdownRunsDownThenOpensHome() {
        LauncherActivity launcher = launchAfterFirstStart();
        TextView skip = (TextView) launcher.findViewById(R.id.btn_skip);
        // every text the button shows, as it is set: ticks come from a timer thread and may queue up
        List<String> shown = new ArrayList<>();
        // The starting text is recorded before the watcher is attached, because the watcher only
        // sees later changes.
        shown.add(skip.getText().toString());
        skip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats of the last recorded text are dropped, so a tick that sets the same text
                // again does not break the expected sequence.
                if (!shown.get(shown.size() - 1).equals(s.toString())) shown.add(s.toString());
            }
        });
        Intent[] home = new Intent[1];
        // Polling consumes the intent, so the one-element array keeps it on the first non-null
        // read for the check after the loop.
        waitUntil(() -> (home[0] = nextStarted()) != null);
        List<String> expected = new ArrayList<>();
        // The expected texts run from skip_time + 1 down to 1. For a skip_time of 3 they are 跳过 4,
        // 跳过 3, 跳过 2 and 跳过 1.
        for (int i = storedSplash().getSkip_time() + 1; i >= 1; i--) expected.add("跳过 " + i);
        // The comparison starts at the first expected text, so anything the button showed before
        // the count began is ignored.
        assertEquals(expected, shown.subList(shown.indexOf(expected.get(0)), shown.size()));
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
    }

    @Test
    public void skipButtonLeavesAtOnce() {
        LauncherActivity launcher = launchAfterFirstStart();
        TextView skip = (TextView) launcher.findViewById(R.id.btn_skip);
        // The click waits until the countdown has begun, so skipping is tested during the count.
        waitUntil(() -> skip.getText().toString().startsWith("跳过 "));
        skip.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Idling after the click lets posted work run. The null check after it shows that no
        // second Home start follows from the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(launcher.isFinishing());
        assertNull(nextStarted());
    }

    /**
     * A first start as after installing (no splash stored: straight to Home, fetching the launch event
     * list and its image), then the next start, which shows that image splash.
     */
    private static LauncherActivity launchAfterFirstStart() {
        SplashPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setSplashData("");
        LauncherActivity first = launch();
        Intent[] home = new Intent[1];
        // With nothing stored, the first launch goes Home without any splash.
        waitUntil(() -> (home[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        // Finishing is checked only after idling, so any work posted after Home was started has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(first.isFinishing());
        // Both conditions must hold before relaunching: an event list in preferences, and that
        // event's show_resource image in the disk cache. Each poll re-reads the preferences.
        waitUntil(() -> storedSplash() != null
                && ImageLoader.getInstance().getDiskCache().get(storedSplash().getShow_resource()) != null);
        // The second launch finds both the data and the image, so it shows the image splash.
        return launch();
    }

    private static LauncherActivity launch() {
        // Each call pops one started intent, and the loop ends once the queue is empty.
        while (nextStarted() != null) {
            // drops what earlier screens started
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // the full-screen logo stays for its default 200 ms before the splash
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return launcher;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SplashBean storedSplash() {
        String data = SplashPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSplashData();
        SplashRootBean root = JSON.parseObject(data, SplashRootBean.class);
        // Returns null when no list parses or the list is empty. Otherwise only the first event is
        // used.
        return root == null || root.getXGcbJsonResult().isEmpty() ? null : root.getXGcbJsonResult().get(0);
    }
}
