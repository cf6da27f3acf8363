/*
 * Sends the boot-completed broadcast and expects the receiver declared in the manifest to launch
 * the main play screen in a new task.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The boot broadcast, through the manifest's receiver, starts the start screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BootBroadReceiverTest {

    @Test
    public void bootStartsTheStartScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so it must run before the test looks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity", started.getComponent().getClassName());
        // The activity is started from a receiver, not an activity, so Android requires the
        // new-task flag.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
