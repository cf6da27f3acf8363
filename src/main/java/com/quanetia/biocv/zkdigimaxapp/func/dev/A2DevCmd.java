/*
 * Carries out device commands on A2 hardware, mostly as shell commands (devtool, setprop, getprop,
 * reboot) and otherwise through ZkDeviceCmdUtils, QuaneTiaManager or ZkDeviceUtil. Clock syncing
 * uses three helpers: startA2MasterPtpCmd and startA2SlavePtpCmd set the linuxptp master and slave
 * properties, and enableNtpA2TimeSync switches Android's auto_time. startPtpLive runs these
 * helpers in a pool-thread loop that follows this device's multiscreen role, while startSoftLive
 * applies the standalone setting once. stop() clears the static RUNNING flag, which ends that
 * loop.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceCmdUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.edk.system.lib.utils.ZkShellUtils;
import com.quanetia.edk.system.lib.utils.ZkShellUtils.CommandResult;
import com.quanetia.zim200.device.QuaneTiaManager;

import it.sauronsoftware.cron4j.Scheduler;
import it.sauronsoftware.cron4j.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public class A2DevCmd implements BaseDevCmd {
    /**
     * Static, so it is shared by all instances. startA2PtpLive sets it back to true before it
     * starts a new loop, so PTP polling can resume after stop().
     */
    private static final AtomicBoolean RUNNING = new AtomicBoolean(true);
    private static Scheduler scheduler = new Scheduler();
    private Task timeShutDownTask;

    /**
     * Installs through devtool's pm command and returns the shell result code; setAppAlive in this
     * class treats 0 as success.
     */
    @Override
    public int installSilent(Context context, String strApkPath) {
        //静默安装
        return ZkShellUtils.execCommand("devtool -g pm " + strApkPath, false).result;
    }

    /**
     * Any exception from the shell call is printed and swallowed, so callers get no sign of
     * failure.
     */
    @Override
    public void screenShot(String strPngPath) {
        try {
            String strCommand = "devtool -g screencap " + strPngPath;
            ZkShellUtils.execCommand(strCommand, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPtpLive(Context context) {
        ZkLogUtils.d("DigiMax", "同步方案二----------A2------");
        startA2PtpLive();
    }

    /**
     * One pass on a pool thread. The master call clears both PTP properties if either is on, so
     * the slave call after it finds both false and writes nothing. Network time is then turned on.
     */
    @Override
    public void startSoftLive() {
        ZkLogUtils.d("DigiMax", "同步方案一-------A2---------");
        ZkThreadPoolManager.getInstance().execute(() -> {
            startA2MasterPtpCmd(false);
            startA2SlavePtpCmd(false);
            enableNtpA2TimeSync(true);
        });
    }

    /**
     * Only clears the flag; the loop sees it at the top of its next pass, which can be up to 60
     * seconds later, or five minutes after an interrupt.
     */
    @Override
    public void stop() {
        RUNNING.set(false);
    }

    @Override
    public void setAppAlive(Context context) {
        String cmd = "setprop persist.vendor.alive true";
        CommandResult commandResult = ZkShellUtils.execCommand(new String[]{cmd}, false);
        if (commandResult.result != 0) {
            ZkLogUtils.writeLog("DeviceLog", "setAppAlive: operate failed, " + commandResult.errorMsg);
        } else {
            ZkLogUtils.writeLog("DeviceLog", "setAppAlive: success");
        }
    }

    private void startA2PtpLive() {
        // Each call submits a new loop, so calling again without stop() runs two loops against the
        // same properties, and a stop() followed by a new start before the old loop wakes lets the
        // old loop carry on too.
        RUNNING.set(true);
        ZkThreadPoolManager.getInstance().execute(() -> {
            while (RUNNING.get()) {
                MultiscreenTable multiscreenTable;
                try {
                    // The multiscreen row is read again on every pass, so a role change in the
                    // database takes effect within one sleep; a runtime exception thrown here is
                    // not caught and ends the loop's task.
                    multiscreenTable = ZkMediaDatabaseManager.getInstance().getDataBase().multiscreenDao().queryByDeviceId(ZkDeviceUtil.getDeviceId());
                    ZkLogUtils.writeLog("DeviceLog", "startCheckPtpLive: " + multiscreenTable);
                    if (multiscreenTable != null) {
                        //多屏有联屏
                        ZkLogUtils.writeLog("DigiMax", "startA2PtpLive 有联屏: " + multiscreenTable);
                        String role = multiscreenTable.getRole();
                        // Role "1" makes this device the PTP master; any other value, including
                        // null, makes it a slave.
                        if ("1".equals(role)) {
                            startA2MasterPtpCmd(true);
                        } else {
                            startA2SlavePtpCmd(true);
                        }
                        // True only for the master, so only the master keeps taking network time,
                        // while a slave turns auto_time off.
                        enableNtpA2TimeSync("1".equals(role));
                        // A joined screen is rechecked every 60 seconds, a standalone device every
                        // 30.
                        Thread.sleep(60 * 1000);
                    } else {
                        ZkLogUtils.writeLog("DigiMax", "startA2PtpLive 无联屏: null");
                        //无联屏
                        startA2MasterPtpCmd(false);
                        startA2SlavePtpCmd(false);
                        enableNtpA2TimeSync(true);
                        Thread.sleep(30 * 1000);
                    }
                } catch (InterruptedException e) {
                    try {
                        // On interrupt the loop waits five minutes and then goes on while RUNNING
                        // is still true; a second interrupt during that wait is only logged.
                        Thread.sleep(5 * 60 * 1000);
                    } catch (InterruptedException ex) {
                        ZkLogUtils.writeLog("DeviceLog", "InterruptedException: " + ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * With flag true this makes the device master (master true, slave false); with flag false it
     * clears both. Both properties are read first, so nothing is written when they already match:
     * for false, a write happens only if either reads exactly "true"; for true, only if master
     * does not. If the master property cannot be read, the call only logs.
     */
    private void startA2MasterPtpCmd(boolean flag) {
        String[] cmds = {"setprop persist.vendor.linuxptp.master " + flag,
                "setprop persist.vendor.linuxptp.slave false",
        };
        CommandResult commandResultMasterStatus = ZkShellUtils.execCommand("getprop persist.vendor.linuxptp.master ", false);
        CommandResult commandResultSlaveStatus =ZkShellUtils.execCommand("getprop persist.vendor.linuxptp.slave ", false);
        if (commandResultMasterStatus.result != 0){
            ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: operate failed, " + commandResultMasterStatus.errorMsg);
        }else {
            if (!flag){
                if (commandResultMasterStatus.successMsg.equals("true") || commandResultSlaveStatus.successMsg.equals("true")) {
                    CommandResult commandResult = ZkShellUtils.execCommand(cmds, false);
                    if (commandResult.result != 0) {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: operate failed, " + commandResult.errorMsg);
                    } else {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: success");
                    }
                }
            }else {
                if (!commandResultMasterStatus.successMsg.equals("true")) {
                    CommandResult commandResult = ZkShellUtils.execCommand(cmds, false);
                    if (commandResult.result != 0) {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: operate failed, " + commandResult.errorMsg);
                    } else {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: success");
                    }
                }
            }
        }
    }
    /**
     * Mirror of the master call: flag true writes master false and slave true unless slave already
     * reads "true", and flag false clears both if either is set.
     */
    private void startA2SlavePtpCmd(boolean flag) {

        String[] cmds = {
                "setprop persist.vendor.linuxptp.master false",
                "setprop persist.vendor.linuxptp.slave " + flag
        };
        CommandResult commandResultMasterStatus = ZkShellUtils.execCommand("getprop persist.vendor.linuxptp.master ", false);
        CommandResult commandResultSlaveStatus =ZkShellUtils.execCommand("getprop persist.vendor.linuxptp.slave ", false);
        if (commandResultMasterStatus.result != 0){
            ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: operate failed, " + commandResultMasterStatus.errorMsg);
        }else {
            if (!flag){
                if (commandResultMasterStatus.successMsg.equals("true") || commandResultSlaveStatus.successMsg.equals("true")) {
                    CommandResult commandResult = ZkShellUtils.execCommand(cmds, false);
                    if (commandResult.result != 0) {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: operate failed, " + commandResult.errorMsg);
                    } else {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: success");
                    }
                }
            }else {
                if (!commandResultSlaveStatus.successMsg.equals("true")) {
                    CommandResult commandResult = ZkShellUtils.execCommand(cmds, false);
                    if (commandResult.result != 0) {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: operate failed, " + commandResult.errorMsg);
                    } else {
                        ZkLogUtils.writeLog("DeviceLog", "startA2PtpCmd: success");
                    }
                }
            }
        }
    }

    private void enableNtpA2TimeSync(boolean enable) {
        // For example, enable true runs devtool -g settings 'put global auto_time 1'; the single
        // quotes keep the put command together as one argument.
        String cmd = "devtool -g settings 'put global auto_time " + (enable ? "1" : "0") + "'";
        CommandResult commandResult = ZkShellUtils.execCommand(cmd, false);
        if (commandResult.result != 0) {
            ZkLogUtils.writeLog("DeviceLog", "enableNtpTimeSync: operate failed, " + commandResult.errorMsg);
        } else {
            ZkLogUtils.writeLog("DeviceLog", "enableNtpTimeSync: success");
        }
    }

    @Override
    public void reboot(Context context) {
        // Exceptions are printed and dropped, so the caller is not told if the reboot command
        // failed.
        try {
            ZkShellUtils.execCommand("reboot", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shutdownDevNow(Context context) {
        ZkDeviceCmdUtils.getInstance();
        ZkDeviceCmdUtils.shutdownDev(context, false);
    }

    @Override
    public void TimingShutdown(Context context,String time) {
        ZkLogUtils.writeLog("DeviceLog","turnOff:"+time);
        // Passes false as the last argument, where the T972 class passes true to the same call.
        ZkDeviceCmdUtils.getInstance().devTimeShutDown(context,time , false);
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
    public int setAdbSwitch(boolean isOpen) {
        ZkDeviceCmdUtils zkDeviceCmdUtils = ZkDeviceCmdUtils.getInstance();
        return zkDeviceCmdUtils.setAdbSwitch(isOpen);
    }

    @Override
    public boolean setTimeZone(String strTimeZoneId) {
        // Returns true whenever QuaneTiaManager raises no exception and false on any exception; it
        // uses the application context because no context is passed in.
        try {
            QuaneTiaManager quaneTiaManager = new QuaneTiaManager(ZkCloudMediaApp.getContext());
            quaneTiaManager.setSystemTimeZone(strTimeZoneId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setSystemTime(Context context, long lTimeStamp) {
        return ZkDeviceUtil.setDeviceSystemTime(lTimeStamp);
    }

    /**
     * Timer switching is not done on this device: both timer methods change nothing and return -1.
     */
    @Override
    public int removeTimerSwitch(Context context, String turnOff, String turnOn) {
        return -1;
    }

    @Override
    public int setTimerSwitch(Context context, String turnOff, String turnOn) {
        return -1;
    }
}
