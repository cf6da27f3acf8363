package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import static org.junit.Assert.assertTrue;

import android.media.AudioManager;

import com.blankj.utilcode.util.VolumeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.edk.dms.service.ShadowSleepingSystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Predicate;

import standin.dms.DmsStandIn;
import start.ZkStandIns;
import stubs.Loopback;

/**
 * The device's shadow as the started program keeps it with the start's DMS stand-in. A class of its
 * own: the program's IoT client, a process-wide singleton, connects once a JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSleepingSystemClock.class)
public class ZkDeviceShadowTest {

    @Before
    public void startTheProgram() throws Exception {
        ZkStartScreensTest.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopTheProgram() {
        ZkStartScreensTest.stop();
    }

    /** A shadow delta with a volume the board can't set: the shadow goes on reporting the volume the device has. */
    @Test
    public void afterAVolumeTheBoardRefusesTheShadowReportsTheDevicesVolume() throws Exception {
        String device = ZkConfigUtils.getDeviceID();
        Predicate<DmsStandIn.Published> shadow = m -> m.topic.equals("$aws/things/" + device + "/shadow/update");
        // the device's shadow, reported once it is online
        Loopback.awaitMain(() -> !ZkStandIns.dms().published(device, shadow).isEmpty());
        int reported = ZkStandIns.dms().published(device, shadow).size();
        ZkStandIns.dms().publish("$aws/things/" + device + "/shadow/update/delta", "{\"state\":{\"dev_param\":{\"volume\":\"loud\"}}}");

        Loopback.awaitMain(() -> ZkStandIns.dms().published(device, shadow).size() > reported);
        String last = ZkStandIns.dms().published(device, shadow).get(reported).payload;
        assertTrue(last, last.contains("\"volume\":\"" + VolumeUtils.getVolume(AudioManager.STREAM_MUSIC) + "\""));
    }
}
