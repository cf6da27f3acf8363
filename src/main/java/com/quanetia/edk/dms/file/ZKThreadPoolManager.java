/*
 * Holds one process-wide scheduled thread pool, created when the class loads, and wraps it with
 * calls to run, submit, schedule, cancel and shut it down. Null tasks and futures are ignored
 * rather than passed to the executor. Because the instance is a single static one, shutdown stops
 * the pool for every caller for the rest of the process.
 */
package com.quanetia.edk.dms.file;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unused")
public class ZKThreadPoolManager {

    private static final ZKThreadPoolManager mInstance = new ZKThreadPoolManager();

    public static ZKThreadPoolManager getInstance() {
        return mInstance;
    }

    private final ScheduledThreadPoolExecutor executor;

    private ZKThreadPoolManager() {
        // The core pool size is twice the processor count plus one, so 4 cores give 9 threads.
        int tps = Runtime.getRuntime().availableProcessors() * 2 + 1;
        executor = new ScheduledThreadPoolExecutor(tps, new ZKThreadFactory());
    }

    /**
     * 有些异步任务需要返回值，这里返回一个Future实例，获取返回值使用Future.get()办法，会阻塞线程直到任务返回结果
     *
     * @param task 加入到线程池的线程
     * @return 执行task的一个Future实例
     */
    public Future submit(Runnable task) {
        if (task == null) {
            return null;
        }
        return this.executor.submit(task);
    }

    /**
     * 立即取消任务
     *
     * @param task 传入的任务
     */
    public void cancel(Future task) {
        if (task == null) {
            return;
        }
        // Passing true interrupts the task if it is running; a task that has not started will
        // never run.
        task.cancel(true);
    }

    /**
     * 线程池提交线程
     *
     * @param runnable 加入到线程池的线程
     */
    public void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        this.executor.execute(runnable);
    }

    /**
     * 移除线程池的线程
     *
     * @param runnable 加入到线程池的线程
     */
    public boolean remove(Runnable runnable) {
        if (runnable == null) {
            return false;
        }
        return this.executor.remove(runnable);
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        if (executor == null) return;
        // After this call, new tasks given to execute, submit or schedule are rejected with
        // RejectedExecutionException.
        executor.shutdown();
    }

    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        if (executor == null) return null;
        // Runs never overlap; if one run throws, all later runs are suppressed.
        return executor.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        if (executor == null) return null;
        return executor.schedule(command, delay, unit);
    }

    public void finishFuture(ScheduledFuture future) {
         if (null != future){
             future.cancel(true);
         }
    }

}
