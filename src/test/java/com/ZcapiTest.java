package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import stubs.board.BoardBroadcastStandIn;
import stubs.board.BoardStandIns;

/** The ZC boards' SDK hands the power on/off times to the board's system app as a broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZcapiTest {

    @Test
    public void powerOnOffTimesReachTheBoard() {
        Application app = RuntimeEnvironment.getApplication();
        BoardStandIns.install(app);
        zcapi zc = new zcapi();
        zc.getContext(app);
        int[] on = {2030, 1, 2, 8, 0};
        int[] off = {2030, 1, 1, 22, 0};
        zc.setPowetOnOffTime(true, on, off);
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = BoardBroadcastStandIn.last("android.56iq.intent.action.setpoweronoff");
        assertArrayEquals(on, sent.getIntArrayExtra("timeon"));
        assertArrayEquals(off, sent.getIntArrayExtra("timeoff"));
        assertTrue(sent.getBooleanExtra("enable", false));
    }
}
