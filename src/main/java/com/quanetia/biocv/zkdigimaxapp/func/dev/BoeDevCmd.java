/*
 * Sets the power on/off timers and the system clock through MeridianManagerMTK, and inherits all
 * other device commands from GenericDevCmd. The class is a lazily created singleton, and the timer
 * methods expect "H:mm" strings.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import com.galmelix.meridian.manager.MeridianManagerMTK;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;

public class BoeDevCmd extends GenericDevCmd {
    private static BoeDevCmd cmd;

    private BoeDevCmd() {
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one instance.
     */
    public static synchronized BoeDevCmd getInstance() {
        if (cmd == null) {
            cmd = new BoeDevCmd();
        }
        return cmd;
    }


    @Override
    public int setTimerSwitch(Context context, String strOffTime, String strOnTime) {
        if (!TextUtils.isEmpty(strOffTime) && !TextUtils.isEmpty(strOnTime)) {
            // Splits "H:mm" at the first colon, e.g. "22:30" gives hour 22 and minute 30. A string
            // with no colon makes substring(0, -1) throw, and the exception is not caught here.
            int offTimerHour = Integer.parseInt(strOffTime.substring(0, strOffTime.indexOf(":")));
            int offTimerMin = Integer.parseInt(strOffTime.substring(strOffTime.indexOf(":") + 1));

            int onTimerHour = Integer.parseInt(strOnTime.substring(0, strOnTime.indexOf(":")));
            int onTimerMin = Integer.parseInt(strOnTime.substring(strOnTime.indexOf(":") + 1));

            Time offTimer = new Time();
            offTimer.hour = offTimerHour;
            offTimer.minute = offTimerMin;
            MeridianManagerMTK.getInstance().setTvOffTimer(offTimer);
            // The boolean result of enabling the off timer is ignored, so a failure here can still
            // end in a return of 0.
            MeridianManagerMTK.getInstance().setOffTimerEnable_1(true, 2);

            Time onTimer = new Time();
            onTimer.hour = onTimerHour;
            onTimer.minute = onTimerMin;
            MeridianManagerMTK.getInstance().setTvOnTimer(onTimer);

            // 只有开机定时的启用结果决定返回值
            return MeridianManagerMTK.getInstance().setOnTimerEnable_1(true, 2) ? 0 : -1;
        }
        return -1;
    }

    @Override
    public int removeTimerSwitch(Context context, String strOffTime, String strOnTime) {

        // Both disable calls run before the check, so the off timer is disabled even when
        // disabling the on timer fails. Either false result gives -1.
        boolean isOnTimerEnabled = MeridianManagerMTK.getInstance().setOnTimerEnable_1(false, 0);
        boolean isOffTimerEnabled = MeridianManagerMTK.getInstance().setOffTimerEnable_1(false, 0);
        if (!isOnTimerEnabled || !isOffTimerEnabled) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean setSystemTime(Context context, long timeMillis) {
        final int[] timeStamp = ZkTimeUtils.convertUtcToLocalArray(timeMillis);
        // Only indices 0 to 4 are passed on, but six elements are required, so a short array
        // returns false before any clock change.
        if (timeStamp.length < 6) {
            return false;
        }

        // 偏差不足一分钟时不调整系统时间
        if (Math.abs(timeMillis - System.currentTimeMillis()) >= 60 * 1000L) {
            // Seconds are not passed, and true is returned whether or not the clock was actually
            // set.
            MeridianManagerMTK.getInstance().setSystemTime(timeStamp[0], timeStamp[1], timeStamp[2], timeStamp[3], timeStamp[4]);

        }
        return true;

    }


}
