/*
 * Drives ZkAdPlayController with DMS command payloads, making each call on a single pool thread.
 * It checks three kinds of effect: the flag left on the command's row in the IoT database, the
 * code and message pairs handed to the result callback, and the media rows and downloaded files.
 * The flag is 100 while running, 200 when finished and 501 when failed. setUp initializes the
 * libraries and three databases, wipes their tables on a second thread and creates a fresh
 * controller. Helpers build schedule and play list JSON dated around today, a Loopback server
 * supplies the media, and tearDown restores the default time zone.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.quanetia.biocv.zkdigimaxapp.bean.AdBean;
import com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.db.BaseMediaDatabase;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.edk.dms.file.db.ZkIoTFileDatabaseManager;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager;
import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubs.Loopback;

/**
 * DMS commands as ZkPlayMainActivity.onExecute hands them to the controller (on a pool thread,
 * as the IoT scheduler does), with the results the activity gets through operateResult.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkAdPlayControllerTest {
    /**
     * Controller calls run here, off the test thread, through onPool.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * A second thread for database work, awaited with get so that each access finishes before the
     * test goes on.
     */
    private final ExecutorService iotPool = Executors.newSingleThreadExecutor();
    /**
     * Each entry is {code, message} from the callback; a copy-on-write list lets entries be added
     * from another thread while hasResult iterates it.
     */
    private final List<Object[]> results = new CopyOnWriteArrayList<>();
    /**
     * Captured when the test instance is built, before any command can change the JVM default.
     */
    private final TimeZone timeZone = TimeZone.getDefault();
    private Application app;
    private ZkAdPlayController controller;
    /**
     * Fixed when the test instance is built; the schedule windows, command dates and expected
     * program date all use this one value.
     */
    private final String today = ZkTimeUtils.getCurDate();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as ZkCloudMediaApp.onCreate does
        Utils.init(app);
        OkGo.getInstance().init(app);
        ZkMediaDatabaseManager.getInstance().initDataBase(app);
        ZkIoTFileDatabaseManager.initDataBase(app);
        ZkIotManager.getInstance().initDataBase(app);
        // the databases are kept across tests in one sandbox
        iotPool.submit(() -> {
            // Awaited by the get below, so every test starts with empty media, file and IoT
            // tables.
            db().clearAllTables();
            ZkIoTFileDatabaseManager.getInstance().getDataBase().clearAllTables();
            ZkIoTDatabaseManager.getInstance().getDataBase().clearAllTables();
        }).get();
        controller = new ZkAdPlayController(app, (code, msg) -> results.add(new Object[]{code, msg}));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    private <T> T onPool(Callable<T> call) throws Exception {
        // The 60 second bound turns a stuck controller call into a failure, and an exception from
        // the call comes back wrapped in ExecutionException.
        return pool.submit(call).get(60, TimeUnit.SECONDS);
    }

    private static BaseMediaDatabase db() {
        return ZkMediaDatabaseManager.getInstance().getDataBase();
    }

    /** A command as the IoT client stores it while it runs (flag 100). */
    private ZkCmdExecuteBean cmd(String id, String functionId) throws Exception {
        ZkCmdExecute execute = new ZkCmdExecute();
        execute.setCmdId(id);
        execute.setFunctionId(functionId);
        // The controller is expected to move this flag to 200 or 501, which flag() reads back by
        // command id.
        execute.setFlag(100);
        // the IoT database refuses the main thread
        iotPool.submit(() -> ZkIoTDatabaseManager.getInstance().getDataBase().cmdExecuteDao().insert(execute)).get();
        // The bean carries only the ids; the outcome lands on the stored row with the same id.
        ZkCmdExecuteBean bean = new ZkCmdExecuteBean();
        bean.setCmdId(id);
        bean.setFunctionId(functionId);
        return bean;
    }

    private int flag(String id) throws Exception {
        return iotPool.submit(() -> ZkIoTDatabaseManager.getInstance().getDataBase().cmdExecuteDao().queryByID(id).getFlag()).get();
    }

    private boolean hasResult(int code, Object msg) {
        for (Object[] result : results) {
            // A null msg matches any message under that code; otherwise the message must equal
            // result[1].
            if (result[0].equals(code) && (msg == null || msg.equals(result[1]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Where ZkIotFileManager saves a url. GlobalConst.DOWNLOAD_PATH names the same folder on a
     * device, but it is fixed once per test sandbox, so each test looks in its own.
     */
    private File media(String url) {
        // Only the file name of the local path is kept, and it is looked up under CMSMedia in this
        // test's external files folder.
        return new File(app.getExternalFilesDir(null), "CMSMedia/" + new File(ZkFileUtils.obtainLocaleFilePath(url)).getName());
    }

    private static String day(int offset) {
        // Start of today plus whole days plus one hour, formatted as a date. For example, offset 1
        // gives today's start plus 25 hours, a time early tomorrow, and so tomorrow's date.
        return ZkTimeUtils.getRealCurDate(ZkTimeUtils.dateToDayStartStamp(ZkTimeUtils.getCurDate()) + offset * 86_400_000L + 3_600_000L);
    }

    /** Schedule s1 from yesterday to tomorrow: p1 in the morning, p2 in the afternoon. */
    private String schedule(String weeks) {
        // The schedule runs from yesterday 00:00 to tomorrow 23:59:59. play_weeks comes from the
        // caller, while play_dates and play_months stay ["0"].
        return "{\"play_schedules\":[{\"play_schedule_num\":\"s1\",\"start_time\":\"" + day(-1) + " 00:00:00\","
                + "\"end_time\":\"" + day(1) + " 23:59:59\",\"play_weeks\":" + weeks + ",\"play_dates\":[\"0\"],"
                + "\"play_months\":[\"0\"],\"play_nums\":["
                + "{\"sort\":\"1\",\"play_num\":\"p1\",\"start_time\":\"" + today + " 00:00:00\",\"end_time\":\"" + today + " 12:00:00\"},"
                + "{\"sort\":\"2\",\"play_num\":\"p2\",\"start_time\":\"" + today + " 12:00:00\",\"end_time\":\"" + today + " 23:59:59\"}]}]}";
    }

    /** A play list of one page holding one component (2 image, 3 video) with one resource. */
    private static String playList(String num, String type, String url, String duration) {
        // The component id is r-<num>, which the built program reports as the ad's resourcesId.
        return "{\"play_num\":\"" + num + "\",\"resources\":{\"programs\":[{\"page_list\":[{\"width\":\"1920\",\"height\":\"1080\","
                + "\"component_list\":[{\"id\":\"r-" + num + "\",\"type\":\"" + type + "\",\"resource_list\":[{\"url\":\"" + url
                + "\",\"duration\":\"" + duration + "\"}]}]}]}]}}";
    }

    /** The schedule is kept, then its play lists arrive and their files download; 10005 reports it. */
    private void keepAndDownload(Loopback server) throws Exception {
        onPool(() -> controller.updateSchedule(cmd("c-schedule", "data.update.playSchedule"), schedule("[\"0\"]"), today));
        // 200 shows that the schedule command finished even though no play list exists yet.
        assertEquals(200, flag("c-schedule"));
        assertFalse("no resources yet", hasResult(10005, "s1"));

        // p1 is an image shown for 5 seconds and p2 a video of 10; both urls point at the test
        // server.
        String lists = "{\"play_lists\":[" + playList("p1", "2", server.url("/a.jpg"), "5") + ","
                + playList("p2", "3", server.url("/b.mp4"), "10") + "]}";
        onPool(() -> controller.updatePlayList(cmd("c-lists", "data.update.playList"), lists, today));
        // Files download after the command returns, so the test waits until a 10005 result names
        // s1 before reading the flag.
        Loopback.awaitMain(() -> hasResult(10005, "s1"));
        assertEquals(200, flag("c-lists"));
    }

    @Test
    public void scheduleIsKeptDownloadedReportedAndBuiltIntoTodaysProgram() throws Exception {
        // The server answers with status 200 and a 2048-byte body of zeros.
        try (Loopback server = new Loopback(200, new byte[2048])) {
            keepAndDownload(server);

            onPool(() -> {
                // updateFinalPlayList returns nothing, so the callable returns null to fit onPool.
                controller.updateFinalPlayList(today);
                return null;
            });
            // 10001 carries the date that the final list was built for.
            assertTrue(hasResult(10001, today));
            ProgramBean program = onPool(() -> controller.buildProgramData(today));

            assertEquals(today, program.getPlayDate());
            List<ProgramBean.PlayListDTO> playLists = program.getPlayList();
            assertEquals(2, playLists.size());
            String[] urls = {server.url("/a.jpg"), server.url("/b.mp4")};
            String[] durations = {"5", "10"};
            for (int i = 0; i < 2; i++) {
                ProgramBean.PlayListDTO playList = playLists.get(i);
                assertEquals("p" + (i + 1), playList.getPlayNum());
                // Each play list starts at its schedule window: p1 at 00:00 and p2 at 12:00 today.
                assertEquals(ZkTimeUtils.dateToStamp(today + (i == 0 ? " 00:00:00" : " 12:00:00")), playList.getStartTime());
                AdBean ad = playList.getResources().getAdses().get(0);
                // The ad points at the local copy, not at the server url.
                assertEquals(ZkFileUtils.obtainLocaleFilePath(urls[i]), ad.getUrl());
                assertEquals(durations[i], ad.getDuration());
                assertEquals("r-p" + (i + 1), ad.getResourcesId());
                assertTrue(media(urls[i]).isFile());
            }
        }
    }

    @Test
    public void aDateOrWeekdayOutsideTheScheduleBuildsNoProgram() throws Exception {
        onPool(() -> controller.updateSchedule(cmd("c-schedule", "data.update.playSchedule"), schedule("[\"0\"]"), today));
        // Five days ahead lies past the schedule's end tomorrow.
        String later = day(5);
        onPool(() -> {
            controller.updateFinalPlayList(later);
            return null;
        });
        // The final list is still reported for that date, but the program built from it is empty.
        assertTrue(hasResult(10001, later));
        assertTrue(onPool(() -> controller.buildProgramData(later)).getPlayList().isEmpty());

        // a week list without today's weekday (1 Monday .. 7 Sunday)
        int weekday = (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        onPool(() -> controller.updateSchedule(cmd("c-weeks", "data.update.playSchedule"),
                schedule("[\"" + (weekday % 7 + 1) + "\"]"), today));
        onPool(() -> {
            controller.updateFinalPlayList(today);
            return null;
        });
        // The schedule id and dates are unchanged, so the empty program shows that the new week
        // list replaced the old one and leaves today out.
        assertTrue(onPool(() -> controller.buildProgramData(today)).getPlayList().isEmpty());
    }

    @Test
    public void aScheduleWithNoEndTimePlaysItsWindowsToday() throws Exception {
        // Only the schedule's end_time contains tomorrow's 23:59:59, so the replace blanks that
        // field alone and keeps the windows.
        String open = schedule("[\"0\"]").replace(day(1) + " 23:59:59", "");
        onPool(() -> controller.updateSchedule(cmd("c-open", "data.update.playSchedule"), open, today));
        onPool(() -> {
            controller.updateFinalPlayList(today);
            return null;
        });
        // Both windows, p1 and p2, become final rows for today.
        assertEquals(2, db().finalPlayListDao().queryByPlayDate(today).size());
    }

    @Test
    public void deletedPlayListLeavesNoRowsOrFiles() throws Exception {
        try (Loopback server = new Loopback(200, new byte[2048])) {
            keepAndDownload(server);
            onPool(() -> {
                controller.updateFinalPlayList(today);
                return null;
            });
            File image = media(server.url("/a.jpg"));
            assertTrue(image.isFile());

            // Deletes p1 only, so p2 and its file must survive.
            onPool(() -> controller.deletePlayList(cmd("c-delete", "data.delete.playList"), "{\"play_nums\":[\"p1\"]}", today));

            assertEquals(200, flag("c-delete"));
            assertTrue(hasResult(10003, null));
            // p1's resources, its link to s1 and its final rows must all be gone.
            assertTrue(db().resourceInfoDao().queryByPlayListId("p1").isEmpty());
            assertTrue(db().playListDao().queryByScheduleIdAndPlayListId("s1", "p1").isEmpty());
            assertTrue(db().finalPlayListDao().queryByPlayListId("p1").isEmpty());
            assertFalse(image.exists());
            assertTrue(media(server.url("/b.mp4")).isFile());
        }
    }

    /** As the start screen plays the day's program, rebuilt after each change, at 06:00 (the program's clock). */
    @Test
    public void aProgramWhoseLastPlayListIsDeletedIsForgottenAtItsOldBoundary() throws Exception {
        // The diff is now minus today's 06:00 stamp; setting it back to 0 in finally keeps the
        // shift out of other tests.
        ZkConfigUtils.setDiffTime(System.currentTimeMillis() - ZkTimeUtils.dateToStamp(today + " 06:00:00"));
        List<String> shown = new CopyOnWriteArrayList<>();
        ZkProgramManager.getInstance().setProgramCallback(ZkProgramManagerTest.recorder(shown));
        try (Loopback server = new Loopback(200, new byte[2048])) {
            keepAndDownload(server);
            onPool(() -> {
                controller.updateFinalPlayList(today);
                return null;
            });
            ZkProgramManager.getInstance().initProgram(onPool(() -> controller.buildProgramData(today)));
            // At 06:00 only p1's window, from 00:00 to 12:00, is open.
            assertEquals(List.of("p1"), shown);

            shown.clear();
            // Both lists are deleted, so the program rebuilt below has no play list.
            onPool(() -> controller.deletePlayList(cmd("c-delete", "data.delete.playList"), "{\"play_nums\":[\"p1\",\"p2\"]}", today));
            onPool(() -> {
                controller.updateFinalPlayList(today);
                return null;
            });
            ZkProgramManager.getInstance().initProgram(onPool(() -> controller.buildProgramData(today)));
            // past p1's end at 12:00
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
        } finally {
            // The manager is a singleton, so its callback and program are cleared here even when
            // an assert fails.
            ZkProgramManager.getInstance().setProgramCallback(null);
            ZkProgramManager.getInstance().release();
            ZkConfigUtils.setDiffTime(0);
        }
        // The test expects two "none" and no "p2": one when the emptied program is installed and
        // one at p1's old end at 12:00, which falls within the seven hours idled after 06:00.
        assertEquals(List.of("none", "none"), shown);
    }

    @Test
    public void broadcastCustomTextReachesTheScreen() throws Exception {
        onPool(() -> {
            // service_code selects the broadcast, and componentParams must reach the callback
            // unchanged.
            controller.controlPlay(cmd("c-broadcast", "control.notify.broadcast"),
                    "{\"service_code\":\"ZKCAST:BROADCAST\",\"input_params\":{\"componentParams\":{\"price\":\"9.90\"}}}");
            return null;
        });

        assertEquals(200, flag("c-broadcast"));
        // Only the latest result is read; it must be 10006 and carry the command as an
        // AdCommandBean.
        Object[] result = results.get(results.size() - 1);
        assertEquals(10006, result[0]);
        assertEquals("9.90", ((AdCommandBean) result[1]).getInput_params().getComponentParams().get("price"));
    }

    @Test
    public void volumeAndTimeZoneReachTheBoard() throws Exception {
        onPool(() -> {
            // The volume arrives as the string "7" under input_params.param.
            controller.controlCommand(cmd("c-volume", "control.execute.command"),
                    "{\"service_code\":\"ZKCAST:VOLUME\",\"input_params\":{\"param\":\"7\"}}", true, app);
            controller.updateShadowDevParam(cmd("c-zone", "update.device.shadow.delta"),
                    "{\"state\":{\"dev_param\":{\"time_zone\":\"Asia/Tokyo\"}}}", app);
            return null;
        });

        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Robolectric's AudioManager keeps the volume that was set, so reading STREAM_MUSIC shows
        // what the controller applied.
        assertEquals(7, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // This changes the JVM default zone, and tearDown puts the saved one back.
        assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
        assertEquals(200, flag("c-volume"));
        assertEquals(200, flag("c-zone"));
        // the woven updateVolume and updateTimezone are tracked under their tags
        for (String tag : new String[]{"COMMON_EVENT_VOLUME_UPDATE_NORMAL", "COMMON_EVENT_TIMEZONE_UPDATE_NORMAL"}) {
            Loopback.awaitMain(() -> db().commonEventDao().queryForAll().stream()
                    .anyMatch(event -> tag.equals(event.getCommon_event_tag())));
        }
    }

    /** The server's zone, then a daylight range around now (command c-dst-ZONE). */
    private void daylightRangeIn(String zone) throws Exception {
        // The range runs from yesterday 00:00 to tomorrow 00:00, so it holds the current time.
        String range = "{\"service_code\":\"ZKCAST:DST_RANGE\",\"input_params\":{\"startDSTRange\":\"" + day(-1)
                + " 00:00:00\",\"endDSTRange\":\"" + day(1) + " 00:00:00\"}}";
        onPool(() -> {
            // The zone is set first and the range then applies to it; each command gets its own
            // id, so their flags can be read apart.
            controller.updateShadowDevParam(cmd("c-" + zone, "update.device.shadow.delta"),
                    "{\"state\":{\"dev_param\":{\"time_zone\":\"" + zone + "\"}}}", app);
            controller.controlCommand(cmd("c-dst-" + zone, "control.execute.command"), range, true, app);
            return null;
        });
    }

    @Test
    public void aDaylightRangeAppliesAZoneTheBoardTakesOrFails() throws Exception {
        daylightRangeIn("America/New_York");
        assertEquals(200, flag("c-dst-America/New_York"));
        // New York's standard offset is -5 h, and the expected -4 h is that plus the daylight
        // hour, kept as the raw offset.
        assertEquals(-4 * 3_600_000, TimeZone.getDefault().getRawOffset());

        // -02:30 is no zone's offset
        daylightRangeIn("America/St_Johns");
        // St John's standard offset is -3:30, and adding the daylight hour gives the -2:30 above,
        // so the command is flagged 501.
        assertEquals(501, flag("c-dst-America/St_Johns"));
    }

    @Test
    public void brokenPayloadsAreFailedNotFinished() throws Exception {
        onPool(() -> {
            // The four payloads are a truncated object, text that is not JSON, a delete with no
            // fields, and a volume command without input_params.
            controller.updateSchedule(cmd("c1", "data.update.playSchedule"), "{\"play_schedules\":", today);
            controller.updatePlayList(cmd("c2", "data.update.playList"), "not json", today);
            controller.deleteSchedule(cmd("c3", "data.delete.playSchedule"), "{}", today);
            controller.controlCommand(cmd("c4", "control.execute.command"), "{\"service_code\":\"ZKCAST:VOLUME\"}", false, app);
            return null;
        });

        for (String id : new String[]{"c1", "c2", "c3", "c4"}) {
            // The id is the assert message, so a failure names its command.
            assertEquals(id, 501, flag(id));
        }
        // Nothing from the truncated schedule was stored.
        assertEquals(0, db().playScheduleDao().queryCount());
        // No callback result came from any of the four.
        assertTrue(results.isEmpty());
    }
}
