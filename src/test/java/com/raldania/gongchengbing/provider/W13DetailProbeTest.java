package com.raldania.gongchengbing.provider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.provider.model.Provider;

import java.time.Duration;

import org.junit.Test;

public class W13DetailProbeTest extends ProviderTestBase {
    @Test
    public void probe() {
        Provider p = new Provider();
        p.id = 2;
        Activity page = open(routed(a -> ProviderRoute.startProviderDetail(a, p)));
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.recyclerview);
        waitUntil(() -> laidOut(rv).getAdapter().getItemCount() > 3);
        System.out.println("P1 " + texts(laidOut(rv)));
        page.findViewById(R.id.tenant_button).performClick();
        System.out.println("P2 " + texts(laidOut(rv)));
        page.findViewById(R.id.rent_button).performClick();
        // pull to refresh on the machine tab
        android.view.View swipe = page.findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 110; y <= 1500; y += 100) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 500, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500, 1500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("REFRESHING " + ((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing());
        ((com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity) page).pullRefresh();
        try { Thread.sleep(1500); } catch (InterruptedException e) { }
        waitUntil(() -> true);
        System.out.println("P3 " + texts(laidOut(rv)));
        page.findViewById(R.id.tenant_button).performClick();
        System.out.println("P4 " + texts(laidOut(rv)));
    }
}
