package com.quanetia.edk.dms.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.edk.dms.service.base.ZkIotCallback;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;
import com.quanetia.edk.dms.service.core.ZkIotSchedule;
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager;
import com.quanetia.edk.dms.service.utils.ZkSPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import standin.dms.DmsStandIn;

/**
 * The IoT client against the DMS stand-in: device state, certificate, MQTT over TLS, commands to
 * the program, a job, reports and an upload, as ZkIotManager runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowSleepingSystemClock.class)
public class ZkIotManagerConnectTest {
    private static final String DEVICE = "DEV-0001";
    private static final String COMPANY = "77";
    private static final String SITE = "5";
    private static final String DT_TOPIC = "dt/minerva-iot/company-77/site-5/" + DEVICE;

    private final List<Integer> results = new CopyOnWriteArrayList<>();
    private final BlockingQueue<String[]> executed = new LinkedBlockingQueue<>();
    private DmsStandIn dms;

    @After
    public void stop() throws Exception {
        // not onDestroy: its unsubscribe waits without end when the connection is down
        ZkIotSchedule.getInstance().stopWork();
        ZkIotManager.getInstance().disconnect();
        if (dms != null) {
            dms.stop();
        }
        // the command database stays open for the whole run: leave it empty for the next test
        offMainThread(() -> {
            ZkIoTDatabaseManager.getInstance().getDataBase().clearAllTables();
            return null;
        });
    }

    /** One connection walks the jobs in turn: they share the device's live session. */
    @Test
    public void connectsRunsCommandsAndJobsReportsUploadsAndReportsRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        dms = new DmsStandIn(Files.createTempDirectory("dms").toFile()).start();
        dms.addDevice(DEVICE, "secret-1", COMPANY, SITE);
        ZkConfigUtils.setDeviceStatusUrlPrefix(dms.url());
        ZkConfigUtils.setDeviceCertUrlPrefix(dms.url());
        ZkSPUtils.setParam(app, "SP_S3_ENDPOINT", dms.s3Url());
        ZkIotManager.getInstance().initDataBase(app);
        ZkIotManager.getInstance().init(app, DEVICE, "secret-1",
                ZkConfigUtils.getDeviceStatusUrlPrefix() + "/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s",
                ZkConfigUtils.getDeviceCertUrlPrefix() + "/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s",
                new ZkIotCallback() {
                    @Override
                    public void onExecute(ZkCmdExecuteBean executeBean, String result) {
                        executed.add(new String[]{executeBean.getCmdId(), executeBean.getFunctionId(), result});
                    }

                    @Override
                    public void onRequestResult(int code) {
                        results.add(code);
                    }
                });
        await("connected", () -> results.contains(1000));
        // the connect pipeline ends at its next status poll, a second later
        Thread.sleep(1500);

        // commands: sent before the scheduler's first run (10 s after init), the urgent one first
        long now = System.currentTimeMillis();
        dms.sendCommand(DEVICE, command("c-normal", "control.notify.broadcast", now, "0", "{\"text\":\"hello\"}"));
        dms.sendCommand(DEVICE, command("c-urgent", "control.notify.screenshot", now + 1, "1", "{\"pre_sign_url\":\"u\"}"));
        assertArrayEquals(new String[]{"c-urgent", "control.notify.screenshot", "{\"pre_sign_url\":\"u\"}"},
                executed.poll(40, TimeUnit.SECONDS));
        // one at a time: the normal command waits until the urgent one is closed
        assertNull(executed.poll(1, TimeUnit.SECONDS));
        assertEquals(0, (int) offMainThread(() -> ZkIotManager.getInstance().cmdExecuteFinish("c-urgent")));
        assertArrayEquals(new String[]{"c-normal", "control.notify.broadcast", "{\"text\":\"hello\"}"},
                executed.poll(10, TimeUnit.SECONDS));
        assertEquals(0, (int) offMainThread(() -> ZkIotManager.getInstance().cmdExecuteFailed("c-normal")));

        // an AWS IoT job: notified, fetched a second later, its document run as a command, updated
        dms.addJob(DEVICE, "j1", command("ota-1", "ota.upgrade.firmware", now + 2, "1", "{\"ver\":\"2\"}"));
        await("job document", () -> !executed.isEmpty());
        assertArrayEquals(new String[]{"ota-1", "ota.upgrade.firmware", "{\"ver\":\"2\"}"}, executed.poll());
        assertEquals(0, (int) offMainThread(() -> ZkIotManager.getInstance().cmdExecuteFinish("ota-1")));
        assertEquals(0, ZkIotManager.getInstance().publishJobUpdate(DEVICE, "j1", "{\"status\":\"SUCCEEDED\"}"));
        await("job update", () -> !dms.published(DEVICE, m -> m.topic.equals("$aws/things/" + DEVICE + "/jobs/j1/update")
                && m.payload.contains("SUCCEEDED")).isEmpty());

        // reports on the device's dt topic, with the site from the certificate response
        assertEquals(0, ZkIotManager.getInstance().pushPlayScheduleStatus(DEVICE,
                "{\"data_type\":\"data.upload.adsPlayScheduleStatus\",\"data\":{\"play_schedules\":[{\"play_schedule_num\":\"9\"}]}}"));
        assertEquals(0, ZkIotManager.getInstance().publishUpdateCommonEvent(DEVICE,
                "{\"data_type\":\"data.upload.commonEvent\",\"data\":{\"events\":[{\"event_type\":\"boot\"}]}}"));
        await("reports", () -> dms.published(DEVICE, m -> m.topic.equals(DT_TOPIC)
                && (m.payload.contains("play_schedule_num") || m.payload.contains("\"boot\""))).size() == 2);
        assertEquals(-1001, ZkIotManager.getInstance().publishUpdateCommonEvent(DEVICE, "[1]"));

        // upload: temporary credentials, the file stored by the S3 target, its URL reported
        byte[] image = "png-bytes".getBytes();
        assertEquals(0, ZkIotManager.getInstance().uploadFile(DEVICE, "screenshot", "shot.png", image, "data.upload.devRealStatus"));
        String key = DmsStandIn.BUCKET + "/company-77/" + DEVICE + "/screenshot/shot.png";
        await("upload", () -> dms.uploads().containsKey(key));
        assertArrayEquals(image, dms.uploads().get(key));
        await("upload report", () -> !dms.published(DEVICE, m -> m.topic.equals(DT_TOPIC)
                && m.payload.contains("data.upload.devRealStatus") && m.payload.contains(key)).isEmpty());

        // a device the DMS no longer binds to a company: its state code, then a new connection
        dms.device(DEVICE).companyId = null;
        results.clear();
        ZkIotManager.getInstance().reConnect();
        await("refusal", () -> results.contains(-1200));
        dms.device(DEVICE).companyId = COMPANY;
        await("connected again", () -> results.contains(1000));
    }

    private static String command(String id, String type, long time, String priority, String data) {
        return "{\"cmd_id\":\"" + id + "\",\"cmd_type\":\"" + type + "\",\"timestamp\":\"" + time
                + "\",\"priority\":\"" + priority + "\",\"data\":" + data + "}";
    }

    /** Room refuses the main thread, as on Android. */
    private static <T> T offMainThread(Supplier<T> call) throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            return pool.submit(call::get).get(10, TimeUnit.SECONDS);
        } finally {
            pool.shutdown();
        }
    }

    /** Waits while running the main looper in step with real time: HTTP callbacks and delays run there. */
    private void await(String what, Supplier<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; results " + results + "; published " + dms.published());
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
