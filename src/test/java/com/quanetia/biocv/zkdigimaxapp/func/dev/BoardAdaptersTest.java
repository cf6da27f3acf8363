package com.quanetia.biocv.zkdigimaxapp.func.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.smdt.SmdtManager;
import android.content.Intent;
import android.os.Looper;

import com.quanetia.biocv.zkdigimaxapp.utils.StubState;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.ys.rkapi.MyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.board.BoardBroadcastStandIn;
import stubs.board.BoardStandIns;
import stubs.board.MeridianServiceStandIn;

/** Each board's adapter carries one board operation to the board's stand-in, with the values given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardAdaptersTest {
    private Application app;

    @Before
    public void boards() {
        app = RuntimeEnvironment.getApplication();
        BoardStandIns.install(app);
        StubState.clear();
    }

    @Test
    public void n2ArmsTheTimedOffAndOn() {
        assertEquals(0, N2DevCmd.getInstance().setTimerSwitch(app, "22:00", "08:00"));
        SmdtManager board = SmdtManager.create(app);
        assertEquals("22:00", board.getOffTime());
        assertEquals("08:00", board.getOnTime());
        assertTrue(board.isTimingEnabled());

        assertEquals(0, N2DevCmd.getInstance().removeTimerSwitch(app, "22:00", "08:00"));
        assertEquals(false, board.isTimingEnabled());
    }

    @Test
    public void boeSetsBothTimersAndEnablesThem() {
        assertEquals(0, BoeDevCmd.getInstance().setTimerSwitch(app, "22:30", "07:15"));
        MeridianServiceStandIn board = MeridianServiceStandIn.get();
        assertTrue(((String) board.setting("TvOffTimer")[0]).contains("T22:30:00"));
        assertTrue(((String) board.setting("TvOnTimer")[0]).contains("T07:15:00"));
        assertArrayEquals(new Object[]{true, 2}, board.setting("OnTimerEnable_1"));
        assertArrayEquals(new Object[]{true, 2}, board.setting("OffTimerEnable_1"));
    }

    @Test
    public void ysSetsTheBoardClock() {
        long time = 1893456000000L;
        assertTrue(YsDevCmd.getInstance().setSystemTime(app, time));
        assertArrayEquals(ZkTimeUtils.convertUtcToLocalArray(time), MyManager.getInstance(app).getTime());
    }

    @Test
    public void zcSendsThePowerOnOffTimes() {
        assertEquals(0, new ZckjDevCmd().setTimerSwitch(app, "22:00", "08:05"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = BoardBroadcastStandIn.last("android.56iq.intent.action.setpoweronoff");
        int[] off = sent.getIntArrayExtra("timeoff");
        int[] on = sent.getIntArrayExtra("timeon");
        assertArrayEquals(new int[]{22, 0}, new int[]{off[3], off[4]});
        assertArrayEquals(new int[]{8, 5}, new int[]{on[3], on[4]});
        assertTrue(sent.getBooleanExtra("enable", false));
    }

    @Test
    public void barScreenAsksTheBoardToKeepTheAppAlive() {
        new BarScreenOrangeTechDev().setAppAlive(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = BoardBroadcastStandIn.last("android.q-zheng.action.APPMONITOR");
        assertEquals("com.quanetia.biocv.zkdigimaxapp", sent.getStringExtra("package_name"));
        assertEquals(60, sent.getIntExtra("period", 0));
    }

    @Test
    public void genericSoftSyncStopsPtpAndTurnsNetworkTimeOn() throws Exception {
        new GenericDevCmd().startSoftLive();
        for (int i = 0; i < 500 && !StubState.read("settings").contains("global auto_time=1"); i++) {
            Thread.sleep(10);
        }
        assertTrue(StubState.read("settings").contains("global auto_time=1"));
        assertTrue(StubState.read("commands.log").contains("pkill -9 ptp4l"));
    }
}
