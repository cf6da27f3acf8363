/*
 * Follows two activities through their lifecycles while AppStateTracker listens on the
 * application. It checks that foreground is reported once and background only when the last
 * started activity stops, and that calling exitApp from the background callback finishes both.
 * ActivityManagerUtils is expected to have recorded each activity as it was created, with the
 * later one as current.
 */
package com.quanetia.biocv.lib_common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The start's foreground and background tracking, and the closing of all activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStateTrackerTest {

    @Test
    public void goingToTheBackgroundClosesEveryActivity() {
        List<String> events = new ArrayList<>();
        // As the program's start does: the background closes every open activity.
        AppStateTracker.track(RuntimeEnvironment.getApplication(), new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                events.add("foreground");
            }

            @Override
            public void appTurnIntoBackGround() {
                events.add("background");
                ActivityManagerUtils.getInstance().exitApp();
            }
        });

        ActivityController<Activity> main = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> menu = Robolectric.buildActivity(Activity.class).setup();
        // Menu is set up after main, so it is the current activity.
        assertSame(menu.get(), ActivityManagerUtils.getInstance().currentActivity());
        // The first screen stops behind the second: the program stays in the foreground.
        main.pause().stop();
        // Menu is still started when main stops, so no background event fires.
        assertEquals(List.of("foreground"), events);

        // Stopping the last started activity fires background. The listener's exitApp then
        // finishes every recorded activity, including main, which had already stopped.
        menu.pause().stop();
        assertEquals(List.of("foreground", "background"), events);
        assertTrue(main.get().isFinishing());
        assertTrue(menu.get().isFinishing());
    }
}
