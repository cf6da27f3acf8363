/*
 * Checks ZkConfigUtils's stored settings against the default shared preferences, which are emptied
 * before each test. One test pins the defaults, one writes and reads back the server prefixes and
 * the mute flag, and one stores a clock offset and checks that ZkTimeUtils derives the playback
 * time from it.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored settings: server addresses, the master-slave clock offset and mute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkConfigUtilsTest {

    @Before
    public void clearSettings() {
        // Keeps each test independent of values that another test stored.
        SPUtils.getInstance().clear();
    }

    @Test
    public void defaultsHoldUntilSet() {
        assertEquals("0", ZkConfigUtils.getDiffTime());
        assertFalse(ZkConfigUtils.isDeviceMute());
        assertEquals("https://dms.device-cloud.example", ZkConfigUtils.getDeviceStatusUrlPrefix());
        assertEquals("https://dcm.device-cloud.example", ZkConfigUtils.getDeviceCertUrlPrefix());
    }

    @Test
    public void storedValuesAreReadBack() {
        // The trailing slash is kept: the getter is expected to return the string exactly as set.
        ZkConfigUtils.setDeviceStatusUrlPrefix("http://127.0.0.1:18080/");
        ZkConfigUtils.setDeviceCertUrlPrefix("http://127.0.0.1:18081");
        ZkConfigUtils.setDeviceMute(true);

        assertEquals("http://127.0.0.1:18080/", ZkConfigUtils.getDeviceStatusUrlPrefix());
        assertEquals("http://127.0.0.1:18081", ZkConfigUtils.getDeviceCertUrlPrefix());
        assertTrue(ZkConfigUtils.isDeviceMute());
    }

    @Test
    public void playbackClockRunsOnTheStoredOffset() {
        ZkConfigUtils.setDiffTime(-1500L);

        assertEquals("-1500", ZkConfigUtils.getDiffTime());
        // A stored offset of -1500 must give a time 1500 ms ahead of the system clock, so playback
        // time is now minus the offset. The 1000 ms tolerance covers the gap between the two clock
        // reads.
        assertEquals(System.currentTimeMillis() + 1500, ZkTimeUtils.getCurTimeFromDiffTime(), 1000);
    }
}
