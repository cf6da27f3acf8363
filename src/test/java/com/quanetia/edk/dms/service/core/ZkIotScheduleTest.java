/*
 * Feeds JSON commands to ZkIotSchedule.processingCommands on a pool thread and reads back the rows
 * it stores. The ZkCmdExecute table holds each command's id, time, flag and limit id, and the
 * queue table holds its data payload. The first test sends play-list updates out of timestamp
 * order, with one id sent twice, and checks which one is kept and which are flagged 500. The
 * second test sends an accepted job and checks that its jobDocument is stored as an ordinary
 * command. All tables are emptied after each test.
 */
package com.quanetia.edk.dms.service.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.quanetia.edk.dms.service.db.ZkIoTDatabase;
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager;
import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** How server commands are stored: once per id, older updates of the same play list held back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkIotScheduleTest {
    /**
     * Taken from the manager after init, so every test shares the same database instance.
     */
    private ZkIoTDatabase db;

    @Before
    public void open() {
        ZkIoTDatabaseManager.initDataBase(RuntimeEnvironment.getApplication());
        db = ZkIoTDatabaseManager.getInstance().getDataBase();
    }

    /** The database stays open for the whole run: leave it empty for the next test. */
    @After
    public void clear() throws Exception {
        onPool(() -> {
            db.clearAllTables();
            return null;
        });
    }

    @Test
    public void storesEachCommandOnceAndHoldsBackAnOlderUpdateOfTheSamePlayList() throws Exception {
        String playList = "{\"play_lists\":[{\"play_num\":\"7\"}]}";
        onPool(() -> {
            // First p2: timestamp 2000, play list 7; this is the row the asserts expect to remain.
            ZkIotSchedule.getInstance().processingCommands("CMD_FROM_SERVER", command("p2", 2000, playList));
            // A repeat of id p2 with timestamp 3000 and play list 8; the asserts show that the
            // first p2 row is left unchanged.
            ZkIotSchedule.getInstance().processingCommands("CMD_FROM_SERVER", command("p2", 3000, "{\"play_lists\":[{\"play_num\":\"8\"}]}"));
            // p1, at 1000, is older than the stored p2 update of the same play list.
            ZkIotSchedule.getInstance().processingCommands("CMD_FROM_SERVER", command("p1", 1000, playList));
            // p4, at 4000, becomes the newest stored update of play list 7.
            ZkIotSchedule.getInstance().processingCommands("CMD_FROM_SERVER", command("p4", 4000, playList));
            // p3 arrives after p4, and its 3500 is lower than p4's 4000.
            ZkIotSchedule.getInstance().processingCommands("CMD_FROM_SERVER", command("p3", 3500, playList));
            return null;
        });
        ZkCmdExecute newer = onPool(() -> db.cmdExecuteDao().queryByID("p2"));
        // Flag 0 here, against 500 on p1 and p3, marks p2 as not limited.
        assertEquals(0, newer.getFlag());
        assertEquals(2000, newer.getCreateTime());
        // The limit id comes from the play_num of the first play list, "7".
        assertEquals("7", newer.getLimitId());
        // The queue holds the data object of the first p2, not the one with play list 8.
        assertEquals(playList, onPool(() -> db.cmdQueueDao().queryByID("p2").getContent()));
        // sent before the stored update of play list 7: kept, but marked limited
        assertEquals(500, (int) onPool(() -> db.cmdExecuteDao().queryByID("p1").getFlag()));
        // older than the newest stored update of play list 7 (p4), though newer than p1 and p2
        assertEquals(500, (int) onPool(() -> db.cmdExecuteDao().queryByID("p3").getFlag()));
    }

    @Test
    public void storesTheJobDocumentOfAnAcceptedJob() throws Exception {
        onPool(() -> {
            // The command sits under execution.jobDocument and uses the same fields as a server
            // command.
            ZkIotSchedule.getInstance().processingCommands("JOB_GET_ACCEPTED", "{\"execution\":{\"jobId\":\"j1\",\"jobDocument\":"
                    + "{\"cmd_id\":\"ota-1\",\"cmd_type\":\"ota.upgrade.firmware\",\"timestamp\":\"5\",\"priority\":\"1\",\"data\":{\"ver\":\"2\"}}}}");
            return null;
        });
        ZkCmdExecute job = onPool(() -> db.cmdExecuteDao().queryByID("ota-1"));
        assertNotNull(job);
        assertEquals("ota.upgrade.firmware", job.getFunctionId());
        // imme is 1 for this job, whose document carries priority "1".
        assertEquals(1, job.getImme());
        assertEquals("{\"ver\":\"2\"}", onPool(() -> db.cmdQueueDao().queryByID("ota-1").getContent()));
    }

    private static String command(String id, long time, String data) {
        // Type and priority are fixed, so only id, timestamp and data vary between the calls in
        // this test.
        return "{\"cmd_id\":\"" + id + "\",\"cmd_type\":\"data.update.playList\",\"timestamp\":\"" + time
                + "\",\"priority\":\"0\",\"data\":" + data + "}";
    }

    /** Room refuses the main thread, as on Android. */
    private static <T> T onPool(Callable<T> call) throws Exception {
        // A new executor for each call; shutting it down in finally frees the thread even when the
        // call throws.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            return pool.submit(call).get();
        } finally {
            pool.shutdown();
        }
    }
}
