/*
 * Power timer and clock commands for boards driven by SmdtManager, kept as a singleton and chosen
 * for Allwinner A40i devices. The timer methods forward the "H:mm" strings unchanged with an
 * enable flag, and the clock is set by a root date command with SmdtManager as fallback.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.app.smdt.SmdtManager;
import android.content.Context;
import android.text.TextUtils;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.edk.system.lib.utils.ZkShellUtils;

import java.util.concurrent.ScheduledFuture;

/**
 * 扩展步： 如调用 另一类特色接口，拿一个唯一且相通的model关键字，创建一个新类即可
 */
public class N2DevCmd extends GenericDevCmd {
    private static N2DevCmd cmd;
    private ScheduledFuture<?> timeScheduledFuture;

    private N2DevCmd() {

    }


    public static synchronized N2DevCmd getInstance() {
        if (cmd == null) {
            cmd = new N2DevCmd();
        }
        return cmd;
    }


    @Override
    public int setTimerSwitch(Context context, String strOffTime, String strOnTime) {
        if (TextUtils.isEmpty(strOffTime) || TextUtils.isEmpty(strOnTime)) {
            return -1;
        }
        // Passes the strings through unparsed; "1" here, while removeTimerSwitch sends the same
        // times with "0". The return value is 0 whatever SmdtManager does.
        SmdtManager.create(context).smdtSetTimingSwitchMachine(strOffTime, strOnTime, "1");
        return 0;
    }

    @Override
    public int removeTimerSwitch(Context context, String strOffTime, String strOnTime) {

        if (TextUtils.isEmpty(strOffTime) || TextUtils.isEmpty(strOnTime)) {
            return -1;
        }

        SmdtManager.create(context).smdtSetTimingSwitchMachine(strOffTime, strOnTime, "0");
        return 0;
    }

    @Override
    public boolean setSystemTime(Context context, long timeMillis) {
        int[] timeStamp = ZkTimeUtils.convertUtcToLocalArray(timeMillis);
        if (timeStamp.length < 6) {
            return false;
        }

        // 先用date指令设置，失败时改用SmdtManager
        String strCmdTime = String.format("date %02d%02d%02d%02d%d.%02d", timeStamp[1], timeStamp[2], timeStamp[3], timeStamp[4], timeStamp[0], timeStamp[5]);
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand(strCmdTime, true);
        if (result.result != 0) {

            // The fallback omits seconds, and true is returned even if it fails.
            SmdtManager.create(context).setTime(context, timeStamp[0], timeStamp[1], timeStamp[2], timeStamp[3], timeStamp[4]);
        }
        return true;

    }
}
