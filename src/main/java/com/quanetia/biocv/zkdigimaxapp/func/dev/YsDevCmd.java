/*
 * Sends power-schedule and clock commands to boards driven through MyManager, through one shared
 * instance from getInstance. setTimerSwitch clears the board's current on/off schedule and cancels
 * any request still pending. After a 3-second delay it parses both "H:M" strings and sets one
 * schedule for every day of the week. timeScheduledFuture holds the pending request across calls,
 * so a newer call cancels an older one that has not yet run.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;
import android.text.TextUtils;

import com.ys.rkapi.MyManager;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class YsDevCmd extends GenericDevCmd {
    private static YsDevCmd instance;
    private ScheduledFuture<?> timeScheduledFuture;

    private YsDevCmd() {
    }

    /**
     * Synchronized lazy creation, so concurrent first callers all receive the same instance.
     */
    public static synchronized YsDevCmd getInstance() {
        if (instance == null) {
            instance = new YsDevCmd();
        }
        return instance;
    }

    @Override
    public int setTimerSwitch(Context context, String shutDownTime, String bootTime) {
        // With either time empty nothing is changed and 0 is still returned, so callers can't tell
        // a skipped request from an accepted one.
        if (TextUtils.isEmpty(shutDownTime) || TextUtils.isEmpty(bootTime)) {
            return 0;
        }
        MyManager mYsSysManager = MyManager.getInstance(context);
        mYsSysManager.clearPowerOnOffTime();
        // Cancelling first means two calls within 3 seconds apply only the second pair of times.
        ZkThreadPoolManager.getInstance().cancel(timeScheduledFuture);
        timeScheduledFuture = ZkThreadPoolManager.getInstance().schedule(() -> {
            // For "22:30", indexOf(":") is 2, so the hour is "22" and the minute is "30"; the
            // caller has already received 0 before this parsing runs.
            int warnShutdownHour = Integer.parseInt(shutDownTime.substring(0, shutDownTime.indexOf(":")));
            int warnShutdownMin = Integer.parseInt(shutDownTime.substring(shutDownTime.indexOf(":") + 1));

            String bootTimeHour = bootTime.substring(0, bootTime.indexOf(":"));
            String bootTimeMin = bootTime.substring(bootTime.indexOf(":") + 1);
            int[] onTime = new int[]{Integer.parseInt(bootTimeHour), Integer.parseInt(bootTimeMin)};

            // The seven 1s switch the schedule on for every weekday.
            mYsSysManager.setPowerOnOffWithWeekly(onTime, new int[]{warnShutdownHour, warnShutdownMin},
                    new int[]{1, 1, 1, 1, 1, 1, 1});

        }, 3, TimeUnit.SECONDS);
        return 0;
    }

    @Override
    public int removeTimerSwitch(Context context, String shutDownTime, String bootTime) {
        MyManager mYsSysManager = MyManager.getInstance(context);
        // The time arguments are unused; the board's boolean result maps to 0 on success and -1 on
        // failure.
        return mYsSysManager.clearPowerOnOffTime() ? 0 : -1;
    }

    @Override
    public boolean setSystemTime(Context context, long utcTimeStamp) {
        // Elements 0 to 5 of the converted array go to setTime in that order; true is returned
        // whatever the board does.
        int[] ints = ZkTimeUtils.convertUtcToLocalArray(utcTimeStamp);
        MyManager.getInstance(context).setTime(ints[0], ints[1], ints[2], ints[3], ints[4], ints[5]);
        return true;
    }
}
