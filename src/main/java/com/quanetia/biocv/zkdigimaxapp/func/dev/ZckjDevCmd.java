/*
 * Sends power-schedule and clock commands to boards driven through zcapi. Setting and removing the
 * schedule both go through setPowerOnOff, differing only in the enable flag. setPowerOnOff works
 * out the next shutdown moment and the boot moment after it from "H:M" strings. It passes both to
 * the board as time arrays.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;
import android.text.TextUtils;

import com.zcapi;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;

import java.util.Calendar;

public class ZckjDevCmd extends GenericDevCmd {

    @Override
    public int setTimerSwitch(Context context, String shutDownTime, String bootTime) {
        return setPowerOnOff(context, shutDownTime, bootTime, true);
    }

    @Override
    public int removeTimerSwitch(Context context, String shutDownTime, String bootTime) {
        return setPowerOnOff(context, shutDownTime, bootTime, false);
    }

    private int setPowerOnOff(Context context, String shutDownTime, String bootTime, boolean enable) {
        // A fresh zcapi is made per call and given the context before any command is sent.
        zcapi zcCk = new zcapi();
        zcCk.getContext(context);

        // Empty times give -1, so removing the schedule also needs both times.
        if (TextUtils.isEmpty(shutDownTime) || TextUtils.isEmpty(bootTime)) {

            return -1;
        }

        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int nowMinute = Calendar.getInstance().get(Calendar.MINUTE);

        int warnShutdownHour = Integer.parseInt(shutDownTime.substring(0, shutDownTime.indexOf(":")));
        int warnShutdownMin = Integer.parseInt(shutDownTime.substring(shutDownTime.indexOf(":") + 1));

        Calendar offTime = Calendar.getInstance();
        // If now is 23:10 and shutdown is "22:30", today's shutdown has passed, so it moves to
        // tomorrow; an exact minute match also counts as passed.
        if (nowHour > warnShutdownHour || (nowHour == warnShutdownHour && nowMinute >= warnShutdownMin)) {
            offTime.add(Calendar.DAY_OF_MONTH, 1);
        }

        // offtime is read before offTime may be shifted again below, so the two arrays can fall on
        // different days.
        int[] offtime = getPowerCurTime(offTime, shutDownTime);

        // the boot time follows the shutdown day, one day later if it is not after the shutdown time
        if (minuteOfDay(bootTime) <= warnShutdownHour * 60 + warnShutdownMin) {
            offTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        int[] ontime = getPowerCurTime(offTime, bootTime);

        // Removal sends the same computed times with enable false.
        zcCk.setPowetOnOffTime(enable, ontime, offtime);
        return 0;
    }

    @Override
    public boolean setSystemTime(Context context, long utcTimeStamp) {
        int[] ints = ZkTimeUtils.convertUtcToLocalArray(utcTimeStamp);
        // Again a fresh zcapi is given the context before the converted local time array is passed
        // on.
        zcapi zcCk = new zcapi();
        zcCk.getContext(context);
        zcCk.setSystemTime(ints);
        return true;
    }
}
