/*
 * Controls a T972 bar screen partly by broadcast intents and partly through ZkDeviceCmdUtils. The
 * intents cover the watchdog, reboot, immediate shutdown, scheduled power on and off, and setting
 * the clock; ZkDeviceCmdUtils handles timed shutdown, volume and cancelling a shutdown. Silent
 * install and screenshots are not done here: installSilent returns 0 and screenShot returns at
 * once. The PTP and soft-sync methods are empty. Power schedules take "HH:mm" strings dated
 * against the current time.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;
import android.content.Intent;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceCmdUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;

import it.sauronsoftware.cron4j.Scheduler;
import it.sauronsoftware.cron4j.Task;

import java.util.Calendar;

public class BarScreenOrangeTechT972Dev extends GenericDevCmd {
    private static Scheduler scheduler = new Scheduler();
    private Task timeShutDownTask;

    @Override
    public int installSilent(Context context, String strApkPath) {
        // Returns 0 without installing anything.
        return 0;
    }

    @Override
    public void screenShot(String strPngPath) {
        return;
    }

    @Override
    public void setAppAlive(Context context) {
        // Unlike the other bar screen class, this uses the android.intent.action.APPMONITOR action
        // and sets self_starting true.
        Intent appMonitorIntent = new Intent("android.intent.action.APPMONITOR");
        appMonitorIntent.putExtra("package_name","com.quanetia.biocv.zkdigimaxapp");
        //开机自启动
        appMonitorIntent.putExtra("self_starting", true);
        appMonitorIntent.putExtra("period", 60);
        context.sendBroadcast(appMonitorIntent);

    }

    @Override
    public void startPtpLive(Context context) {
    }

    @Override
    public void startSoftLive() {

    }

    @Override
    public void reboot(Context context) {
        Intent intent = new Intent("android.intent.action.reboot");
        context.sendBroadcast(intent);
    }

    @Override
    public void stop() {
    }

    @Override
    public void shutdownDevNow(Context context) {
        Intent intent = new Intent("android.intent.action.shutdown");
        context.sendBroadcast(intent);
    }

    @Override
    public void TimingShutdown(Context context,String time) {
        // Passes true as the last argument, where A2DevCmd passes false.
        ZkDeviceCmdUtils.getInstance().devTimeShutDown(context,time , true);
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
    public int setTimerSwitch(Context context, String turnOff, String turnOn) {
        setPowerOnOff(context, turnOff, turnOn,true);
        return 0;
    }

    @Override
    public int removeTimerSwitch(Context context, String turnOff, String turnOn) {
        setPowerOnOff(context, turnOff, turnOn,false);
        return 0;
    }

    /**
     * Off is today unless that minute has already been reached, in which case it is tomorrow. On
     * is the off date, plus one day when turnOn <= turnOff as strings. For example, at 10:00 with
     * off "08:00" and on "09:00", both fall tomorrow.
     */
    private void setPowerOnOff(Context context, String turnOff, String turnOn,boolean flag) {
        Intent intent =new Intent("android.intent.action.setpoweronoff");

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // turnOff needs a colon; without one, substring throws before any broadcast is sent.
        int HH = Integer.parseInt(turnOff.substring(0,turnOff.indexOf(":")));//关机时间(时)
        int MM = Integer.parseInt(turnOff.substring(turnOff.indexOf(":")+1));//关机时间(分)

        Calendar calendar = Calendar.getInstance();
        // off time already passed today: schedule for tomorrow
        if (hour > HH || (hour == HH && minute >= MM)) {
            calendar.add(Calendar.DATE, 1);
        }
        int [] timeOff = getPowerCurTime(calendar,turnOff);

        if (turnOn.compareTo(turnOff) <= 0) {
            calendar.add(Calendar.DATE, 1);
        }

        int [] timeOn = getPowerCurTime(calendar,turnOn);

        intent.putExtra("timeon", timeOn);
        intent.putExtra("timeoff", timeOff);
        intent.putExtra("enable", flag);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean setSystemTime(Context context, long lTimeStamp) {
        int[] timeInfo = ZkTimeUtils.convertUtcToLocalArray(lTimeStamp);
        Intent timeIntent = new Intent("android.intent.action.settime");
        timeIntent.putExtra("settime", timeInfo);
        timeIntent.putExtra("enable", true);
        context.sendBroadcast(timeIntent);
        // Returns true once the broadcast is sent, without knowing whether the time was actually
        // set.
        return true;
    }
}
