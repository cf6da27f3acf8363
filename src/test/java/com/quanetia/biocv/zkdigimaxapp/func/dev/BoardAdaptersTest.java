/*
 * DevCmdWrapper picks the board adapter from Build's manufacturer, model, device and display
 * fields. Each test sets only the fields its board needs and asserts the exact adapter class. It
 * then performs one operation and checks the values that reach the board's service, broadcast or
 * state. The Before method installs the board services and clears the stored state, so each test
 * reads only what it caused.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.smdt.SmdtManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.text.format.Time;

import com.blankj.utilcode.util.Utils;
import com.galmelix.meridian.manager.MeridianManagerMTK;
import com.quanetia.biocv.zkdigimaxapp.utils.StubState;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.xbh.sdk4.rtctimer.RtcTimerHelper;
import com.ys.rkapi.MyManager;

import cn.fenvinor.toolkit.SdkConfigs;
import cn.fenvinor.toolkit.ToolBoxManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import stubs.board.BoardBroadcastStandIn;
import stubs.board.BoardStandIns;
import stubs.board.MeridianServiceStandIn;
import stubs.board.ToolBoxServiceStandIn;

/**
 * DevCmdWrapper picks each board's adapter from the Build fields the board reports, and the
 * adapter carries one board operation to the board's stand-in with the values given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardAdaptersTest {
    private Application app;

    @Before
    public void boards() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        BoardStandIns.install(app);
        StubState.clear();
    }

    /** The adapter DevCmdWrapper picks on a board reporting these Build fields (null: left as is). */
    private static BaseDevCmd board(Class<?> expected, String manufacturer, String model, String device, String display) {
        // A null leaves that Build field as it is, so each board is told apart by the fields set
        // here.
        if (manufacturer != null) {
            ShadowBuild.setManufacturer(manufacturer);
        }
        if (model != null) {
            ShadowBuild.setModel(model);
        }
        if (device != null) {
            ShadowBuild.setDevice(device);
        }
        if (display != null) {
            // DISPLAY is a static field on Build and is written directly through reflection.
            ReflectionHelpers.setStaticField(Build.class, "DISPLAY", display);
        }
        BaseDevCmd cmd = DevCmdWrapper.getInstance().getDevCmd();
        // The class must match exactly; a subclass of the expected adapter fails.
        assertEquals(expected, cmd.getClass());
        return cmd;
    }

    @Test
    public void a2SetsTheTimeZoneThroughTheQuanetiaService() {
        assertTrue(board(A2DevCmd.class, "Quanetia", null, null, null).setTimeZone("Asia/Tokyo"));
        assertEquals("Asia/Tokyo", BoardStandIns.quanetia().getSystemTimeZone());
    }

    @Test
    public void n2ArmsTheTimedOffAndOn() {
        // setTimerSwitch takes the off time first and the on time second.
        BaseDevCmd n2 = board(N2DevCmd.class, "Allwinner", "QUAD-CORE A40i", "a40-p1", null);
        assertEquals(0, n2.setTimerSwitch(app, "22:00", "08:00"));
        SmdtManager smdt = SmdtManager.create(app);
        assertEquals("22:00", smdt.getOffTime());
        assertEquals("08:00", smdt.getOnTime());
        assertTrue(smdt.isTimingEnabled());
    }

    @Test
    public void langgoSetsTheRtcPowerOnAndOff() {
        BaseDevCmd langgo = board(LanggoAdvCmd.class, "rockchip", null, "xmr3566a", null);
        assertEquals(0, langgo.setTimerSwitch(app, "23:30", "06:45"));
        int[] off = RtcTimerHelper.getPowerOffTime();
        int[] on = RtcTimerHelper.getPowerOnTime();
        // Entries 3 and 4 hold the hour and the minute, and entry 5 is expected to be 1 for both
        // times.
        assertArrayEquals(new int[]{23, 30, 1}, new int[]{off[3], off[4], off[5]});
        assertArrayEquals(new int[]{6, 45, 1}, new int[]{on[3], on[4], on[5]});
    }

    @Test
    public void huiduHandsTheDailyScheduleToTheToolbox() throws InterruptedException {
        BaseDevCmd huidu = board(HdDevCmdV2.class, null, null, null, "rk3568.fenvinor.1.0.7");
        // Waits up to 500 rounds of 10 ms, idling the looper each time, until the toolbox service
        // is connected and reports a version.
        for (int i = 0; i < 500 && ToolBoxManager.getToolBoxVersion().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, huidu.setTimerSwitch(app, "22:00", "08:00"));
        // The arguments' order (off, on) is turned around in the config: "on" is 08:00 and "off"
        // is 22:00.
        assertEquals("{\"mode\":1,\"dailySchedule\":[{\"on\":\"08:00\",\"off\":\"22:00\"}]}",
                ToolBoxServiceStandIn.get().getConfig(SdkConfigs.POWER_ON_OFF));
    }

    @Test
    public void barScreenSetsTheMusicVolume() {
        // The volume arrives as the string "7" and must show up as 7 on the music stream.
        assertEquals(0, board(BarScreenOrangeTechDev.class, null, null, null, "t972.ctf.20230601").setSysVolume(app, "7"));
        assertEquals(7, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void barScreenDatesAShutdownWhoseTimeHasPassedTomorrow() {
        // A shutdown at 00:00 is never later than the current time today, so its date must be
        // tomorrow; for a run at 14:00, poweroffdate is the next day's date.
        board(BarScreenOrangeTechDev.class, null, null, null, "t972.ctf.20230601").TimingShutdown(app, "00:00");
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = BoardBroadcastStandIn.last("android.poweroff.setting");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(ZkTimeUtils.getRealCurDate(tomorrow.getTimeInMillis()), sent.getStringExtra("poweroffdate"));
        assertEquals("00:00", sent.getStringExtra("powerofftime"));
    }

    @Test
    public void zcSendsThePowerOnOffTimes() {
        assertEquals(0, board(ZckjDevCmd.class, null, "ZC-328", null, null).setTimerSwitch(app, "22:00", "08:05"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = BoardBroadcastStandIn.last("android.56iq.intent.action.setpoweronoff");
        int[] off = sent.getIntArrayExtra("timeoff");
        int[] on = sent.getIntArrayExtra("timeon");
        // Entries 3 and 4 hold the hour and minute, so "08:05" becomes {8, 5}.
        assertArrayEquals(new int[]{22, 0}, new int[]{off[3], off[4]});
        assertArrayEquals(new int[]{8, 5}, new int[]{on[3], on[4]});
        assertTrue(sent.getBooleanExtra("enable", false));
    }

    @Test
    public void boeSetsBothTimersAndEnablesThem() {
        assertEquals(0, board(BoeDevCmd.class, null, "M7332", null, null).setTimerSwitch(app, "22:30", "07:15"));
        MeridianServiceStandIn meridian = MeridianServiceStandIn.get();
        // Each timer is stored as a date-time string whose time part is the given time with
        // seconds at 00.
        assertTrue(((String) meridian.setting("TvOffTimer")[0]).contains("T22:30:00"));
        assertTrue(((String) meridian.setting("TvOnTimer")[0]).contains("T07:15:00"));
        // Both timers must be enabled with the same pair of values.
        assertArrayEquals(new Object[]{true, 2}, meridian.setting("OnTimerEnable_1"));
        assertArrayEquals(new Object[]{true, 2}, meridian.setting("OffTimerEnable_1"));

        // the board's clock reads in the board's zone, whose short name (CST) is no zone of its own
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Time local = new Time();
            local.setToNow();
            Time tv = MeridianManagerMTK.getInstance().getCurrentTvTime();
            assertEquals(local.hour, tv.hour);
            assertEquals(local.gmtoff, tv.gmtoff);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void ysSetsTheBoardClock() {
        long time = 1893456000000L;
        assertTrue(board(YsDevCmd.class, null, "rk3568", null, null).setSystemTime(app, time));
        // The board must store the time as the local-time array that ZkTimeUtils derives from the
        // same milliseconds.
        assertArrayEquals(ZkTimeUtils.convertUtcToLocalArray(time), MyManager.getInstance(app).getTime());
    }

    @Test
    public void genericTakesTheScreenshotAndInstallsAsRoot() throws Exception {
        BaseDevCmd generic = board(GenericDevCmd.class, null, null, null, null);
        File shot = new File(StubState.DIR, "screen.png").getAbsoluteFile();
        // Deleting any old file first means a non-empty file can only come from this screenshot.
        shot.delete();
        generic.screenShot(shot.getPath());
        assertTrue(shot.length() > 0);

        assertEquals(1, generic.installSilent(app, "/sdcard/quanetia/download/update.apk"));
        // The newlines on both sides require the install command to be a whole line of the log.
        assertTrue(StubState.read("commands.log").contains("\npm install -r /sdcard/quanetia/download/update.apk\n"));
    }
}
