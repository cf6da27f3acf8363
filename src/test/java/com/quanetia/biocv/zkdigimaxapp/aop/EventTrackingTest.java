package com.quanetia.biocv.zkdigimaxapp.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.db.BaseMediaDatabase;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.CommonEventListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkCommonEventController;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.view.UploadFileApi;
import com.quanetia.edk.dms.service.ShadowSleepingSystemClock;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.core.ZkIotSchedule;
import com.quanetia.edk.dms.service.base.ZkIotCallback;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Supplier;

import standin.dms.DmsStandIn;

// Waits here, outside the test build, until ZkPlayMainActivity compiles: ZkCommonEventController
// reads its mIotStatus, and the aspect hands events to that controller. Then it moves to
// src/test/java (the same package). Checked against a throwaway copy of the build with a
// placeholder activity: the upload and the DMS tests pass there.
/**
 * @TrackEvent methods, woven by hand, keep a common event by what they return (COMMON_EVENT_LIST);
 * ZkCommonEventController publishes kept events and play counts to the DMS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowSleepingSystemClock.class)
public class EventTrackingTest {
    private BaseMediaDatabase db;
    private DmsStandIn dms;

    @Before
    public void open() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance("cms_share_date").put("DEVICE_ID", "DEV-0002");
        ZkMediaDatabaseManager.getInstance().initDataBase(RuntimeEnvironment.getApplication());
        db = ZkMediaDatabaseManager.getInstance().getDataBase();
        for (CommonEventListTable row : db.commonEventDao().queryForAll()) {
            db.commonEventDao().delete(row);
        }
        ZkPlayMainActivity.mIotStatus.set(0);
    }

    @After
    public void close() {
        if (dms != null) {
            // not onDestroy: its unsubscribe waits without end when the connection is down
            ZkIotSchedule.getInstance().stopWork();
            ZkIotManager.getInstance().disconnect();
            dms.stop();
        }
    }

    /** pushCommonEvent stores on the pool: waits until that many rows stand. */
    private List<CommonEventListTable> kept(int count) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<CommonEventListTable> rows = db.commonEventDao().queryForAll();
            if (rows.size() >= count) return rows;
            Thread.sleep(50);
        }
        throw new AssertionError("no " + count + " events kept");
    }

    /** checkLinkData: -1 keeps the abnormal event with the detail it bound, 0 the normal one. */
    @Test
    public void screenLinkCheckKeepsItsAbnormalThenItsNormalEvent() throws Exception {
        ZkPlayMainActivity activity = Robolectric.buildActivity(ZkPlayMainActivity.class).get();
        assertEquals(-1, activity.checkLinkData());
        CommonEventListTable failed = kept(1).get(0);
        assertEquals(ZkCommonEventController.COMMON_EVENT_SCREEN_LINK_RELATION_ABNORMAL, failed.getCommon_event_tag());
        assertEquals("{\"errInfo\":\"没有设置联屏关系\"}", failed.getDescription());
        assertEquals(0, failed.getPriority().intValue());

        MultiscreenTable link = new MultiscreenTable();
        link.setDeviceId(ZkDeviceUtil.getDeviceId());
        link.setRole("1");
        db.multiscreenDao().insert(link);
        assertEquals(0, activity.checkLinkData());
        CommonEventListTable normal = kept(2).get(1);
        assertEquals(ZkCommonEventController.COMMON_EVENT_SCREEN_LINK_RELATION_NORMAL, normal.getCommon_event_tag());
        assertEquals("", normal.getDescription());
        assertEquals(2, normal.getPriority().intValue());
    }

    /** UploadFileApi: each abnormal event carries only the detail its own call bound. */
    @Test
    public void failedUploadsKeepTheirOwnErrorDetail() throws Exception {
        assertEquals(-1, UploadFileApi.getInstance().uploadFileToCms("", 1, null));
        assertEquals(ZkCommonEventController.COMMON_EVENT_LOG_UPLOAD_ABNORMAL, kept(1).get(0).getCommon_event_tag());
        assertEquals(-1, UploadFileApi.getInstance().uploadFileToCms(File.createTempFile("shot", ".jpg").getPath(), 0, null));
        assertEquals("{\"errInfo\":\"截图上传异常，读取文件内容是空,503\"}", kept(2).get(1).getDescription());
    }

    /**
     * Offline, startPushOfflineEvent keeps the event; online (one connection to the DMS stand-in),
     * it is published with its own time and dropped, and pushResourcesCount publishes the counts
     * of past days and marks them reported.
     */
    @Test
    public void keptEventsAndPlayCountsArePublishedToTheDmsOnline() throws Exception {
        UploadFileApi.getInstance().uploadFileToCms("", 1, null);
        String time = kept(1).get(0).getEvent_time();
        ZkCommonEventController.getInstance().startPushOfflineEvent();
        assertEquals(1, db.commonEventDao().queryForAll().size());
        ResourcesCountTable count = new ResourcesCountTable();
        count.setPlayListId("P1");
        count.setResourcesId("R1");
        count.setResDate("2026-12-16");
        count.setResCount(7);
        db.resourceCountDao().insert(count);

        connect();
        ZkCommonEventController.getInstance().startPushOfflineEvent();
        await("event", () -> published("COMMON_EVENT_LOG_UPLOAD_ABNORMAL", "\"event_time\":\"" + time + "\""));
        assertTrue(db.commonEventDao().queryForAll().isEmpty());

        ZkCommonEventController.getInstance().pushResourcesCount(null, db.resourceCountDao().queryByStatus(0, "2026-12-17"));
        await("counts", () -> published("COMMON_EVENT_RESOURCES_COUNT_001",
                "{\"count\":7,\"materialId\":\"R1\",\"playCountTime\":\"2026-12-16\"}"));
        assertTrue(db.resourceCountDao().queryByStatus(0, "2026-12-17").isEmpty());
    }

    /** The IoT client online with the DMS stand-in, as the main activity brings it up. */
    private void connect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        dms = new DmsStandIn(Files.createTempDirectory("dms").toFile()).start();
        dms.addDevice(ZkDeviceUtil.getDeviceId(), "secret-2", "77", "5");
        ZkConfigUtils.setDeviceStatusUrlPrefix(dms.url());
        ZkConfigUtils.setDeviceCertUrlPrefix(dms.url());
        ZkIotManager.getInstance().initDataBase(app);
        ZkIotManager.getInstance().init(app, ZkDeviceUtil.getDeviceId(), "secret-2",
                ZkConfigUtils.getDeviceStatusUrlPrefix() + "/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s",
                ZkConfigUtils.getDeviceCertUrlPrefix() + "/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s",
                new ZkIotCallback() {
                    @Override
                    public void onExecute(ZkCmdExecuteBean executeBean, String result) {
                    }

                    @Override
                    public void onRequestResult(int code) {
                        ZkPlayMainActivity.mIotStatus.set(code);
                    }
                });
        await("connected", () -> ZkPlayMainActivity.mIotStatus.get() == 1000);
        Thread.sleep(1500);
    }

    private boolean published(String eventType, String part) {
        return !dms.published(ZkDeviceUtil.getDeviceId(), m -> m.payload.contains("\"event_type\":\"" + eventType + "\"")
                && m.payload.contains(part)).isEmpty();
    }

    /** Waits while running the main looper, where the IoT client's HTTP callbacks arrive. */
    private void await(String what, Supplier<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; published " + dms.published());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
