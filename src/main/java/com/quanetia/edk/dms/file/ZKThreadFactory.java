/*
 * A ThreadFactory for executors that gives threads names like zk-pool-2-thread-5. Each factory
 * takes the next pool number once, then numbers its own threads from 1.
 */
package com.quanetia.edk.dms.file;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池的线程工厂：带序号的线程名，后台线程
 */
public class ZKThreadFactory implements ThreadFactory {

    /**
     * Shared by all factories, so two executors built in turn get pools 1 and 2 even if their
     * threads are made in parallel.
     */
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    private final AtomicInteger mThreadNumber = new AtomicInteger(1);
    private final String mNamePrefix;

    public ZKThreadFactory() {
        mNamePrefix = "zk-pool-" + POOL_NUMBER.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, mNamePrefix + mThreadNumber.getAndIncrement());
        // Daemon threads do not keep the JVM alive, so work still queued can be abandoned when the
        // process exits.
        thread.setDaemon(true);
        return thread;
    }
}
