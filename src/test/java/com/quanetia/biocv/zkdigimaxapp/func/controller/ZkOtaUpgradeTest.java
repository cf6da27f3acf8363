/*
 * Drives two OTA jobs through a running start screen and checks what the device publishes back to
 * a local DMS server. Setup registers one device identity in the board's state, the app's
 * preferences and the DMS, mounts external storage, and marks the installed version as 1.0.0. It
 * then points the status and certificate URLs at the server and builds ZkPlayMainActivity, waiting
 * until its IoT status reaches 1000. The test queues jobs with sendJob, polls the device's
 * messages with published, and reads the board's shell log through installed. Every wait goes
 * through await, which advances the main looper alongside real time.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.StubState;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.edk.dms.service.ShadowSleepingSystemClock;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.core.ZkIotSchedule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

import standin.dms.DmsStandIn;
import stubs.Loopback;
import stubs.board.BoardStandIns;

/**
 * An OTA job from the DMS stand-in, as the start screen runs it: the APK downloaded from loopback
 * with its progress published, handed to the board's silent install, its result published after
 * the restart (the package-replaced broadcast); a download that fails publishes FAILED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSleepingSystemClock.class)
public class ZkOtaUpgradeTest {
    /**
     * The same id is registered with the DMS server, written to the board state and preferences,
     * and ends both topics, so all four must agree for jobs to reach this device.
     */
    private static final String DEVICE = "DEV-OTA1";
    /**
     * Progress and status text for OTA lands here; the company and site segments match the "77"
     * and "5" passed to addDevice.
     */
    private static final String OTA_TOPIC = "dt-ota/minerva-iot/company-77/site-5/" + DEVICE;
    /**
     * Prefix only: each job's status topic appends the job id and "/update".
     */
    private static final String JOB_TOPIC = "$aws/things/" + DEVICE + "/jobs/";
    private Application app;
    private DmsStandIn dms;

    @Before
    public void startScreenOnline() throws Exception {
        // the board's identity; the program's own copy stands in when other tests clear the board's
        StubState.write("devtool", "~DeviceId=" + DEVICE + "\n~SecretKey=ota-secret\n");
        // Setting the identity in preferences as well lets the player find it even when the
        // board's copy has been cleared.
        ZkSPUtils.setParam("DEVICE_ID", DEVICE);
        ZkSPUtils.setParam("DEVICE_SECRET_KEY", "ota-secret");
        app = RuntimeEnvironment.getApplication();
        // Downloads go under getExternalFilesDir, which needs mounted storage with a real
        // directory behind it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir(Files.createTempDirectory("sdcard").toString());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // Starting at 1.0.0 makes the later switch to 99.0.0 an actual version change.
        version("1.0.0");
        BoardStandIns.install(app);
        // Binding the AI person-traffic action fails, so the start screen comes up without that
        // service.
        shadowOf(app).declareActionUnbindable("com.quanetia.zkbiofeatureex.service.AIPersonTrafficService");
        dms = new DmsStandIn(Files.createTempDirectory("dms").toFile()).start();
        dms.addDevice(DEVICE, "ota-secret", "77", "5");
        // Both URLs must point at the server before the activity is built, because startup reads
        // them when it connects.
        ZkConfigUtils.setDeviceStatusUrlPrefix(dms.url());
        ZkConfigUtils.setDeviceCertUrlPrefix(dms.url());
        Robolectric.buildActivity(ZkPlayMainActivity.class).setup();
        await("online", () -> ZkPlayMainActivity.mIotStatus.get() == 1000);
    }

    /**
     * Stops the IoT schedule and connection before the server, so nothing keeps retrying against a
     * stopped server in later tests.
     */
    @After
    public void stop() {
        ZkIotSchedule.getInstance().stopWork();
        ZkIotManager.getInstance().disconnect();
        dms.stop();
    }

    /**
     * The job's "ver" of 99.0.0 also names the downloaded file, CMSMedia/99.0.0.apk; the job id
     * appears both in cmd_id and in data.
     */
    private void sendJob(String jobId, String url) {
        dms.addJob(DEVICE, jobId, "{\"cmd_id\":\"cmd-" + jobId + "\",\"cmd_type\":\"ota.upgrade.firmware\",\"timestamp\":\""
                + System.currentTimeMillis() + "\",\"priority\":\"1\",\"data\":{\"job_id\":\"" + jobId + "\",\"url\":\""
                + url + "\",\"ver\":\"99.0.0\"}}");
    }

    /**
     * Matches the topic exactly but the payload only as a substring, so "FAILED" also matches any
     * longer status text that contains it.
     */
    private boolean published(String topic, String part) {
        return !dms.published(DEVICE, m -> m.topic.equals(topic) && m.payload.contains(part)).isEmpty();
    }

    /** One connection walks both jobs in turn: the DMS stand-in's CA is trusted once a JVM. */
    @Test
    public void failedDownloadReportsFailedAndAnInstalledJobReportsSuccessAfterTheRestart() throws Exception {
        // A 404 with an empty body makes the download fail; the job update must say FAILED and the
        // OTA topic must carry "download error".
        try (Loopback missing = new Loopback(404, new byte[0])) {
            sendJob("job-bad", missing.url("/missing.apk"));
            await("failed", () -> published(JOB_TOPIC + "job-bad/update", "FAILED"));
            assertTrue(published(OTA_TOPIC, "download error"));
        }

        // Serves 64 KiB of zero bytes, so the saved file's length shows the whole body was
        // written.
        try (Loopback server = new Loopback(200, new byte[64 * 1024])) {
            sendJob("job-ok", server.url("/player.apk"));
            await("downloaded", () -> published(OTA_TOPIC, "\"percent\":\"100\""));
            File apk = new File(app.getExternalFilesDir(null), "CMSMedia/99.0.0.apk");
            // The install counts as handed over once the board's command log holds a pm install -r
            // line for the downloaded file.
            await("installed", () -> installed().contains("pm install -r " + apk.getAbsolutePath()));
            assertEquals(64 * 1024, apk.length());
            await("install started", () -> published(OTA_TOPIC, "start upgrade"));
        }
        // the restart: the new version in place, Android's broadcast for the replaced package
        version("99.0.0");
        // The package: URI carries this app's own name, so the broadcast announces a replacement
        // of the running package.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        await("reported", () -> published(JOB_TOPIC + "job-ok/update", "SUCCEEDED"));
        // The restart relaunches the player's main activity.
        assertEquals(ZkPlayMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(published(OTA_TOPIC, "upgrade success"));
        // The successful job must never have been marked FAILED on its own update topic.
        assertTrue(dms.published(DEVICE, m -> m.topic.equals(JOB_TOPIC + "job-ok/update") && m.payload.contains("FAILED")).isEmpty());
    }

    private static String installed() {
        try {
            // The checked exception is rethrown unchecked so the method can serve as a Supplier
            // condition.
            return StubState.read("commands.log");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The installed version, as the package manager knows it. */
    private void version(String name) {
        // Writes versionName directly into the package manager's stored info, so later version
        // lookups return the new name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    /** Waits while running the main looper in step with real time. */
    private void await(String what, Supplier<Boolean> condition) throws InterruptedException {
        // After 60 seconds of real time the test fails, listing everything the device published to
        // help diagnose the wait.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; published " + dms.published());
            }
            // Sleeping in real time lets network and worker threads progress, and idling 50 ms of
            // looper time keeps main-thread delays in step with them.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
