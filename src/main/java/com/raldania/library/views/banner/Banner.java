/*
 * Call setImageLoader and setImages before start. start loads every page at once through the
 * loader, and later changes are ignored until start runs again. The pages list, count and the
 * main-thread handler tie the parts together: start fills pages, the adapter hands them out by
 * index, and the page-change listener and the autoPlay runnable both read count. Touch events and
 * window attach or detach start and stop the runnable.
 */
package com.raldania.library.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.library.utils.loader.BaseImageLoader;
import com.raldania.library.views.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel. With more than one image it loops: the pager holds a copy of the last image
 * before the first and a copy of the first after the last, and jumps back to the real page when
 * it comes to rest on a copy. Pages advance every delayTime ms while no finger is down. Click
 * positions count from 1.
 */
public class Banner extends FrameLayout {

    private ViewPager viewPager;
    private BaseImageLoader imageLoader;
    private int placeholderRes;
    private List<String> imageUrls = new ArrayList<>();
    private List<SimpleDraweeView> pages = new ArrayList<>();
    private OnBannerClickListener listener;
    /**
     * Milliseconds between automatic page turns. setDelayTime takes effect from the next post.
     */
    private int delayTime = 2000;
    /**
     * Number of real images from the last start. With count > 1 the pager holds count + 2 pages,
     * with the real ones at indexes 1..count.
     */
    private int count;
    private Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                int current = viewPager.getCurrentItem();
                // Normally the pager has already jumped back from the end copy when it came to
                // rest; this covers a slide that never settled.
                if (current >= count + 1) {
                    viewPager.setCurrentItem(1, false);
                    current = 1;
                }
                // Smooth-scrolls to the next index. From the last real page (count) this lands on
                // the end copy at count + 1, and the idle listener then jumps to 1.
                viewPager.setCurrentItem(current + 1);
                // Re-posts itself, so one post keeps the loop running until removeCallbacks.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumps only once the pager is idle, so a jump never cuts into a running slide.
                // With fewer than two images there are no copies to leave.
                if (count < 2 || state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                int current = viewPager.getCurrentItem();
                // Index 0 is the copy of the last image, so it jumps without animation to the real
                // last page. For example, with 3 images, 0 goes to 3 and 4 goes to 1.
                if (current == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (current == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    /**
     * placeholderRes is shown behind, while loading and on failure of every image.
     */
    public void setImageLoader(BaseImageLoader imageLoader, int placeholderRes) {
        this.imageLoader = imageLoader;
        this.placeholderRes = placeholderRes;
    }

    public void setImages(List<String> imageUrls) {
        // Null becomes an empty list, so start then builds no pages and does not auto play.
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Builds the pages from the images set so far, shows the first one and starts auto play.
     */
    public void start() {
        count = imageUrls.size();
        pages.clear();
        if (count > 1) {
            // Example with urls A, B, C: the pages are C(3), A(1), B(2), C(3), A(1), where the
            // number is the click position. Each copy reports the same position as the image it
            // repeats.
            addPage(imageUrls.get(count - 1), count);
            for (int i = 0; i < count; i++) {
                addPage(imageUrls.get(i), i + 1);
            }
            addPage(imageUrls.get(0), 1);
        } else if (count == 1) {
            addPage(imageUrls.get(0), 1);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        // Index 1 is the first real image when copies exist. Otherwise the single page, or no
        // page, sits at 0.
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        startAutoPlay();
    }

    private void addPage(String url, final int position) {
        SimpleDraweeView page = new SimpleDraweeView(getContext());
        // Without a loader the pages stay empty views but still take clicks.
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), url, page, placeholderRes, placeholderRes, placeholderRes);
        }
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is fixed when the page is built, so a click reports the 1-based
                    // image order, not the pager index.
                    listener.OnBannerClick(position);
                }
            }
        });
        pages.add(page);
    }

    private void startAutoPlay() {
        // Removing first keeps at most one autoPlay post pending, so repeated starts from touches
        // and attach do not speed up the carousel.
        handler.removeCallbacks(autoPlay);
        if (count > 1) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down stops auto play so the pager does not turn under the user. Up, cancel or
        // outside restarts the full delay.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Counts the built pages, including the two copies.
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page view is created once in start and reused. destroyItem only detaches it, so
            // returning to an index re-adds the same view with its image.
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
