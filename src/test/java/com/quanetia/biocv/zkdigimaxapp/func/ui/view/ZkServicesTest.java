/*
 * Drives two app services under Robolectric and checks what they leave behind. The restart test
 * starts KillSelfService with a package name and a 1000 ms delay, then advances the main looper
 * clock in two steps, expecting the main play screen to be launched only once the whole delay has
 * passed. The screenshot test checks that ScreenShotService.startService asks for that service,
 * then creates both services directly and compares the foreground notification ids each one posts.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The services that the start and the screens start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkServicesTest {
    /**
     * The application whose shadow records the activity and service starts that the code under
     * test requests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void restartServiceLaunchesTheProgramAgainAfterItsDelay() {
        Intent intent = new Intent(app, KillSelfService.class)
                .putExtra("PackageName", app.getPackageName())
                .putExtra("Delayed", 1000L);
        Robolectric.buildService(KillSelfService.class, intent).create().startCommand(0, 1);

        // Idles 999 ms against a 1000 ms delay, one millisecond short, so nothing may have been
        // launched yet. The next step idles the last millisecond, and the launch must then appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull(launch);
        assertEquals("com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity", launch.getComponent().getClassName());
        // The launch comes from a service context rather than an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void screenshotServiceStartsAndStaysInTheForegroundUnderItsOwnNotification() {
        ScreenShotService.startService(app);
        assertEquals(ScreenShotService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Built separately from the start request above, because the shadow only records the start
        // intent and does not run the service.
        ScreenShotService screenShot = Robolectric.buildService(ScreenShotService.class).create().startCommand(0, 1).get();
        ForegroundService foreground = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1).get();
        // Each service posts under its own id, 1102 for screenshots and 1100 for the foreground
        // service, so the two notifications do not share an id.
        assertEquals(1102, shadowOf(screenShot).getLastForegroundNotificationId());
        assertEquals(1100, shadowOf(foreground).getLastForegroundNotificationId());
        assertNotNull(shadowOf(screenShot).getLastForegroundNotification());
    }
}
