package com.quanetia.biocv.zkdigimaxapp.utils.thread;

import com.quanetia.edk.dms.file.ZKThreadFactory;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Standard usage method of thread pool
 */
public class ZkThreadPoolManager {

    private final ScheduledThreadPoolExecutor executor;
    private final static ZkThreadPoolManager INSTANCE = new ZkThreadPoolManager();

    public static ZkThreadPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * Create thread pool
     */
    private ZkThreadPoolManager() {
        // The core size is twice the CPU count plus one, so 4 cores give 9 threads. A
        // ScheduledThreadPoolExecutor keeps this fixed size with an unbounded queue, so extra
        // tasks wait instead of being rejected.
        int cpu_count = Runtime.getRuntime().availableProcessors();
        int pool_size = (cpu_count * 2) + 1;
        executor = new ScheduledThreadPoolExecutor(pool_size,new ZKThreadFactory());
    }

    /**
     * Submit tasks to be executed
     * @param task tasks
     */
    public Future<?> submit(Runnable task){
        // A null task is ignored and returns null instead of throwing, so callers must handle a
        // null future.
        if (task == null) return null;
        return executor.submit(task);
    }

    /**
     * Cancel Task
     * @param task
     */
    public void cancel(Future<?> task){
        if (task == null) return;
        // cancel(true) interrupts a running task. A task that ignores interrupts keeps running.
        task.cancel(true);
    }


    /**
     * Submit tasks to the thread pool
     * @param runnable
     */
    public void execute(Runnable runnable){
        if (runnable == null) return;
        executor.execute(runnable);
    }

    /**
     * Remove task from thread pool (only if it has not started yet)
     * @param runnable
     */
    public boolean remove(Runnable runnable){
        if (runnable == null) return false;
        return executor.remove(runnable);
    }

    /**
     * Shut down the thread pool
     */
    public void shutdown(){
        if (executor == null) return;
        // After shutdown, later submit, execute and schedule calls throw
        // RejectedExecutionException. The shared instance cannot be restarted.
        executor.shutdown();
    }


    /**
     * Scheduled task add delay
     * @param command of task
     * @param initialDelay Delay time
     * @param delay period between executions
     * @param timeUnit
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command,
                                                  long initialDelay,
                                                  long delay,
                                                  TimeUnit timeUnit){
        if (executor == null) return null;
        // If one run throws, all later runs are suppressed. A run that takes longer than the
        // period delays the next one instead of overlapping it.
        return executor.scheduleAtFixedRate(command,initialDelay,delay,timeUnit);
    }

    /**
     * schedule delay job
     * @param command
     * @param initialDelay Delay time
     * @param timeUnit
     */
    public ScheduledFuture<?> schedule(Runnable command,
                                       long initialDelay,
                                       TimeUnit timeUnit){
        if (executor == null) return null;
        return executor.schedule(command,initialDelay,timeUnit);
    }

    /**
     * A null future is ignored. A running task is interrupted.
     */
    public void finishFuture(ScheduledFuture<?> scheduledFuture){
        if (scheduledFuture != null){
            scheduledFuture.cancel(true);
        }
    }
}
