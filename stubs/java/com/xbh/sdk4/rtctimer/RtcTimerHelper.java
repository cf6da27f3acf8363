package com.xbh.sdk4.rtctimer;

import com.xbh.sdk4.client.UserAPI;

/**
 * Stand-in for the XBH SDK's RTC timer: keeps the dated power-on and power-off times (year, month,
 * day, hour, minute, enabled). Fails while the SDK is not initialised.
 */
public class RtcTimerHelper {
    private static int[] powerOnTime;
    private static int[] powerOffTime;

    private static int[] entry(int year, int month, int day, int hour, int minute, boolean enable) {
        return new int[]{year, month, day, hour, minute, enable ? 1 : 0};
    }

    public boolean cleanPowerOnOffWithDateData() {
        if (!UserAPI.getInstance().isInitialized()) {
            return false;
        }
        synchronized (RtcTimerHelper.class) {
            powerOnTime = null;
            powerOffTime = null;
        }
        return true;
    }

    public boolean setPowerOnTime(int year, int month, int day, int hour, int minute, boolean enable) {
        if (!UserAPI.getInstance().isInitialized()) {
            return false;
        }
        synchronized (RtcTimerHelper.class) {
            powerOnTime = entry(year, month, day, hour, minute, enable);
        }
        return true;
    }

    public boolean setPowerOffTime(int year, int month, int day, int hour, int minute, boolean enable) {
        if (!UserAPI.getInstance().isInitialized()) {
            return false;
        }
        synchronized (RtcTimerHelper.class) {
            powerOffTime = entry(year, month, day, hour, minute, enable);
        }
        return true;
    }

    /** The stand-in's state: {y, M, d, h, m, enabled} of power on, or null. */
    public static synchronized int[] getPowerOnTime() {
        return powerOnTime;
    }

    /** The stand-in's state: {y, M, d, h, m, enabled} of power off, or null. */
    public static synchronized int[] getPowerOffTime() {
        return powerOffTime;
    }
}
