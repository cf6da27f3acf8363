package cn.fenvinor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import stubs.board.BoardStandIns;
import stubs.board.ToolBoxServiceStandIn;

/** The toolbox wrapper binds the board's toolbox service and hands it the power schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolBoxManagerTest {

    @Before
    public void bind() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BoardStandIns.install(app);
        ToolBoxManager.getInstance(app);
        // An empty version means the service isn't bound yet. The loop gives it up to 500 rounds
        // of 10 ms, about 5 s, and idles the main looper each round so the connection callback can
        // run. If binding never completes, setup still returns and the assertions below fail
        // instead.
        for (int i = 0; i < 500 && ToolBoxManager.getToolBoxVersion().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dailyScheduleReachesTheToolbox() throws Exception {
        // 0 is the success code. The single range becomes one dailySchedule entry, on at 08:00 and
        // off at 22:00, and mode 1 marks the schedule as switched on.
        assertEquals(0, ToolBoxManager.setPowerOnOff(Collections.singletonList("08:00-22:00")));
        assertEquals("{\"mode\":1,\"dailySchedule\":[{\"on\":\"08:00\",\"off\":\"22:00\"}]}",
                ToolBoxServiceStandIn.get().getConfig(SdkConfigs.POWER_ON_OFF));
        assertEquals(1, ToolBoxManager.getPowerOnOffMode());
    }

    @Test
    public void overlappingTimesAreRefusedBeforeTheToolbox() throws Exception {
        // The two ranges share 11:00 to 12:00, so the time helper's conflict code comes back
        // instead of 0.
        assertEquals(OnOffTimeHelper.ERROR_TIME_CONFLICT,
                ToolBoxManager.setPowerOnOff(Arrays.asList("08:00-12:00", "11:00-20:00")));
        // off two minutes before midnight, on again at the day's start: a minute's gap is enough
        assertEquals(0, ToolBoxManager.setPowerOnOff(Collections.singletonList("00:00-23:58")));
    }

    @Test
    public void closingSendsModeZero() throws Exception {
        // Closing stores a config with mode 0 and no schedule at all.
        ToolBoxManager.closePowerOnOff();
        assertEquals("{\"mode\":0}", ToolBoxServiceStandIn.get().getConfig(SdkConfigs.POWER_ON_OFF));
    }
}
