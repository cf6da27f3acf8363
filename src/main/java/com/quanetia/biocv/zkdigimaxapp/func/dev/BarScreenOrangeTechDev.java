/*
 * Controls this bar screen by sending broadcast intents that the device's system receivers act on.
 * These cover the watchdog, reboot, shutdown, timed power-off, scheduled power on and off, and
 * setting the clock. Volume goes through VolumeUtils on the music stream, screenshots and silent
 * install are left to GenericDevCmd, and the PTP and soft-sync methods do nothing. Times arrive as
 * "HH:mm" strings and are dated today or tomorrow against the current time.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.blankj.utilcode.util.VolumeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;

import java.util.Calendar;
import java.util.Locale;

public class BarScreenOrangeTechDev  extends GenericDevCmd{
    @Override
    public void screenShot(String strPngPath) {
        super.screenShot(strPngPath);
    }

    @Override
    public int installSilent(Context context, String strApkPath) {
        return super.installSilent(context, strApkPath);
    }

    @Override
    public void setAppAlive(Context context) {
        // Registers this app with the watchdog using self_starting false and period 60; the T972
        // class uses a different action and sets self_starting true.
        Intent appMonitorIntent = new Intent("android.q-zheng.action.APPMONITOR");
        appMonitorIntent.putExtra("package_name","com.quanetia.biocv.zkdigimaxapp");
        //开机自启动
        appMonitorIntent.putExtra("self_starting", false);
        appMonitorIntent.putExtra("period", 60);
        context.sendBroadcast(appMonitorIntent);

    }

    @Override
    public void startPtpLive(Context context) {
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
        Intent intent =new Intent("android.poweroff.setting");
        // The shutdown is dated today, or tomorrow when that time of day ("HH:mm") has passed, as
        // the power timers are. time is passed on unchanged.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ZkTimeUtils.getCurTimeFromDiffTime());
        // The comparison relies on zero-padded "HH:mm". At 22:30, "08:00" sorts before "22:30", so
        // the date moves to tomorrow, while "23:00" stays today. An unpadded "8:00" would sort
        // after "22:30" and stay today.
        if (time.compareTo(String.format(Locale.US, "%02d:%02d", day.get(Calendar.HOUR_OF_DAY), day.get(Calendar.MINUTE))) <= 0) {
            day.add(Calendar.DATE, 1);
        }
        intent.putExtra("poweroffdate",ZkTimeUtils.getRealCurDate(day.getTimeInMillis()));

        intent.putExtra("powerofftime",time);
        context.sendBroadcast(intent);
    }

    @Override
    public int setSysVolume(Context context, String volume) {
        // A non-numeric volume throws NumberFormatException; otherwise 0 is returned whatever the
        // stream accepted.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(volume),AudioManager.FLAG_PLAY_SOUND);

        return 0;
    }

    @Override
    public void removeShutDown(Context context) {
        Intent intent =new Intent("android.poweroff.cancel");
        context.sendBroadcast(intent);
    }

    @Override
    public int setTimerSwitch(Context context, String turnOff, String turnOn) {
        setPowerOnOff(context, turnOff, turnOn,true);
        return 0;
    }

    @Override
    public int removeTimerSwitch(Context context, String turnOff, String turnOn) {
        // Removing sends the same schedule intent with enable false, so it still needs valid
        // times.
        setPowerOnOff(context, turnOff, turnOn,false);
        return 0;
    }

    private void setPowerOnOff(Context context, String turnOff, String turnOn,boolean flag) {
        Intent intent =new Intent("android.intent.action.setpoweronoff");

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // turnOff must contain ":"; without it, indexOf gives -1 and substring throws before
        // anything is sent.
        int HH = Integer.parseInt(turnOff.substring(0,turnOff.indexOf(":")));//关机时间(时)
        int MM = Integer.parseInt(turnOff.substring(turnOff.indexOf(":")+1));//关机时间(分)

        Calendar calendar = Calendar.getInstance();
        // off time already passed today: schedule for tomorrow
        if (hour > HH || (hour == HH && minute >= MM)) {
            calendar.add(Calendar.DATE, 1);
        }
        int [] timeOff = getPowerCurTime(calendar,turnOff);

        // The on time reuses the calendar already moved for the off time, so it falls on the off
        // date or the day after. At 10:00 with off "22:00" and on "07:00", off is today at 22:00
        // and on is tomorrow at 07:00.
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
    public void startSoftLive() {

    }

    @Override
    public boolean setSystemTime(Context context, long lTimeStamp) {
        // Returns true as soon as the broadcast is sent; whether the receiver applied the time is
        // not known here.
        int[] timeInfo = ZkTimeUtils.convertUtcToLocalArray(lTimeStamp);
        Intent timeIntent = new Intent("android.intent.action.settime");
        timeIntent.putExtra("settime", timeInfo);
        timeIntent.putExtra("enable", true);
        context.sendBroadcast(timeIntent);
        return true;
    }
}
