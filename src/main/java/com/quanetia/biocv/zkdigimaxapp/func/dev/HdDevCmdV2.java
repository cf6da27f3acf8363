/*
 * Power timer and system clock commands for devices handled by ToolBoxManager, kept as a singleton
 * so the toolbox connection listener is registered once. The timer is passed as a single "on-off"
 * range string, and removal closes the power schedule.
 */
package com.quanetia.biocv.zkdigimaxapp.func.dev;

import android.content.Context;
import android.text.TextUtils;

import cn.fenvinor.toolkit.ToolBoxManager;

import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton adapter for devices whose display id contains "fenvinor.", backed by ToolBoxManager.
 */
public class HdDevCmdV2 extends GenericDevCmd {

    private static HdDevCmdV2 cmd;

    /**
     * The listener only logs the connection result; the constructor does not wait for the
     * connection.
     */
    private HdDevCmdV2() {

        // 服务与toolbox连接完成监听
        ToolBoxManager.getInstance(ZkCloudMediaApp.getContext()).setCompleteConnectionListener(isOK ->
                ZkLogUtils.d("DigiMax", "setCompleteConnectionListener success:" + isOK));
    }

    public static synchronized HdDevCmdV2 getInstance() {
        if (cmd == null) {
            cmd = new HdDevCmdV2();
        }
        return cmd;
    }

    @Override
    public int setTimerSwitch(Context context, String strOffTime, String strOnTime) {

        if (TextUtils.isEmpty(strOffTime) || TextUtils.isEmpty(strOnTime)) {
            return -1;
        }
        // 时间段格式: 开机时间-关机时间

        String timeRange = strOnTime + "-" + strOffTime;
        List<String> timeList = new ArrayList<>();
        timeList.add(timeRange);
        ToolBoxManager.setPowerOnOff(timeList);
        ZkLogUtils.d("DigiMax", "HD setTimerSwitch" + timeRange);
        // Returns 0 without any result from the toolbox call.
        return 0;
    }

    @Override
    public int removeTimerSwitch(Context context, String strOffTime, String strOnTime) {
        ToolBoxManager.closePowerOnOff();
        return 0;
    }


    /**
     * 获取惠都的 toolbox 版本号
     */
    public String getToolVersion() {
        return ToolBoxManager.getToolBoxVersion();
    }

    @Override
    public boolean setSystemTime(Context context, long timeMillis) {
        // The toolbox takes seconds; integer division drops the milliseconds, e.g. 12345 ms
        // becomes 12 s.
        ToolBoxManager.setSystemTime(timeMillis / 1000);
        return true;
    }
}
