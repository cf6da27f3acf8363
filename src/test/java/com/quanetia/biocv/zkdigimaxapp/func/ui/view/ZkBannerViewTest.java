/*
 * Renders one banner component in a bare activity and checks its placement and timing. The
 * component is parsed from JSON with a 300 by 200 layout at (40, 30), an 8 px corner radius, and
 * two images shown for 2 s and 3 s. The image loader set on the banner only records each path with
 * its radius, and a page listener records each selected page with its looper time since the start.
 * Stepping the main looper in 100 ms steps for 5.5 s then lets the test check the layout params,
 * both local paths and both switch times.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.youth.banner.listener.OnPageChangeListener;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A banner component sits where its layout puts it and shows its images in turn, each for its duration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkBannerViewTest {

    @Test
    public void bannerComponentShowsItsImagesInTurn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives blankj's utilities, GsonUtils among them, the application before the component is
        // parsed and rendered.
        Utils.init(activity.getApplication());
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        ZkBannerView banner = new ZkBannerView(activity);
        // Added with zero size; the assertions below show that renderView replaces these params
        // with the component's layout.
        page.addView(banner, new FrameLayout.LayoutParams(0, 0));
        List<String> images = new ArrayList<>();
        // Records, for example, the local path of a.jpg followed by " r8", rather than loading the
        // image.
        banner.setDisplayImageOutsize((imageView, path, radius, width, height, program) -> images.add(path + " r" + radius));
        ComponentListDTO component = GsonUtils.fromJson("{\"id\":\"c1\",\"type\":\"2\","
                + "\"layout\":{\"width\":\"300\",\"height\":\"200\",\"left\":\"40\",\"top\":\"30\",\"z_index\":\"1\"},"
                + "\"image_prop\":{\"rotate\":\"0\",\"transparency\":\"1\",\"anim\":\"fadeIn\",\"border_radius\":\"8\"},"
                + "\"resource_list\":[{\"url\":\"http://127.0.0.1/a.jpg\",\"duration\":\"2\"},{\"url\":\"http://127.0.0.1/b.jpg\",\"duration\":\"3\"}]}",
                ComponentListDTO.class);

        List<long[]> changes = new ArrayList<>();
        // uptimeMillis follows Robolectric's looper clock, so every idleFor step advances it.
        long start = SystemClock.uptimeMillis();
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changes.add(new long[]{position, SystemClock.uptimeMillis() - start});
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The second argument is null in this test.
        banner.renderView(component, null);
        // 55 steps of 100 ms give 5.5 s, past both expected switches at 2000 ms and 5000 ms.
        for (int i = 0; i < 55; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(300, lp.width);
        assertEquals(200, lp.height);
        assertEquals(40, lp.leftMargin);
        assertEquals(30, lp.topMargin);
        // The banner is handed local file paths from obtainLocaleFilePath, not the component's
        // URLs.
        assertTrue(images.contains(ZkFileUtils.obtainLocaleFilePath("http://127.0.0.1/a.jpg") + " r8"));
        assertTrue(images.contains(ZkFileUtils.obtainLocaleFilePath("http://127.0.0.1/b.jpg") + " r8"));
        // Worked timing: a.jpg's 2 s ends at about 2000 ms with page 1 selected. b.jpg's 3 s ends
        // at about 5000 ms, back on page 0. The 100 ms tolerance matches the step size.
        assertEquals(1, changes.get(0)[0]);
        assertTrue(Math.abs(changes.get(0)[1] - 2000) < 100);
        assertEquals(0, changes.get(1)[0]);
        assertTrue(Math.abs(changes.get(1)[1] - 5000) < 100);
    }
}
