/*
 * Installs the board service objects into the Robolectric application, drives the wrapper
 * QuaneTiaManager, and reads back what reached the service object behind it.
 */
package com.quanetia.zim200.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.board.BoardStandIns;

/** The Quanetia boards' wrapper reaches the "quanetia" system service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuaneTiaManagerTest {

    @Test
    public void timeZoneAndTimeReachTheSystemService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BoardStandIns.install(app);
        QuaneTiaManager manager = new QuaneTiaManager(app);
        manager.setSystemTimeZone("Asia/Tokyo");
        // Written in milliseconds since the epoch; the assertion expects the same long at the
        // service, unchanged and with no unit conversion.
        manager.setSystemTime(1893456000000L);
        assertEquals("Asia/Tokyo", BoardStandIns.quanetia().getSystemTimeZone());
        assertEquals(1893456000000L, BoardStandIns.quanetia().getSystemTime());
    }
}
