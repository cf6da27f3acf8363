/*
 * Runs device commands through shell calls and a cron scheduler. The singleton owns one cron4j
 * Scheduler, created on the first daily-shutdown request, and the id of the one shutdown task it
 * holds. The two scheduling methods are synchronized so the scheduler and the id stay consistent.
 * Shell results are either logged or returned.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.VolumeUtils;
import com.quanetia.edk.system.lib.utils.ZkShellUtils;

import it.sauronsoftware.cron4j.Scheduler;

/**
 * description：通用设备命令（关机、重启、定时关机、音量、ADB开关），经shell执行<br>
 */
public class ZkDeviceCmdUtils {

    private static final ZkDeviceCmdUtils INSTANCE = new ZkDeviceCmdUtils();

    private Scheduler mScheduler;
    private String mShutDownTaskId;

    public static ZkDeviceCmdUtils getInstance() {
        return INSTANCE;
    }

    private ZkDeviceCmdUtils() {
    }

    /**
     * 立即关机
     *
     * @param isRoot 是否经su执行
     */
    public static void shutdownDev(Context context, boolean isRoot) {
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand("reboot -p", isRoot);
        ZkLogUtils.writeLog("DeviceLog", "shutdownDev ret:" + result.result + " " + result.errorMsg);
    }

    public void reboot(Context context) {
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand("reboot", true);
        ZkLogUtils.writeLog("DeviceLog", "reboot ret:" + result.result + " " + result.errorMsg);
    }

    /**
     * 每天在time（"HH:mm"）关机，替换之前的定时关机
     */
    public synchronized void devTimeShutDown(Context context, String time, boolean isRoot) {
        // Example: "22:05" gives hour 22 and minute 5, and the cron pattern "5 22 * * *" fires at
        // 22:05 every day. A time without ':' or with non-numeric parts throws here, before the
        // old task is removed.
        int hour = Integer.parseInt(time.substring(0, time.indexOf(":")).trim());
        int minute = Integer.parseInt(time.substring(time.indexOf(":") + 1).trim());
        removeShutDown(context);
        if (mScheduler == null) {
            mScheduler = new Scheduler();
            // Daemon, so the scheduler thread does not keep the process alive. It is created and
            // started once, then reused.
            mScheduler.setDaemon(true);
            mScheduler.start();
        }
        mShutDownTaskId = mScheduler.schedule(minute + " " + hour + " * * *", () -> shutdownDev(context, isRoot));
        ZkLogUtils.writeLog("DeviceLog", "devTimeShutDown at " + hour + ":" + minute);
    }

    /**
     * 取消定时关机
     */
    public synchronized void removeShutDown(Context context) {
        if (mScheduler != null && mShutDownTaskId != null) {
            mScheduler.deschedule(mShutDownTaskId);
        }
        // Cleared even when no scheduler exists, so the id never points at a task that was
        // descheduled.
        mShutDownTaskId = null;
    }

    /**
     * 设置媒体音量
     *
     * @return 0成功，-1音量无效
     */
    public int setSysVolume(Context context, String volume) {
        try {
            // A null, blank or non-numeric volume throws and is reported as -1.
            VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(volume.trim()), AudioManager.FLAG_PLAY_SOUND);
            return 0;
        } catch (Exception e) {
            ZkLogUtils.writeLog("DeviceLog", "setSysVolume error:" + volume);
            return -1;
        }
    }

    /**
     * 打开或关闭ADB调试
     *
     * @return shell命令的结果，0为成功
     */
    public int setAdbSwitch(boolean isOpen) {
        return ZkShellUtils.execCommand("settings put global adb_enabled " + (isOpen ? 1 : 0), true).result;
    }
}
