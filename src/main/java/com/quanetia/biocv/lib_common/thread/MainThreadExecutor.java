/*
 * Lazily created singleton Executor that posts each Runnable to the main looper's queue, either at
 * once or after a delay, and can cancel queued posts.
 */
package com.quanetia.biocv.lib_common.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private final Handler handler;
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile MainThreadExecutor sInstance;

    private MainThreadExecutor() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadExecutor getInstance() {
        if (sInstance == null) {
            synchronized (MainThreadExecutor.class) {
                if (sInstance == null) {
                    sInstance = new MainThreadExecutor();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    /**
     * 延时执行
     *
     * @param command
     * @param time
     */
    public void executeDelay(Runnable command, long time) {
        handler.postDelayed(command, time);
    }

    /**
     * A null command clears every pending callback and message on this handler, not just one task;
     * a task that is already running is not stopped.
     */
    public void remove(Runnable command) {
        if (command != null) {
            handler.removeCallbacks(command);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
