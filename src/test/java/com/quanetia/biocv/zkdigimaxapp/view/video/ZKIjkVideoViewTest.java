/*
 * Builds ZKIjkVideoView on the application context, gives it one live resource, and then lets two
 * seconds pass on the paused main looper. During that time the player's queued preparation and
 * start can run. A position of 0 right after startLiveVideo shows that playback had not begun
 * synchronously. A position of at least 2000 ms afterwards shows that it played through the whole
 * idle period.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

/** The live-stream component: the ijk stand-in prepares the stream and the view starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZKIjkVideoViewTest {

    @Test
    public void liveStreamPlaysOnceItIsPrepared() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ZKIjkVideoView view = new ZKIjkVideoView(app);
        // The inner player is found on the composite view by its layout id, so the constructor
        // must already have inflated it.
        CustomVideoView video = view.findViewById(R.id.zk_bio_ijk_player);
        ResourceListDTO stream = new ResourceListDTO();
        stream.setUrl("rtsp://127.0.0.1:8554/live");

        view.startLiveVideo(Collections.singletonList(stream));
        assertEquals(0, video.getCurrentPosition());
        // idleFor moves Robolectric's clock forward and runs every main-thread task due within
        // those two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(video.getCurrentPosition() >= 2000);
    }
}
