package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;

/**
 * Per-model device command set. Each hardware variant implements these with shell commands,
 * broadcasts or vendor APIs.
 */
public interface BaseDevCmd {
    /**
     * shutdown
     *
     * @param context context
     */
    void shutdownDevNow(Context context);

    /**
     * Timing shutdown
     *
     * @param context context
     */
    void TimingShutdown(Context context,String turnOff);
    /**
     * remove shutdown
     *
     * @param context context
     */
    void removeShutDown(Context context);
    /**
     * Set Sys Volume
     *
     * @param context context
     */
    int setSysVolume(Context context , String volume);
    /**
     * reboot
     *
     * @param context context
     */
    void reboot(Context context);

    /**
     * screen shot
     *
     * @param strPngPath target image path
     */
    void screenShot(String strPngPath);

    /**
     * install silent
     *
     * @param context context
     */
    int installSilent(Context context, String strApkPath);

    /**
     * 看门狗配置
     *
     * @param context
     */
    void setAppAlive(Context context);

    /**
     * ptp
     *
     * @param context
     */
    void startPtpLive(Context context);

    /**
     * Time sync without PTP. On A2 this turns PTP off and NTP auto time on.
     */
    void startSoftLive();

    /**
     * Ends the A2 PTP polling loop. On A2 this cannot be undone.
     */
    void stop();

    /**
     * Set system timezone
     *
     * @param strTimeZoneId id
     */
    boolean setTimeZone(String strTimeZoneId);

    /**
     * Set system time
     *
     * @return result
     */
    boolean setSystemTime(Context context, long lTimeStamp);

    /**
     * Set timer switch
     */
    int setTimerSwitch(Context context, String strStartTime, String strEndTime);

    /**
     * remove timer switch
     */
    int removeTimerSwitch(Context context, String strStartTime, String strEndTime);

    /**
     * ADB开关
     * */
    int setAdbSwitch(boolean isOpen);
}
