package com.quanetia.biocv.lib_common.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.quanetia.edk.dms.file.ZKThreadPoolManager;

public final class ThreadManager {
    private static final String TAG = "ThreadManager";

    public static final HandlerThread HANDLER_THREAD = new HandlerThread("Thread BackGround");

    public static final Handler BACKGROUND_HANDLER;

    public static final Handler MAIN_HANDLER;

    private ThreadManager() {
    }

    static {
        // The thread is started before getLooper(), which blocks until the background looper is
        // ready.
        HANDLER_THREAD.start();
        BACKGROUND_HANDLER = new Handler(HANDLER_THREAD.getLooper());
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    /**
     * With no delay on the main thread, the task runs inline at once. Otherwise it is posted to
     * the main looper.
     */
    public static void runOnMainThread(BaseTask runnable, long delay) {
        if (delay > 0L) {
            MAIN_HANDLER.postDelayed(runnable, delay);
        } else if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }

    }

    public static void runOnIOThread(BaseTask runnable) {
        ZKThreadPoolManager.getInstance().execute(runnable);
    }

    /**
     * Only main-thread callers are handed to the thread pool. Any other caller runs the task
     * synchronously on its own thread.
     */
    public static void runOnCalThread(BaseTask runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ZKThreadPoolManager.getInstance().execute(runnable);
        } else {
            runnable.run();
        }
    }

    public static void runOnBackgroundThread(BaseTask runnable, long delay) {
        // This only logs, and the task is still posted. A handler whose looper has quit returns
        // false from post, and the task never runs.
        if (HANDLER_THREAD.isInterrupted() || !HANDLER_THREAD.isAlive()) {
            Log.e(TAG, "runOnBackgroundThread: backgroundThread isInterrupted:" + HANDLER_THREAD.isInterrupted()
                    + ", isAlive:" + HANDLER_THREAD.isAlive());
        }

        if (delay > 0L) {
            BACKGROUND_HANDLER.postDelayed(runnable, delay);
        } else {
            BACKGROUND_HANDLER.post(runnable);
        }

    }

    /**
     * Clears pending posts on both handlers and removes the task from the thread pool if it has
     * not started. It then interrupts the thread if the task is already running.
     */
    public static void removeTask(BaseTask runnable) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.removeCallbacks(runnable);
        BACKGROUND_HANDLER.removeCallbacks(runnable);
        ZKThreadPoolManager.getInstance().remove(runnable);
        runnable.stop();
    }
}
