/*
 * Builds whole pages in ZkLayoutView from page DTOs parsed out of JSON and checks each component's
 * view. The component helper sets the size, the position and a z-index equal to the id. The first
 * test starts a CmsStandIn, gives it weather and news, and builds a page of text, time, banner,
 * weather and news. It checks that each view sits at its place and that weather and news show the
 * CMS answers, then resets the page and builds it again. The second test puts one component of
 * another kind before the text and checks that the text is still placed.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.lib_common.view.baseview.ZkDateTimeView;
import com.quanetia.biocv.lib_common.view.baseview.ZkNewsSwitcher;
import com.quanetia.biocv.lib_common.view.baseview.ZkTextSwitcher;
import com.quanetia.biocv.lib_common.view.baseview.ZkWeatherView;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.cms.CmsStandIn;

/** A page shows each component where its layout puts it; weather and news show what the CMS answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkLayoutViewTest {

    /**
     * Every component gets a 200 by 100 layout, and its z_index reuses the id, so component("3",
     * ...) has z_index "3". The type codes, as the tests below use them: "0" is text, "2" image,
     * "5" weather, "6" time, "8" news, "3" video, "4" music and "7" live. props is appended after
     * the layout and must begin with a comma when it isn't empty.
     */
    private static String component(String id, String type, int left, int top, String props) {
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"layout\":{\"width\":\"200\",\"height\":\"100\",\"left\":\""
                + left + "\",\"top\":\"" + top + "\",\"z_index\":\"" + id + "\"}" + props + "}";
    }

    /**
     * A plain text component at (10, 20). Both tests use it as the view whose placement they
     * check.
     */
    private static final String WELCOME = component("1", "0", 10, 20, ",\"text_prop\":{\"text\":\"Welcome\",\"rotate\":\"0\",\"line_height\":\"24\",\"text_align\":\"left\",\"is_bold\":\"0\",\"is_italy\":\"0\",\"is_underline\":\"0\",\"is_scroll\":\"0\",\"transparency\":\"1\",\"font_size\":\"20\",\"font_color\":\"#000000\"}");

    /**
     * Looks only at the page's direct children, and fails unless exactly one child has the type.
     */
    private static <T extends View> T only(FrameLayout page, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (type.isInstance(page.getChildAt(i))) found.add(type.cast(page.getChildAt(i)));
        }
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * Checks the left and top margins and the 200 px width that component gives every component;
     * the height is not checked.
     */
    private static void assertAt(View view, int left, int top) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(left, lp.leftMargin);
        assertEquals(top, lp.topMargin);
        assertEquals(200, lp.width);
    }

    /**
     * Collects the text of the view and of every descendant, depth first, each followed by '|', so
     * one contains call can find words anywhere inside a component.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(texts(group.getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void pageShowsItsComponentsAndTheCmsAnswers() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity.getApplication());
        try {
            // The Picasso singleton can be set only once in a process. A later set throws
            // IllegalStateException, which is caught so later tests reuse the first instance.
            Picasso.setSingletonInstance(new Picasso.Builder(activity).build());
        } catch (IllegalStateException alreadySet) {
            // one Picasso for the whole run
        }
        CmsStandIn cms = new CmsStandIn().start();
        try {
            ZkSPUtils.setParam("DEVICE_NET_IP", "area1");
            cms.setWeather("area1", "Harbour", 21.5, "Sunny", "//icons/day/113.png");
            cms.addNews("sport", "Final tonight");
            ZkLayoutView page = new ZkLayoutView(activity, null);
            activity.setContentView(page);
            PageListDTO pageDto = GsonUtils.fromJson("{\"width\":\"1280\",\"height\":\"720\",\"bg_color\":\"#fff\",\"component_list\":["
                    + WELCOME + ","
                    + component("2", "6", 300, 20, ",\"time_prop\":{\"rotate\":\"0\",\"transparency\":\"1\",\"format\":\"yyyy-MM-dd HH:mm\",\"font_size\":\"20\",\"font_color\":\"#000000\"}") + ","
                    + component("3", "2", 10, 200, ",\"image_prop\":{\"rotate\":\"0\",\"transparency\":\"1\",\"anim\":\"\",\"border_radius\":\"0\"},"
                    + "\"resource_list\":[{\"url\":\"http://127.0.0.1/a.jpg\",\"duration\":\"2\"},{\"url\":\"http://127.0.0.1/b.jpg\",\"duration\":\"2\"}]") + ","
                    + component("4", "5", 600, 20, ",\"weather_prop\":{\"url\":\"" + cms.weatherUrl() + "\",\"font_color\":\"#000000\"}") + ","
                    + component("5", "8", 600, 300, ",\"news_prop\":{\"speed\":\"5\",\"scroll_direction\":\"0\",\"url\":\"" + cms.newsUrl() + "\",\"news_type\":\"sport\",\"news_area\":\"en_US\",\"language_type\":\"en\",\"font_size\":\"20\",\"font_color\":\"#000000\"}")
                    + "]}", PageListDTO.class);

            page.startBuildLayoutScene(pageDto);
            // The page is ready once the CMS has received at least two requests, one for weather
            // and one for news, and the page holds at least seven children.
            stubs.Loopback.awaitMain(() -> cms.requests().size() >= 2 && page.getChildCount() >= 7);
            // Twenty rounds of a 20 ms sleep followed by an idle, about 400 ms in all, let work
            // finished on other threads post its results to the main looper and show them.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertAt(only(page, ZkTextSwitcher.class), 10, 20);
            assertTrue(texts(only(page, ZkTextSwitcher.class)).contains("Welcome"));
            assertAt(only(page, ZkDateTimeView.class), 300, 20);
            ZkBannerView banner = only(page, ZkBannerView.class);
            assertAt(banner, 10, 200);
            ZkWeatherView weather = only(page, ZkWeatherView.class);
            assertAt(weather, 600, 20);
            ZkNewsSwitcher news = only(page, ZkNewsSwitcher.class);
            assertAt(news, 600, 300);
            assertTrue(texts(weather).contains("Harbour"));
            assertTrue(texts(news).contains("Final tonight"));

            // the same page again, as the next loop of its program builds it
            page.reset();
            page.startBuildLayoutScene(pageDto);
            // The rebuilt page must ask the CMS again, so the request count now has to reach four.
            stubs.Loopback.awaitMain(() -> cms.requests().size() >= 4 && page.getChildCount() >= 7);
            for (int i = 0; i < 20; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(texts(only(page, ZkTextSwitcher.class)).contains("Welcome"));
            assertTrue(texts(only(page, ZkWeatherView.class)).contains("Harbour"));
            assertTrue(texts(only(page, ZkNewsSwitcher.class)).contains("Final tonight"));
        } finally {
            cms.stop();
        }
    }

    @Test
    public void componentsAfterAMusicWithoutFilesOrAHiddenVideoOrLiveStreamAreDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity.getApplication());
        // Each pass builds a fresh page in which one component of another kind comes before the
        // text: music with no files, a hidden video, or a hidden live stream. All three use id
        // "0".
        for (String skipped : new String[]{component("0", "4", 0, 0, ""),
                component("0", "3", 0, 0, ",\"video_prop\":{\"hide\":\"1\"},\"resource_list\":[]"),
                component("0", "7", 0, 0, ",\"live_prop\":{\"hide\":\"1\"},\"resource_list\":[]")}) {
            ZkLayoutView page = new ZkLayoutView(activity, null);
            activity.setContentView(page);
            page.startBuildLayoutScene(GsonUtils.fromJson("{\"width\":\"1280\",\"height\":\"720\",\"component_list\":["
                    + skipped + "," + WELCOME + "]}", PageListDTO.class));
            // One idle runs the building work posted while the page was built.
            shadowOf(Looper.getMainLooper()).idle();

            assertAt(only(page, ZkTextSwitcher.class), 10, 20);
        }
    }
}
