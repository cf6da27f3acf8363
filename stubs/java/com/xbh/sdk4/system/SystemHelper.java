package com.xbh.sdk4.system;

import com.xbh.sdk4.client.UserAPI;

/**
 * Stand-in for the XBH SDK's system helper: keeps the board clock set through it (month from 0).
 * Fails while the SDK is not initialised.
 */
public class SystemHelper {
    private static int[] time;

    public boolean setTime(int year, int month, int day, int hour, int minute, int second) {
        if (!UserAPI.getInstance().isInitialized()) {
            return false;
        }
        synchronized (SystemHelper.class) {
            time = new int[]{year, month, day, hour, minute, second};
        }
        return true;
    }

    /** The stand-in's state: the board clock last set, {y, M (0-11), d, h, m, s}. */
    public static synchronized int[] getTime() {
        return time;
    }
}
