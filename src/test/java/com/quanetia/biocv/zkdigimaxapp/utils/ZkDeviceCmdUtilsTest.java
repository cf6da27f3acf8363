/*
 * Runs three board commands and checks the state files the shell scripts leave behind. The
 * settings file must hold the adb and time zone values in call order. The command log must show
 * the adb write running through su and the power-off through sh.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The generic board commands: ADB switch, shutdown and the time zone sync, through su. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkDeviceCmdUtilsTest {

    @Before
    public void clearState() {
        // Starts with no settings file and an empty log, so the exact match below sees only these
        // three calls.
        StubState.clear();
    }

    @Test
    public void commandsReachTheDeviceSettingsAsRoot() throws Exception {
        assertEquals(0, ZkDeviceCmdUtils.getInstance().setAdbSwitch(true));
        ZkDeviceUtil.closeAutoSyncTimeZone();
        ZkDeviceCmdUtils.shutdownDev(null, false);

        // An exact text match. Shutdown writes no setting, so only two lines appear.
        assertEquals("global adb_enabled=1\nglobal auto_time_zone=0\n", StubState.read("settings"));
        String log = StubState.read("commands.log");
        assertTrue(log.contains("su> settings put global adb_enabled 1"));
        assertTrue(log.contains("sh> reboot -p"));
    }
}
