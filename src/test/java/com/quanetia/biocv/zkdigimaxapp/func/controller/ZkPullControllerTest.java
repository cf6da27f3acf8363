/*
 * Walks the pull service's options through the ZkPullController singleton. Setting an option
 * before the service is bound fails but starts the binding, and idling the main looper delivers
 * the connection. initConfig then loads the defaults from options.cfg, values written are read
 * back, and restoreFactory brings the defaults back, emptying DEVICE_ID.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.lib_common.view.toast.BioCVToast;
import com.quanetia.biocv.zkdigimaxapp.base.ZkPullKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.pull.PullServiceStandIn;

/** The pull service's options, through ZkPullController, from assets/config/options.cfg on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkPullControllerTest {

    @Test
    public void optionsRoundTripThroughThePullService() {
        Application app = RuntimeEnvironment.getApplication();
        // as ZkCloudMediaApp.onCreate does
        Utils.init(app);
        BioCVToast.getInstance().init(app);
        PullServiceStandIn.install(app);
        ZkPullController pull = ZkPullController.getInstance();

        // not bound yet: the option is not kept, the service is bound
        assertFalse(pull.setStrOption(ZkPullKey.DEVICE_ID, "DEV-0001"));
        // Runs the queued binding so the service connection is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pull.isConnectService());
        // A connected service is not yet initialised; initConfig must come first.
        assertFalse(pull.isInit());
        assertTrue(pull.initConfig());
        // The fallback passed (0) differs from the expected value, so a 1 proves the option was
        // read from the config.
        assertEquals(1, pull.getIntOption(ZkPullKey.IS_WRITE_LOG, 0));

        assertTrue(pull.setIntOption(ZkPullKey.IS_WRITE_LOG, 0));
        assertTrue(pull.setStrOption(ZkPullKey.DEVICE_ID, "DEV-0001"));
        assertEquals(0, pull.getIntOption(ZkPullKey.IS_WRITE_LOG, 1));
        assertEquals("DEV-0001", pull.getStrOption(ZkPullKey.DEVICE_ID, "none"));

        assertTrue(pull.restoreFactory());
        assertEquals(1, pull.getIntOption(ZkPullKey.IS_WRITE_LOG, 0));
        // An empty string rather than the "none" fallback shows the option still exists after the
        // reset.
        assertEquals("", pull.getStrOption(ZkPullKey.DEVICE_ID, "none"));
    }
}
