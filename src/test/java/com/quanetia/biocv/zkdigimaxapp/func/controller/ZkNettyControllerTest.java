package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkMathUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Multiscreen: after data.update.multiscreen the master broadcasts its clock and time zone every
 * second; the slave keeps its offset to the master and checks the master's time zone. Two devices
 * in one run: the master is the program's controller, the slave a second one, over loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkNettyControllerTest {
    private final TimeZone timeZone = TimeZone.getDefault();
    private ZkNettyController slave;

    @After
    public void tearDown() {
        ZkNettyController.getInstance().cancelCheckSysTimeTask();
        ZkNettyController.getInstance().onDestroy();
        if (slave != null) {
            slave.onDestroy();
        }
        TimeZone.setDefault(timeZone);
    }

    private static ZkNettyController.NettyControlCallback callback(BlockingQueue<String> zones) {
        return new ZkNettyController.NettyControlCallback() {
            @Override
            public void onInitProgram() {
            }

            @Override
            public int onTimeZoneIsSame(boolean isSame, String serverTimeZone, String currentTimeZone) {
                zones.add(isSame + " " + serverTimeZone);
                return 0;
            }

            @Override
            public void onShouldRebuildProgram(boolean shouldRebuildProgram) {
            }
        };
    }

    @Test
    public void slaveAgreesOnTheMastersClockAndReportsItsTimeZone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ZkMediaDatabaseManager.getInstance().initDataBase(app);
        SPUtils.getInstance("cms_share_date").put("DEVICE_ID", "DEV-MASTER");
        ZkConfigUtils.setNettyUdpAddress("127.0.0.1");
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        String screens = "{\"multi_screens\":[{\"device_id\":\"" + ZkDeviceUtil.getDeviceId()
                + "\",\"role\":\"1\"},{\"device_id\":\"DEV-SLAVE\",\"role\":\"0\"}]}";
        // the database refuses the main thread
        assertEquals(0, (int) Executors.newSingleThreadExecutor().submit(() ->
                new ZkAdPlayController(app, (code, msg) -> { }).updateMultiscreen(null, screens)).get());

        ZkNettyController.getInstance().init(true, callback(new LinkedBlockingQueue<>()));
        // the master's port is bound first, so that loopback datagrams reach the slave bound last
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("NettyLog").isEmpty(); i++) {
            Thread.sleep(50);
        }
        Constructor<ZkNettyController> device = ZkNettyController.class.getDeclaredConstructor();
        device.setAccessible(true);
        slave = device.newInstance();
        BlockingQueue<String> zones = new LinkedBlockingQueue<>();
        slave.init(false, callback(zones));

        assertEquals("true gmt+05:30", zones.poll(10, TimeUnit.SECONDS));
        // the first sample sets the baseline, the next 30 steady ones (within 20 ms of the one
        // before; a loaded machine drops many) give the offset
        for (int i = 0; i < 180 && !SPUtils.getInstance().contains("COMMUNICATION_TIME"); i++) {
            Thread.sleep(1000);
        }
        assertTrue(SPUtils.getInstance().getLong("COMMUNICATION_TIME") >= 5);
        // one clock: the slave's offset to the master is the link's delay, well under the period
        long diffTime = Long.parseLong(ZkConfigUtils.getDiffTime());
        assertTrue("diff time " + diffTime, Math.abs(diffTime) < 500);
    }

    @Test
    public void steadySamplesSpreadAroundTheirMiddleAverageToIt() {
        // the 30 samples the slave gathers, each within 20 ms of the one before
        List<Long> samples = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            samples.add(i % 2 == 0 ? 1030L : 1050L);
        }
        assertEquals(1040, ZkMathUtil.calculateAverageByConfidenceIntervals(samples));
    }
}
