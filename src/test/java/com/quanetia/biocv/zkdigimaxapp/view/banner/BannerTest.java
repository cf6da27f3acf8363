package com.quanetia.biocv.zkdigimaxapp.view.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.quanetia.biocv.zkdigimaxapp.bean.BannerBean;
import com.quanetia.biocv.zkdigimaxapp.view.banner.adapter.ImageAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The carousel keeps each page on screen for that page's own delay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerTest {

    @Test
    public void eachPageStaysForItsOwnDelay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner, new FrameLayout.LayoutParams(200, 100));
        List<BannerBean> pages = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (String src : new String[]{"a.png", "b.png", "c.png"}) {
            BannerBean bean = new BannerBean();
            bean.setImgSrc(src);
            pages.add(bean);
        }
        banner.setAdapter(new ImageAdapter(pages, (imageView, imgSrc) -> shown.add(imgSrc)));
        List<long[]> selected = new ArrayList<>();
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selected.add(new long[]{position, SystemClock.uptimeMillis()});
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.setDelayTimeByPosition(Arrays.asList(1000L, 3000L, 2000L));
        banner.setCurrentItem(1, false);
        banner.setLoopTime(1000L);
        long start = SystemClock.uptimeMillis();
        banner.start();
        for (int i = 0; i < 700; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        assertEquals(Arrays.asList(1L, 2L, 0L), Arrays.asList(selected.get(0)[0], selected.get(1)[0], selected.get(2)[0]));
        assertNear(1000, selected.get(0)[1] - start);
        assertNear(3000, selected.get(1)[1] - selected.get(0)[1]);
        assertNear(2000, selected.get(2)[1] - selected.get(1)[1]);
        assertTrue(shown.containsAll(Arrays.asList("a.png", "b.png", "c.png")));
    }

    private static void assertNear(long expected, long actual) {
        assertTrue("expected about " + expected + " ms, was " + actual, Math.abs(expected - actual) < 100);
    }
}
