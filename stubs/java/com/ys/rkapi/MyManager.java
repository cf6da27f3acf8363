package com.ys.rkapi;

import android.content.Context;

/**
 * Stand-in for the YS Rockchip boards' system manager: keeps the weekly power on/off schedule and
 * the board clock set through it.
 */
public class MyManager {
    private static MyManager instance;

    private int[] powerOnTime;
    private int[] powerOffTime;
    private int[] weekdays;
    private int[] time;

    private MyManager() {
    }

    public static synchronized MyManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyManager();
        }
        return instance;
    }

    public synchronized boolean clearPowerOnOffTime() {
        powerOnTime = null;
        powerOffTime = null;
        weekdays = null;
        return true;
    }

    /**
     * @param timeOn   {hour, minute}
     * @param timeOff  {hour, minute}
     * @param weekdays seven flags, Monday first; 1 = on that day
     */
    public synchronized void setPowerOnOffWithWeekly(int[] timeOn, int[] timeOff, int[] weekdays) {
        this.powerOnTime = timeOn.clone();
        this.powerOffTime = timeOff.clone();
        this.weekdays = weekdays.clone();
    }

    public synchronized void setTime(int year, int month, int day, int hour, int minute, int second) {
        time = new int[]{year, month, day, hour, minute, second};
    }

    /** The stand-in's state: {hour, minute} of power on, or null when cleared. */
    public synchronized int[] getPowerOnTime() {
        return powerOnTime;
    }

    /** The stand-in's state: {hour, minute} of power off, or null when cleared. */
    public synchronized int[] getPowerOffTime() {
        return powerOffTime;
    }

    public synchronized int[] getWeekdays() {
        return weekdays;
    }

    /** The stand-in's state: the board clock last set, {y, M, d, h, m, s}. */
    public synchronized int[] getTime() {
        return time;
    }
}
