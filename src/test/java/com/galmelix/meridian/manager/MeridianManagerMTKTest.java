package com.galmelix.meridian.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.format.Time;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.board.BoardStandIns;
import stubs.board.MeridianServiceStandIn;

/** The BOE wrapper reaches the board's "meridian" service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeridianManagerMTKTest {

    @Before
    public void install() {
        BoardStandIns.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void powerOnTimerIsSetAndReadBackAsLocalTime() {
        Time on = new Time();
        on.hour = 7;
        on.minute = 30;
        assertTrue(MeridianManagerMTK.getInstance().setTvOnTimer(on));
        assertTrue(((String) MeridianServiceStandIn.get().setting("TvOnTimer")[0]).contains("T07:30:00"));

        Time back = MeridianManagerMTK.getInstance().getTvOnTimer();
        assertEquals(7, back.hour);
        assertEquals(30, back.minute);
    }
}
