/*
 * Runnable base that records the thread running it so stop() can interrupt that thread; subclasses
 * must call super.run() first for stop() to reach them.
 */
package com.quanetia.biocv.lib_common.thread;

/**
 * 包装Runnable,可以停止Runnable运行
 */
public abstract class BaseTask implements Runnable{
    private Thread mThread;

    @Override
    public void run() {
        mThread = Thread.currentThread();
    }

    public void stop(){
        if(mThread != null && !mThread.isInterrupted()){
            mThread.interrupt();
        }
    }
}
