/*
 * Each test builds an activity, sets the player view as its content, hides it, and registers a
 * restart callback that counts into a shared array. play hands one URL to startLiveVideo and then
 * drains the main looper. A stream URL leaves the view visible with no restart. A path to a file
 * that does not exist leaves it hidden and triggers exactly one restart.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The page component's live stream over the GSY stand-in: shown once playing, restarted on failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkBioMediaPlayerViewTest {
    private ZkBioMediaPlayerView view;
    /**
     * An array so the callback lambda registered in setUp can increment it; each test instance
     * starts it again at 0.
     */
    private final int[] restarts = {0};

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ZkBioMediaPlayerView(activity);
        activity.setContentView(view);
        // Starting hidden means a VISIBLE result can only come from the view reacting to playback.
        view.setVisibility(View.GONE);
        view.setZkBioPlayerViewCallback(() -> restarts[0]++);
    }

    private void play(String url) {
        ResourceListDTO stream = new ResourceListDTO();
        stream.setUrl(url);
        view.startLiveVideo(Collections.singletonList(stream));
        // idle runs all main-looper tasks that are due now without moving the clock, so the
        // player's posted callbacks happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void streamIsShownOncePlaying() {
        play("rtmp://127.0.0.1/live/a");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0, restarts[0]);
    }

    @Test
    public void missingSourceAsksTheOwnerToRestart() {
        play("/nonexistent/live.ts");
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1, restarts[0]);
    }
}
