package com.quanetia.biocv.zkdigimaxapp.view.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** A live stream that fails asks its page to start it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkBioMediaPlayerViewTest {

    @Test
    public void failedStreamIsStartedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ZkBioMediaPlayerView view = new ZkBioMediaPlayerView(app);
        ResourceListDTO stream = new ResourceListDTO();
        stream.setUrl("/no/such/live.ts");
        AtomicInteger restarts = new AtomicInteger();
        view.setZkBioPlayerViewCallback(restarts::incrementAndGet);

        view.startLiveVideo(Collections.singletonList(stream));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(restarts.get() >= 1);
    }
}
