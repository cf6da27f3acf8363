/*
 * Builds a ZkTitleBar under an AppCompat theme and checks its title text and its clock with the
 * time zone label. One test changes the JVM-wide default time zone, so tearDown puts back the zone
 * saved when the test instance was created.
 */
package com.quanetia.biocv.lib_common.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.TextClock;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

/** The title bar of every screen: its title, and the clock with its zone label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkTitleBarTest {

    private final TimeZone defaultZone = TimeZone.getDefault();
    private final ZkTitleBar bar = new ZkTitleBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));

    @After
    public void tearDown() {
        // The default time zone is shared by the whole JVM. Without this reset, St_Johns would
        // leak into later tests.
        TimeZone.setDefault(defaultZone);
    }

    private String text(int id) {
        return ((TextView) bar.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleAndKeepsItForAnEmptyOne() {
        bar.setTitleText("System settings");
        // An empty title is ignored, so the earlier one stays in place.
        bar.setTitleText("");
        assertEquals("System settings", text(R.id.tv_title));
    }

    @Test
    public void theClockTakesThePlaceOfTheBackButtonAndShowsTheZoneOffset() {
        // America/St_Johns has a standard offset of three and a half hours behind UTC, which
        // checks that the label writes the minutes as well as the hours.
        TimeZone.setDefault(TimeZone.getTimeZone("America/St_Johns"));
        bar.showTextClock(true);

        assertEquals(View.GONE, bar.findViewById(R.id.btn_back).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.text_clock_ll).getVisibility());
        // The label's format pads both parts to two digits with a sign in front: -03:30.
        assertEquals("-03:30", text(R.id.time_zone_format_tv));

        bar.setTextClockTimeZone("Asia/Kolkata");
        // The zone ID string is passed to the TextClock unchanged.
        assertEquals("Asia/Kolkata", ((TextClock) bar.findViewById(R.id.text_clock)).getTimeZone());
    }
}
