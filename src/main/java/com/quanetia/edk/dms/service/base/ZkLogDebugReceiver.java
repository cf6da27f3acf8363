/*
 * Broadcast receiver that toggles LogUtils output at runtime. The on action enables logging, the
 * off action disables it, and any other action leaves the switch unchanged.
 */
package com.quanetia.edk.dms.service.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

public class ZkLogDebugReceiver extends BroadcastReceiver {

    /**
     * 打开开关
     */
    public static final String DEBUG_SWITCH_ON = "com.quanetia.dms.service.log.on";
    /**
     * 关闭开关
     */
    public static final String DEBUG_SWITCH_OFF = "com.quanetia.dms.service.log.off";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // Return early on a null or empty action, because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case DEBUG_SWITCH_OFF:
                LogUtils.getConfig().setLogSwitch(false);
                break;
            case DEBUG_SWITCH_ON:
                LogUtils.getConfig().setLogSwitch(true);
                break;
        }
    }
}
