/*
 * Each test's Room work runs through onPool on one worker thread, and the test thread blocks for
 * the result; open gives ZkIoTDatabaseManager the Robolectric application before every test and
 * takes its database. queue writes a command the way the app does, as an execute row and a queue
 * row keyed by the same cmdId. The first test queues two commands and checks that the urgent one
 * is taken first and that flag 200 removes it. The second test checks that replies come out
 * ordered by createTime and that flag 200 moves on to the next one.
 */
package com.quanetia.edk.dms.service.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;
import com.quanetia.edk.dms.service.db.table.ZkCmdQueue;
import com.quanetia.edk.dms.service.db.table.ZkCmdSendQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** ZK_IOT.DB: commands from the server are queued, taken one at a time, and replies are sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkIoTDatabaseTest {
    /**
     * With a single worker, every database call in a test runs on the same thread, one after
     * another, in submission order.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private ZkIoTDatabase db;

    /** Room refuses the main thread here, as on the device. */
    private <T> T onPool(Callable<T> call) throws Exception {
        // get blocks until the callable ends; an exception or failed assertion inside it comes
        // back wrapped in an ExecutionException and fails the test.
        return pool.submit(call).get();
    }

    @Before
    public void open() {
        ZkIoTDatabaseManager.initDataBase(RuntimeEnvironment.getApplication());
        db = ZkIoTDatabaseManager.getInstance().getDataBase();
        // Fails here, before any test body, if the manager gave no database.
        assertNotNull(db);
    }

    /** As ZkIotSchedule.processingCommands stores a command. */
    private void queue(String cmdId, int imme, long createTime, String content) {
        ZkCmdExecute execute = new ZkCmdExecute();
        execute.setCmdId(cmdId);
        execute.setCreateTime(createTime);
        execute.setFunctionId("update.play.schedule");
        execute.setImme(imme);
        ZkCmdQueue queue = new ZkCmdQueue();
        queue.setCmdId(cmdId);
        queue.setContent(content);
        // Both rows are written in one Room transaction, so if either insert throws, neither row
        // stays and a cmdId never has only half of its rows.
        db.runInTransaction(() -> {
            db.cmdExecuteDao().insert(execute);
            db.cmdQueueDao().insert(queue);
        });
    }

    @Test
    public void queuesACommandAndTakesUrgentOnesFirst() throws Exception {
        // c1 is ordinary (imme 0) and older (createTime 100); c2 is urgent (imme 1) and newer
        // (200); taking c2 first shows that urgency outranks age.
        String[] taken = onPool(() -> {
            queue("c1", 0, 100L, "{\"n\":1}");
            queue("c2", 1, 200L, "{\"n\":2}");
            ZkCmdExecute urgent = db.cmdExecuteDao().queryUrgentCmd();
            String content = db.cmdQueueDao().queryByID(urgent.getCmdId()).getContent();
            // Once flag 200 is set on c2, the test expects queryExecuteCmd to give c1 and, at the
            // last assertion, no urgent command left.
            db.cmdExecuteDao().updateFlag(urgent.getCmdId(), 200);
            return new String[]{urgent.getCmdId(), content, db.cmdExecuteDao().queryExecuteCmd().getCmdId()};
        });

        assertEquals("c2", taken[0]);
        assertEquals("{\"n\":2}", taken[1]);
        assertEquals("c1", taken[2]);
        assertNull(onPool(() -> db.cmdExecuteDao().queryUrgentCmd()));
    }

    /** ZkPublishCmdScheduleTask sends the oldest waiting reply and marks it sent. */
    @Test
    public void sendsQueuedRepliesOldestFirst() throws Exception {
        ZkCmdSendQueue taken = onPool(() -> {
            // The replies are inserted newest first (d2 with createTime 2, then d1 with 1), so
            // getting d1 back shows ordering by createTime rather than by insertion.
            for (int i = 2; i >= 1; i--) {
                ZkCmdSendQueue reply = new ZkCmdSendQueue();
                reply.setDataID("d" + i);
                reply.setType(1);
                reply.setPayload("{}");
                reply.setCreateTime(i);
                db.cmdSendQueueDao().insert(reply);
            }
            ZkCmdSendQueue first = db.cmdSendQueueDao().queryLatestSendCommand();
            db.cmdSendQueueDao().updateFlag(first.getDataID(), 200);
            return first;
        });

        assertEquals("d1", taken.getDataID());
        assertEquals(1, taken.getType());
        // After d1's flag is set to 200, the same query is expected to skip it and return d2.
        assertEquals("d2", onPool(() -> db.cmdSendQueueDao().queryLatestSendCommand().getDataID()));
    }
}
