/*
 * Checks that ZkProgramManager.initProgram picks, from a program's play lists, the one whose start
 * and end times contain the current time. It reports that list once through its callback, and
 * getCurrentPlayList returns it afterwards. A recorder callback turns each call into a string so
 * the test can compare the whole sequence.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The program manager hands on the play list whose time slot holds the current time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkProgramManagerTest {

    /**
     * Start and end are epoch milliseconds; only the play number and the two times are filled in.
     */
    private static ProgramBean.PlayListDTO playList(String playNum, long start, long end) {
        ProgramBean.PlayListDTO dto = new ProgramBean.PlayListDTO();
        dto.setPlayNum(playNum);
        dto.setStartTime(start);
        dto.setEndTime(end);
        return dto;
    }

    /** Records the play list shown, "none" and "rebuild". */
    static ZkProgramManager.InitProgramCallback recorder(List<String> shown) {
        // Each callback call appends one entry, so a repeated or extra call shows up in the list.
        return new ZkProgramManager.InitProgramCallback() {
            @Override
            public void hasProgram(ProgramBean.PlayListDTO playListDTO) {
                shown.add(playListDTO.getPlayNum());
            }

            @Override
            public void noProgram() {
                shown.add("none");
            }

            @Override
            public void rebuildProgram() {
                shown.add("rebuild");
            }
        };
    }

    @After
    public void release() {
        // The manager is a singleton, so its callback and state are cleared after each test.
        ZkProgramManager.getInstance().setProgramCallback(null);
        ZkProgramManager.getInstance().release();
    }

    @Test
    public void picksThePlayListOfTheCurrentSlot() {
        Utils.init((Application) RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        ProgramBean program = new ProgramBean();
        // The current slot sits between a future slot (60 s to 120 s ahead) and a past one (ended
        // 10 s ago), so choosing the first or last list fails.
        program.setPlayList(new ArrayList<>(Arrays.asList(
                playList("later", now + 60_000, now + 120_000),
                playList("now", now - 10_000, now + 60_000),
                playList("over", now - 60_000, now - 10_000))));
        List<String> shown = new ArrayList<>();
        ZkProgramManager.getInstance().setProgramCallback(recorder(shown));

        ZkProgramManager.getInstance().initProgram(program);

        // Exactly one entry: no "none" and no "rebuild" alongside the chosen list.
        assertEquals(Arrays.asList("now"), shown);
        assertEquals("now", ZkProgramManager.getInstance().getCurrentPlayList().getPlayNum());
    }
}
