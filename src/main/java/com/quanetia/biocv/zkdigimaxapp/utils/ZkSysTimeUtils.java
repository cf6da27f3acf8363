/*
 * Bridges Java to a native time-sync library. The static block loads the library before any native
 * method runs, and prepare and start events are forwarded to one static listener.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

/**
 * @Description: 时间同步工具
 */
public class ZkSysTimeUtils {

    private static OnTimeTickListener onTimeTickListener;

    static {
        System.loadLibrary("sys_time_sync");
    }

    //获取当前系统时间戳
    public static native long getCurrSysTs();

    //设置准备事件的时间戳
    public static native void setPrepareEventTs(long timestamp);

    //设置开始事件的时间戳
    public static native void setStartEventTs(long timestamp);

    public interface OnTimeTickListener {
        void onPrepareEvent(long time);

        void onStartEvent(long time);
    }

    /**
     * Only one listener is kept. A new call replaces it, and null removes it.
     */
    public static void setOnTimeTickListener(OnTimeTickListener listener) {
        onTimeTickListener = listener;
    }

    /**
     * Events are dropped when no listener is set.
     */
    private static void onPrepareEvent(long time) {
        if (onTimeTickListener != null) {
            onTimeTickListener.onPrepareEvent(time);
        }
    }

    private static void onStartEvent(long time) {
        if (onTimeTickListener != null) {
            onTimeTickListener.onStartEvent(time);
        }
    }
}
