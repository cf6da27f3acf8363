/*
 * Registers a listener on ZkSysTimeUtils, sets prepare and start times ahead of the board clock,
 * and queues each callback as text. The setters run on new threads because the test expects each
 * call to wait until its time. The queue hands events to the test thread with a timeout. A second
 * test sets a far-off time and then zero, expecting the wait to end with no event.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The board clock (libsys_time_sync) calls the prepare and start events back at the times set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkSysTimeUtilsTest {
    /**
     * Callbacks arrive on other threads, hence a thread-safe queue. Polling with a timeout keeps a
     * missing event from hanging the test.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @After
    public void clear() {
        // Removes the listener, so a call still pending from this test has nobody to report to.
        ZkSysTimeUtils.setOnTimeTickListener(null);
    }

    private void listen() {
        ZkSysTimeUtils.setOnTimeTickListener(new ZkSysTimeUtils.OnTimeTickListener() {
            @Override
            public void onPrepareEvent(long time) {
                // Records the clock at callback time, so the test can check that the event did not
                // arrive early.
                events.add("prepare " + time + " at " + ZkSysTimeUtils.getCurrSysTs());
            }

            @Override
            public void onStartEvent(long time) {
                events.add("start " + time);
            }
        });
    }

    @Test
    public void eventsComeBackAtTheirTime() throws InterruptedException {
        listen();
        // The offset 50,000,000 is in the clock's own units; the test expects that interval to
        // pass well within the 5 s poll.
        long prepareAt = ZkSysTimeUtils.getCurrSysTs() + 50_000_000L;
        new Thread(() -> ZkSysTimeUtils.setPrepareEventTs(prepareAt)).start();
        String[] prepare = events.poll(5, TimeUnit.SECONDS).split(" ");
        assertEquals(String.valueOf(prepareAt), prepare[1]);
        // In "prepare T at NOW", field 3 is the clock reading at callback time, which must not be
        // earlier than the requested time.
        assertTrue(Long.parseLong(prepare[3]) >= prepareAt);

        long startAt = ZkSysTimeUtils.getCurrSysTs() + 10_000_000L;
        new Thread(() -> ZkSysTimeUtils.setStartEventTs(startAt)).start();
        assertEquals("start " + startAt, events.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void zeroCancelsTheWaitingEvent() throws InterruptedException {
        listen();
        long prepareAt = ZkSysTimeUtils.getCurrSysTs() + 300_000_000L;
        Thread waiting = new Thread(() -> ZkSysTimeUtils.setPrepareEventTs(prepareAt));
        waiting.start();
        Thread.sleep(50);
        // Called on the test thread while the other thread is waiting. The 50 ms sleep above gives
        // that thread time to reach its wait first.
        ZkSysTimeUtils.setPrepareEventTs(0);
        waiting.join(2000);
        // No event within 400 ms means the cancelled prepare was never delivered.
        assertEquals(null, events.poll(400, TimeUnit.MILLISECONDS));
    }
}
