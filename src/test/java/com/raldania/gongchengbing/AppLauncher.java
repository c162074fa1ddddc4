package com.raldania.gongchengbing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldania.library.splash.util.SplashPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app". AppTestBase starts the server replacement on a free loopback port and sets gcb.server
 * before the application (App, as Robolectric's TestApp) is created. This resolves the LAUNCHER activity
 * from the manifest and starts it twice, as after installing: the first start has no splash stored and
 * goes on to Home, fetching the launch event list and its image; the second start shows that image
 * splash with its skip countdown, then Home. It prints the texts of each screen and writes a PNG of each
 * under <build dir>/screenshots. Not matched by surefire's default includes, so `mvn test` skips it:
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestBase {

    private final File shots = new File(buildDir(), "screenshots");

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        say("server replacement: " + server.getUrl());
        say("launcher activity: " + launcher.getName());

        say("== first start (no splash stored yet)");
        Activity home = start(launcher, intent, "1-launcher", "2-home");
        runFor(() -> false, 2000);
        say("home's first tab:");
        print(home.getWindow().getDecorView());
        shoot(home, "2-home");

        say("== second start (splash list stored; its image in the disk cache)");
        String splash = SplashPreferencesUtil.getInstance(home).getSplashData();
        String image = JSON.parseObject(splash).getJSONArray("xGcbJsonResult").getJSONObject(0).getString("show_resource");
        runFor(() -> ImageLoader.getInstance().getDiskCache().get(image) != null, 10000);
        home = start(launcher, intent, "3-splash", "4-home");
        runFor(() -> false, 1000);
        shoot(home, "4-home");
    }

    /**
     * Starts the launcher, prints and shoots its first frame, lets the splash run its course and starts
     * the screen it opens.
     */
    private Activity start(Class<? extends Activity> cls, Intent intent, String name, String nextName) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier screens started (the permission request of Home)
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        say(name + ": " + cls.getSimpleName());
        print(activity.getWindow().getDecorView());
        shoot(activity, name);
        Intent[] next = new Intent[1];
        runFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 15000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String nextClass = next[0].getComponent().getClassName();
        say("splash dismissed, launcher finishing: " + activity.isFinishing() + "; " + nextName + ": " + nextClass);
        return Robolectric.buildActivity(Class.forName(nextClass).asSubclass(Activity.class), next[0]).setup().get();
    }

    /** Runs the main looper for up to ms (network replies and the splash timer come from other threads). */
    private static void runFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts on screen: every shown TextView, in layout order. */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            say("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }

    private void shoot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shots.mkdirs();
        File out = new File(shots, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        say("  screenshot: " + out.getPath());
    }

    /** The build directory: this class is compiled into <build dir>/test-classes. */
    private static File buildDir() {
        String self = AppLauncher.class.getName().replace('.', '/') + ".class";
        String path = AppLauncher.class.getClassLoader().getResource(self).getPath();
        return new File(path.substring(0, path.length() - self.length())).getParentFile();
    }

    private static void say(String line) {
        System.out.println("[app] " + line);
    }
}
