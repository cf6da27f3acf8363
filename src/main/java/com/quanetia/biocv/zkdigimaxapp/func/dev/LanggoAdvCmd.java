/*
 * Schedules dated RTC power on/off and sets the clock through the xbh sdk helpers. The class is a
 * singleton whose constructor initializes UserAPI once. setPowerOnOff turns daily "H:mm" times
 * into the next calendar dates for the off and then the on event; the set and remove methods both
 * route through it with an enable flag.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;
import android.text.TextUtils;

import com.xbh.sdk4.client.UserAPI;
import com.xbh.sdk4.rtctimer.RtcTimerHelper;
import com.xbh.sdk4.system.SystemHelper;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;

import java.util.Calendar;
import java.util.concurrent.ScheduledFuture;

/**
 * 朗歌
 * XMR3566A
 */
public class LanggoAdvCmd extends GenericDevCmd {
    private static LanggoAdvCmd cmd;
    private ScheduledFuture<?> timeScheduledFuture;
    private RtcTimerHelper mRtcTimerHelper = new RtcTimerHelper();
    private SystemHelper mSystemHelper = new SystemHelper();

    private LanggoAdvCmd() {
        //初始化
        UserAPI.getInstance().init(ZkCloudMediaApp.getContext());
    }


    public static synchronized LanggoAdvCmd getInstance() {
        if (cmd == null) {
            cmd = new LanggoAdvCmd();
        }
        return cmd;
    }


    @Override
    public int setTimerSwitch(Context context, String strOffTime, String strOnTime) {
        // Clears any dated schedule first, ignoring the result, so only the new pair remains.
        mRtcTimerHelper.cleanPowerOnOffWithDateData();
        return setPowerOnOff(context, strOffTime, strOnTime, true);
    }

    @Override
    public int removeTimerSwitch(Context context, String strOffTime, String strOnTime) {
        // Sends the same computed dates with the flag false and ignores that result; only the
        // clear call decides the return value.
        setPowerOnOff(context, strOffTime, strOnTime, false);
        return !mRtcTimerHelper.cleanPowerOnOffWithDateData() ? -1 : 0;
    }

    int setPowerOnOff(Context context, String strOffTime, String strOnTime, boolean isOpen) {

        if (TextUtils.isEmpty(strOffTime) || TextUtils.isEmpty(strOnTime)) {
            return -1;
        }
        int iNowHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int iNowMinute = Calendar.getInstance().get(Calendar.MINUTE);

        int iHour = Integer.parseInt(strOffTime.substring(0, strOffTime.indexOf(":")));
        int iMinute = Integer.parseInt(strOffTime.substring(strOffTime.indexOf(":") + 1));

        Calendar timer = Calendar.getInstance();

        // 判断是今天关机还是明天关机
        if (iNowHours > iHour || (iNowHours == iHour && iNowMinute >= iMinute)) {
            timer.add(Calendar.DATE, 1);
        }

        int[] dateTimerOff = getPowerCurTime(timer, strOffTime);
        // 判断开机时间和关机时间，如果开机时间早于关机时间，则开机时间的日期要推到明天。
        if (minuteOfDay(strOnTime) <= iHour * 60 + iMinute) {
            timer.add(Calendar.DATE, 1);
        }
        int[] dateTimerOn = getPowerCurTime(timer, strOnTime);

        // Both helpers are called before the check; either one failing gives -1.
        boolean isPowerOnOk = mRtcTimerHelper.setPowerOnTime(dateTimerOn[0], dateTimerOn[1], dateTimerOn[2], dateTimerOn[3], dateTimerOn[4], isOpen);
        boolean isPowerOffOk = mRtcTimerHelper.setPowerOffTime(dateTimerOff[0], dateTimerOff[1], dateTimerOff[2], dateTimerOff[3], dateTimerOff[4], isOpen);
        if (!isPowerOnOk || !isPowerOffOk) {
            return -1;
        }
        return 0;
    }


    @Override
    public boolean setSystemTime(Context context, long timeMillis) {
        // Elements 0 to 5 are used as year, month, day, hour, minute and second.
        final int[] timeStamp = ZkTimeUtils.convertUtcToLocalArray(timeMillis);

        // Any exception, including one from an array shorter than six, is caught, and false is
        // returned.
        try {
            // 月份从0开始
            mSystemHelper.setTime(timeStamp[0], timeStamp[1] - 1, timeStamp[2], timeStamp[3], timeStamp[4], timeStamp[5]);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }
}
