/*
 * Renders page components from JSON descriptions, parsed by Gson into ComponentListDTO, on a
 * 1920x1080 FrameLayout. It checks each view's placement, text style, background and scrolling.
 * Each test adds the view to the page first, then calls renderView with the component and optional
 * params. Scrolling tests then lay the page out and call computeScroll while advancing the main
 * looper's clock, reading scrollX or scrollY. A shared layout block puts every component at 400x80
 * with margins of 10 and 20, which assertPlaced checks.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanetia.biocv.lib_common.utils.TextUtil;
import com.quanetia.biocv.lib_common.view.MarqueeTextView;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Page components as a page description sets them out: place, text, colour, size and scroll. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageComponentsTest {

    /**
     * The sizes are JSON strings, so rendering has to parse them into pixel layout params.
     */
    private static final String LAYOUT = "\"layout\":{\"width\":\"400\",\"height\":\"80\",\"left\":\"10\",\"top\":\"20\"}";

    private final FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());

    private static ComponentListDTO component(String props) {
        // Wraps the shared layout and one component's props into a single JSON object, so every
        // component gets the same position and size.
        return new Gson().fromJson("{" + LAYOUT + "," + props + "}", ComponentListDTO.class);
    }

    /** Adds the view to the page as the page does, before it renders. */
    private <T extends View> T place(T view) {
        // The zero size is only a placeholder. renderView is expected to replace it with 400x80 at
        // (10, 20).
        page.addView(view, new FrameLayout.LayoutParams(0, 0));
        return view;
    }

    private void layOut() {
        // Exact specs give the page the full 1920x1080 whatever its children ask for. Scrolling
        // tests lay out first so that each component knows its 400 px width.
        page.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1920, 1080);
    }

    private static void assertPlaced(View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(400, params.width);
        assertEquals(80, params.height);
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
    }

    @Test
    public void textComponentShowsItsStyledTextAndScrollsLeft() {
        ZkTextSwitcher switcher = place(new ZkTextSwitcher(page.getContext()));
        switcher.renderView(component("\"text_prop\":{\"text\":\"Welcome\",\"line_height\":\"40\",\"font\":\"MyriadPro-Light\","
                + "\"text_align\":\"center\",\"font_color\":\"rgba(255, 0, 0, 1)\",\"font_size\":\"32\",\"is_bold\":\"1\",\"is_italy\":\"0\","
                + "\"is_underline\":\"0\",\"bg_color\":\"#000\",\"anim\":\"\",\"rotate\":\"0\",\"is_scroll\":\"1\",\"speed\":\"40\","
                + "\"scroll_direction\":\"left\"}"), null);

        assertPlaced(switcher);
        // "#000" is the short form of opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) switcher.getBackground()).getColor());
        TextView text = (TextView) switcher.getChildAt(0);
        assertEquals("Welcome", text.getText().toString());
        // rgba with alpha 1 becomes alpha 0xFF, so the text is opaque red.
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
        assertEquals(32f, text.getTextSize(), 0f);

        // Speed 40 crosses 124 px a second: a pass over twice the 400 px width takes 6 s, from
        // just past the right edge (-400) to just past the left (400).
        layOut();
        // This first call starts a pass at -400, timed from the current looper clock.
        switcher.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        switcher.computeScroll();
        // 1.5 s of a 6 s pass is a quarter of the 800 px travel: -400 + 200 = -200.
        assertEquals(-200, switcher.getScrollX());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        switcher.computeScroll();
        // At 6 s the pass has covered all 800 px and ends at +400.
        assertEquals(400, switcher.getScrollX());
        // and the next pass starts again at the right edge
        switcher.computeScroll();
        switcher.computeScroll();
        assertEquals(-400, switcher.getScrollX());
    }

    @Test
    public void newsRunsAcrossInOneLineWithItsColourAndSize() {
        ZkNewsSwitcher switcher = place(new ZkNewsSwitcher(page.getContext()));
        Map<String, String> params = new HashMap<>();
        // News text comes from params under "newsContext", not from the props.
        params.put("newsContext", "1、Rain at noon; 2、Roads open; ");
        switcher.renderView(component("\"news_prop\":{\"speed\":\"20\",\"scroll_direction\":\"left\",\"font_color\":\"#00FF00\","
                + "\"font_size\":\"28\"}"), params);

        assertPlaced(switcher);
        MarqueeTextView marquee = (MarqueeTextView) switcher.getChildAt(0);
        // Running left, the text stays on one line exactly as given, separators included.
        assertEquals("1、Rain at noon; 2、Roads open; ", marquee.getText().toString());
        assertEquals(0xFF00FF00, marquee.getCurrentTextColor());
        assertEquals(28f, marquee.getTextSize(), 0f);

        layOut();
        // It takes two calls before the marquee stands at its starting point, -400, one width to
        // the right.
        marquee.computeScroll();
        marquee.computeScroll();
        assertEquals(-400, marquee.getScrollX());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later the marquee has moved 62 px left from -400.
        marquee.computeScroll();
        // 62 px a second at the lowest speed, leftwards
        assertEquals(-338, marquee.getScrollX());

        switcher.stop();
        // stop puts the marquee back to scroll position 0.
        assertEquals(0, marquee.getScrollX());
    }

    @Test
    public void newsScrollsUpInLinesUntilStoppedAndShowsTheChildOfEachNewDirection() {
        ZkNewsSwitcher switcher = place(new ZkNewsSwitcher(page.getContext()));
        Map<String, String> params = new HashMap<>();
        params.put("newsContext", "1、Rain at noon;2、Roads open");
        String up = "\"news_prop\":{\"speed\":\"20\",\"scroll_direction\":\"up\",\"font_color\":\"#00FF00\",\"font_size\":\"28\"}";
        switcher.renderView(component(up), params);
        layOut();
        ZkNewsTextView lines = (ZkNewsTextView) switcher.getChildAt(0);
        // Scrolling up, the text is split at each semicolon into lines, and the semicolons are
        // dropped.
        assertEquals("1、Rain at noon\n2、Roads open", lines.getText().toString());
        // A positive scrollY after half a second shows that the lines are moving up.
        assertTrue(scrollsOn(switcher) > 0);

        // turned to run across: the one-line child shows, and the lines' scroll ends
        params.put("newsContext", "1、Rain at noon; ");
        // "up" appears only in scroll_direction, so the replace changes nothing but the direction.
        switcher.renderView(component(up.replace("up", "left")), params);
        // Switching direction adds the one-line marquee as a second child, and the switcher keeps
        // both children.
        MarqueeTextView marquee = (MarqueeTextView) switcher.getChildAt(1);
        assertSame(marquee, switcher.getCurrentView());
        assertEquals(View.GONE, lines.getVisibility());
        // With the lines hidden, the vertical scroll stays at 0.
        assertEquals(0, scrollsOn(switcher));

        // and back up: the lines show and scroll again, until stopped
        switcher.renderView(component(up), params);
        assertSame(lines, switcher.getCurrentView());
        // Going back up empties the marquee's text.
        assertEquals("", marquee.getText().toString());
        assertTrue(scrollsOn(switcher) > 0);
        switcher.stop();
        int stoppedAt = switcher.getScrollY();
        // After stop, another half second leaves scrollY where it was.
        assertEquals(stoppedAt, scrollsOn(switcher));
    }

    /** Where the switcher's scroll stands half a second of frames later. */
    private static int scrollsOn(ZkNewsSwitcher switcher) {
        // Runs any posted work first, then starts timing from the current clock. The two calls
        // after the 500 ms advance let the position catch up with the elapsed time.
        shadowOf(Looper.getMainLooper()).idle();
        switcher.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        switcher.computeScroll();
        switcher.computeScroll();
        return switcher.getScrollY();
    }

    @Test
    public void justifiedLinesBreakAWordWiderThanTheLineAndKeepIt() {
        String word = "Supercalifragilisticexpialidocious";
        TextPaint paint = new TextView(page.getContext()).getPaint();
        StringBuilder lines = new StringBuilder();
        // The line width is a third of the word's measured width, so the word can't fit on one
        // line and has to be broken.
        for (List<String> line : TextUtil.Companion.getLineList((int) (paint.measureText(word) / 3),
                TextUtil.Companion.paragraphList(word).get(0), paint)) {
            // Hyphens added at the breaks are removed, since the word has none of its own, and "|"
            // marks the end of each line.
            lines.append(String.join("", line).replace("-", "")).append('|');
        }
        assertTrue(lines.toString(), lines.toString().split("\\|").length >= 2);
        // Joining the lines rebuilds the word, so no letter is lost or repeated across a break.
        assertEquals(word, lines.toString().replace("|", ""));
    }

    @Test
    public void clockShowsTheDateInItsFontAndColour() {
        ZkDateTimeView clock = place(new ZkDateTimeView(page.getContext()));
        clock.renderView(component("\"time_prop\":{\"bg_color\":\"transparent\",\"font_color\":\"#FFFFFF\",\"border_radius\":\"0\","
                + "\"font_size\":30,\"rotate\":\"0\",\"transparency\":\"1\",\"format\":\"3\"}"), null);
        // Idling runs the posted refresh once the clock's font has loaded.
        shadowOf(Looper.getMainLooper()).idle();

        assertPlaced(clock);
        TextView text = (TextView) clock.getChildAt(0);
        // The refresh starts only once the clock's font has loaded from the assets.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + " ", text.getText().toString());
        assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
        assertEquals(30f, text.getTextSize(), 0f);

        // a plain colour with no border radius given
        ZkDateTimeView plain = place(new ZkDateTimeView(page.getContext()));
        plain.renderView(component("\"time_prop\":{\"bg_color\":\"#000000\",\"font_color\":\"#FFFFFF\",\"border_radius\":\"\","
                + "\"font_size\":30,\"rotate\":\"0\",\"transparency\":\"1\",\"format\":\"3\"}"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // With an empty border_radius, the background is a plain ColorDrawable in the given
        // colour.
        assertEquals(0xFF000000, ((ColorDrawable) plain.getBackground()).getColor());
        assertEquals(text.getText().toString(), ((TextView) plain.getChildAt(0)).getText().toString());
    }
}
