/*
 * Writes one device log line and creates the upload folder, then copies the app's logs there and
 * checks for three files. device.log must hold the line, SystemVersion.log must not be empty, and
 * logcat.log must exist, with the board's command log showing a logcat capture was run.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quanetia.biocv.zkdigimaxapp.utils.StubState;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Gathering the app's logs, the system information and a logcat capture for upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkUploadLogControllerTest {

    @Test
    public void logsAreGatheredInTheUploadFolder() throws Exception {
        // Clearing the stored state first means commands.log shows only the commands this test
        // caused.
        StubState.clear();
        ZkLogUtils.writeDeviceLog("player started");
        ZkUploadLogController controller = new ZkUploadLogController();

        assertTrue(controller.createLogUploadPath());
        String path = controller.copyLogToUploadPath(RuntimeEnvironment.getApplication());

        String deviceLog = new String(ZkFileUtils.readOnce(path + "/ZkDigiMaxAppLog/device.log"));
        // Each device log line is prefixed with its diffTime and a tab; with no offset set, the
        // prefix reads 0.
        assertTrue(deviceLog.contains("diffTime: 0\tplayer started"));
        assertTrue(new File(path + "/ZkDigiMaxAppLog/SystemVersion.log").length() > 0);
        assertTrue(new File(path + "/ZkDigiMaxAppLog/logcat.log").exists());
        assertTrue(StubState.read("commands.log").contains("logcat -v time"));
    }
}
