package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.lib_common.view.toast.BioCVToast;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.edk.dms.service.ZkIotManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.ai.AiPersonTrafficStandIn;

/**
 * AI-targeted ads stand behind the AI app's face-algorithm licence: the player binds the AI
 * person-traffic app (its stand-in), which refuses the licence, so the player registers no
 * callback and a person entering shows no targeted ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkAiServiceControllerTest {

    @Test
    public void withoutTheFaceAlgorithmLicenceAPersonEnteringShowsNoAd() throws Exception {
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

        ZkPlayMainActivity activity = Robolectric.buildActivity(ZkPlayMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertFalse(ZkAiServiceController.getInstance(activity).isConnected());
        // no callback of the player's was registered: the person reaches no one
        assertFalse(AiPersonTrafficStandIn.get().personEnters("25", "1"));
    }
}
