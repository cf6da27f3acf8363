package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.lib_common.view.toast.BioCVToast;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import standin.ai.AiPersonTrafficStandIn;

/**
 * AI-targeted ads: the player binds the AI person-traffic app (its stand-in); a person entering,
 * with their age and gender, shows the play list's ad targeted at them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkAiServiceControllerTest {
    private static final String WOMAN_AD = "http://127.0.0.1:9/ads/woman.png";
    private static final String MAN_AD = "http://127.0.0.1:9/ads/man.png";

    private static ResourcesInfoTable ad(String url, String gender, String minAge, String maxAge) {
        ResourcesInfoTable table = new ResourcesInfoTable();
        table.setPlayListId("P1");
        table.setResPath(url);
        table.setResDuration("10");
        table.setGender(gender);
        table.setMinAge(minAge);
        table.setMaxAge(maxAge);
        return table;
    }

    @Test
    public void personEnteringShowsTheAdForTheirAgeAndGender() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as ZkCloudMediaApp.onCreate does
        Utils.init(app);
        BioCVToast.getInstance().init(app);
        ZkMediaDatabaseManager.getInstance().initDataBase(app);
        ZkIotManager.getInstance().initDataBase(app);
        // the DMS stays on this machine (nothing answers there)
        ZkConfigUtils.setDeviceStatusUrlPrefix("http://127.0.0.1:9");
        ZkConfigUtils.setDeviceCertUrlPrefix("http://127.0.0.1:9");
        ZkConfigUtils.setPreRegistrationHostUrl("http://127.0.0.1:9");
        ZkConfigUtils.setNtpServer("127.0.0.1");
        ZkConfigUtils.setNetIpUrl("http://127.0.0.1:9/checkip");
        // external storage is mounted, as on a device
        ShadowEnvironment.addExternalDir("sdcard");
        AiPersonTrafficStandIn.install(app);
        List<Uri> loaded = new CopyOnWriteArrayList<>();
        Picasso.setSingletonInstance(new Picasso.Builder(app).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                loaded.add(data.uri);
                return false;
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                return null;
            }
        }).build());
        // the database refuses the main thread
        Executors.newSingleThreadExecutor().submit(() -> {
            ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao().insert(ad(WOMAN_AD, "1", "18", "30"));
            ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao().insert(ad(MAN_AD, "0", "31", "50"));
        }).get();

        ZkPlayMainActivity activity = Robolectric.buildActivity(ZkPlayMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // playing play list P1
        ProgramBean.PlayListDTO playList = new ProgramBean.PlayListDTO();
        playList.setPlayNum("P1");
        activity.hasProgram(playList);

        // online, as the activity hears it from the IoT client (on this main looper, kept paused)
        ZkAiServiceController.getInstance(activity).setIotStatus(1000);
        assertTrue(AiPersonTrafficStandIn.get().personEnters("25", "1"));
        for (int i = 0; i < 100 && loaded.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Uri.fromFile(new File(ZkFileUtils.obtainLocaleFilePath(WOMAN_AD))), loaded.get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play_specific_ad).getVisibility());
    }
}
