/*
 * Default device adapter for BaseDevCmd. Most commands delegate to ZkDeviceCmdUtils, ZkDeviceUtil
 * or root shell calls, and timer switching is a no-op returning 0. It also runs PTP clock sync:
 * startCheckPtpLive loops on a pool thread, reads this device's multiscreen row, checks for ptp4l
 * and phc2sys processes with ps, and restarts both in the recorded role when they are missing or
 * the role changes. startSoftLive kills both daemons and turns NTP auto time back on. The static
 * RUNNING flag and lastRoleIsMaster are shared by every instance and subclass, so stop() on any
 * adapter ends the loop.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceCmdUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.install.SilentInstaller;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.edk.system.lib.utils.ZkShellUtils;

import it.sauronsoftware.cron4j.Scheduler;
import it.sauronsoftware.cron4j.Task;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

public class GenericDevCmd implements BaseDevCmd {
    /**
     * Each launch line ends with & so the root shell returns while the daemon keeps running.
     * preparePtpResource copies the ptp assets into the app data directory and marks ptp4l and
     * phc2sys executable at this path.
     */
    private static final String PTP4L_CMD_MASTER = "./data/data/com.quanetia.biocv.zkdigimaxapp/ptp4l -i eth0 -S --step_threshold 1 &";
    private static final String PTP4L_CMD_SLAVE = "./data/data/com.quanetia.biocv.zkdigimaxapp/phc2sys -s eth0 -w --step_threshold 1 &";
    private static final String PHC2SYS_CMD_MASTER = "./data/data/com.quanetia.biocv.zkdigimaxapp/phc2sys -s CLOCK_REALTIME -c eth0 -w --step_threshold 1 &";
    private static final String PHC2SYS_CMD_SLAVE = "./data/data/com.quanetia.biocv.zkdigimaxapp/ptp4l -i eth0 -S -s --step_threshold 1 &";
    /**
     * A nonzero exit from grep, meaning no matching process, is treated by checkPtpService as the
     * daemon being down.
     */
    private static final String PTP4L_CHECK_CMD = "ps -A | grep ptp4l";
    private static final String PHC2SYS_CHECK_CMD = "ps -A | grep phc2sys";
    /**
     * Run as one root batch before each restart; it creates the linuxptp directory and makes both
     * binaries executable.
     */
    private static final String[] PREPARE_CMD = new String[]{
            "mkdir -p /data/vendor/linuxptp",
            "chmod 0666 /data/vendor/linuxptp",
            "chmod 755 /data/data/com.quanetia.biocv.zkdigimaxapp/ptp4l",
            "chmod 755 /data/data/com.quanetia.biocv.zkdigimaxapp/phc2sys",
            "chown root:system /data/vendor/linuxptp"};

    /**
     * Codes returned by checkPtpService and passed to restartPtpService.
     */
    private static final int RESTART_NONE = 0;
    private static final int RESTART_PHC2SYS = 1;
    private static final int RESTART_ALL = 2;

    /**
     * "" means this loop has no PTP role running, "1" means master and "0" means slave. Being
     * static, the value survives across instances.
     */
    private static String lastRoleIsMaster = "";

    /**
     * Static and shared by all instances. startCheckPtpLive sets it back to true before it starts
     * a new loop, so polling can resume after stop().
     */
    private static final AtomicBoolean RUNNING = new AtomicBoolean(true);
    private static Scheduler scheduler = new Scheduler();
    private Task timeShutDownTask;

    public GenericDevCmd() {
    }

    @Override
    public void screenShot(String screenPath) {
        // Captures the screen as PNG to screenPath via a root shell.
        ZkShellUtils.execCommand("/system/bin/screencap -p " + screenPath, true);
    }

    @Override
    public void setAppAlive(Context context) {
    }

    /**
     * The generic device has no timer support; it reports success without doing anything.
     */
    @Override
    public int setTimerSwitch(Context context, String strOffTime, String strOnTime) {
        return 0;
    }

    @Override
    public int installSilent(Context context, String apkFilePath) {
        return new SilentInstaller().installSilent(context, apkFilePath);
    }

    @Override
    public void startPtpLive(Context context) {
        ZkLogUtils.d("DigiMax", "同步方案二----------不是A2------");
        startCheckPtpLive(context);
    }

    @Override
    public void startSoftLive() {
        ZkLogUtils.d("DigiMax", "同步方案一-------不是A2---------");
        // Runs off the caller's thread: kills any PTP daemons first, then re-enables network time.
        ZkThreadPoolManager.getInstance().execute(() -> {

            // 关闭ptp服务
            killAllPtpService();
            // adb shell settings put global auto_time 1 启用ntp同步
            enableNtpTimeSync(true);
        });
    }

    @Override
    public void TimingShutdown(Context context, String formatted) {
        ZkLogUtils.d("DigiMax", "turnOff:" + formatted);

        ZkDeviceCmdUtils.getInstance().devTimeShutDown(context, formatted, true);
    }


    @Override
    public void stop() {
        // Only clears the flag. The loop notices on its next check, which can come after a sleep
        // of up to 2 or 5 minutes.
        RUNNING.set(false);
    }

    private void startCheckPtpLive(Context context) {
        // Reset before submitting so an earlier stop() does not end the new loop. Calling this
        // twice starts two loops sharing the same flag.
        RUNNING.set(true);
        ZkThreadPoolManager.getInstance().execute(() -> {
            while (RUNNING.get()) {
                try {
                    // 获取数据库里的ptp同步信息
                    MultiscreenTable table = ZkMediaDatabaseManager.getInstance().getDataBase().multiscreenDao().queryByDeviceId(ZkDeviceUtil.getDeviceId());
                    ZkLogUtils.writeLog("DeviceLog", "startCheckPtpLive: " + table);

                    // With no row for this device, waits 5 s. If a role had been started, it tears
                    // PTP down and returns to NTP once, because lastRoleIsMaster becomes "".
                    if (table == null) {
                        Thread.sleep(5 * 1000L);

                        if (!"".equals(lastRoleIsMaster)) {
                            killAllPtpService(); // 清掉所有运行的pt4l和phc2sys程序
                            lastRoleIsMaster = "";
                            enableNtpTimeSync(true);
                        }

                        continue;
                    }

                    // 检查ptp服务状态
                    int needStartIndex = checkPtpService();
                    String role = table.getRole();
                    // The first pass with a row always restarts: lastRoleIsMaster is "", so a role
                    // of "1" differs and forces RESTART_ALL as master.
                    if (!lastRoleIsMaster.equals(role)) {
                        // 角色变化时全部重启
                        needStartIndex = RESTART_ALL;
                    }
                    if (needStartIndex != RESTART_NONE) {
                        // Only role "1" runs as master; any other value, including null, runs as
                        // slave.
                        restartPtpService(needStartIndex, "1".equals(role), context);
                    }

                    Thread.sleep(60 * 2 * 1000L);
                } catch (InterruptedException e) {
                    try {
                        Thread.sleep(60 * 5 * 1000L);
                    } catch (InterruptedException ex) {
                        ZkLogUtils.writeLog("DeviceLog", "InterruptedException: " + ex.getMessage());
                    }
                }
            }
        });
    }

    private int checkPtpService() {
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand(PTP4L_CHECK_CMD, true);
        // Any nonzero exit or stderr text counts as not running. A missing ptp4l returns
        // RESTART_ALL before phc2sys is checked.
        if (result.result != 0 || !"".equals(result.errorMsg)) {
            return RESTART_ALL;
        }
        result = ZkShellUtils.execCommand(PHC2SYS_CHECK_CMD, true);
        if (result.result != 0 || !"".equals(result.errorMsg)) {
            return RESTART_PHC2SYS;
        }
        return RESTART_NONE;
    }

    private void restartPtpService(int model, boolean master, Context context) {
        // 准备资源
        preparePtpResource(context);

        // A slave turns off Android automatic time so it does not also set the clock PTP is
        // steering. A master leaves the setting unchanged.
        if (!master) {
            enableNtpTimeSync(false);
        }
        // Recorded before the launches, so a launch that fails is retried only when
        // checkPtpService next finds the process missing.
        lastRoleIsMaster = master ? "1" : "0";

        // 任何需要重启的情况都重启ptp4l和phc2sys
        if (model != RESTART_NONE) {
            // 干掉之前的
            killAllPtpService(); // 清掉所有运行的pt4l和phc2sys程序
            try {
                Thread.sleep(20); // 延时确保进程关闭
            } catch (InterruptedException e) {
                ZkLogUtils.writeLog("ptpLog", "killAllPtpService over InterruptedException: " + e.getMessage());
                // Interruption here becomes a RuntimeException, which escapes the loop's catch and
                // stops polling.
                throw new RuntimeException(e);
            }

            ZkLogUtils.writeLog("ptpLog", "ready to restart: ptp4l");
            // 重启ptp4l
            ZkShellUtils.CommandResult result = ZkShellUtils.execCommand(master ? PTP4L_CMD_MASTER : PTP4L_CMD_SLAVE, true);
            ZkLogUtils.writeLog("ptpLog", "restart ptp4l: " + result.result + " | " + result.successMsg + " | " + result.errorMsg);

            try {
                // Pause between the two launches so the first daemon is up before the second
                // starts.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            ZkLogUtils.writeLog("ptpLog", "ready to restart: phc2sys");

            // 重启phc2sys
            result = ZkShellUtils.execCommand(master ? PHC2SYS_CMD_MASTER : PHC2SYS_CMD_SLAVE, true);
            ZkLogUtils.writeLog("ptpLog", "restart phc2sys: " + result.result + " | " + result.successMsg + " | " + result.errorMsg);
        } else {
            ZkLogUtils.writeLog("ptpLog", "restartPtpService: param invalid");
        }
    }

    private void preparePtpResource(Context context) {
        // Copies the "ptp" asset folder again on every restart; a failed permission batch is only
        // logged.
        ZkFileUtils.copyFilesFromAssets(context, "ptp", context.getApplicationInfo().dataDir);

        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand(PREPARE_CMD, true);
        if (result.result != 0) {
            ZkLogUtils.writeLog("DeviceLog", "preparePtpResource: " + result);
        }
    }

    private void killAllPtpService() {
        // pkill exits nonzero when nothing matched, so a "failed" log is expected when no daemon
        // was running.
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand(new String[]{"pkill -9 ptp4l", "pkill -9 phc2sys"}, true);

        if (result.result != 0) {
            ZkLogUtils.writeLog("DeviceLog", "killAllPtpService: operate failed, " + result.result + "," + result.errorMsg);
        } else {
            ZkLogUtils.writeLog("DeviceLog", "-------------------killAllPtpService: success----------------");
        }
    }

    private void enableNtpTimeSync(boolean enable) {
        // Writes the global auto_time setting through a root shell: 1 turns network time on, 0
        // turns it off.
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand("settings put global auto_time " + (enable ? 1 : 0), true);
        if (result.result != 0) {
            ZkLogUtils.writeLog("DeviceLog", "enableNtpTimeSync: operate failed, " + result.errorMsg);
        } else {
            ZkLogUtils.writeLog("DeviceLog", "enableNtpTimeSync: success");
        }
    }

    @Override
    public void shutdownDevNow(Context context) {
        ZkDeviceCmdUtils.getInstance().shutdownDev(context, true);
    }

    @Override
    public void reboot(Context context) {
        ZkDeviceCmdUtils.getInstance().reboot(context);
    }

    @Override
    public int setSysVolume(Context context, String volume) {
        return ZkDeviceCmdUtils.getInstance().setSysVolume(context, volume);
    }


    @Override
    public void removeShutDown(Context context) {
        ZkDeviceCmdUtils.getInstance().removeShutDown(context);
    }

    @Override
    public int setAdbSwitch(boolean isOpened) {
        return ZkDeviceCmdUtils.getInstance().setAdbSwitch(isOpened);
    }

    /**
     * @return int[] (year，month，day，hour，minute)
     */
    protected int[] getPowerCurTime(Calendar nCurTimeTemp, String strItemRes) {
        return getPowerTime(nCurTimeTemp, strItemRes);
    }

    private int[] getPowerTime(Calendar nCurTimeOrg, String strOnItem) {
        int year = nCurTimeOrg.get(Calendar.YEAR);
        // Calendar months start at 0, so January yields 1 here. For example, "7:05" gives {year,
        // month, day, 7, 5}.
        int month = nCurTimeOrg.get(Calendar.MONTH) + 1;
        int date = nCurTimeOrg.get(Calendar.DAY_OF_MONTH);
        int iHour = Integer.parseInt(strOnItem.substring(0, strOnItem.indexOf(":")));
        int iMinute = Integer.parseInt(strOnItem.substring(strOnItem.indexOf(":") + 1));

        return new int[]{year, month, date, iHour, iMinute};
    }

    /**
     * Minutes since midnight of an "H:mm" time, e.g. 450 for "7:30".
     */
    protected static int minuteOfDay(String time) {
        return Integer.parseInt(time.substring(0, time.indexOf(":"))) * 60 + Integer.parseInt(time.substring(time.indexOf(":") + 1));
    }

    @Override
    public int removeTimerSwitch(Context context, String strOffTime, String strOnTime) {

        return 0;
    }

    @Override
    public boolean setTimeZone(String id) {
        return ZkDeviceUtil.setSystemTimeZone(id);
    }


    @Override
    public boolean setSystemTime(Context context, long timeMillis) {
        return ZkDeviceUtil.setDeviceSystemTime(timeMillis);
    }


}
