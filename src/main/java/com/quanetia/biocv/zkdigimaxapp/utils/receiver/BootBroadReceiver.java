/*
 * Starts the main playback screen when the device finishes booting, after writing a marker line to
 * the device log.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

/**
 * Boot broadcast receiver
 */
public class BootBroadReceiver extends BroadcastReceiver {

    private final String ACTION_BOOT = "android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (ACTION_BOOT.equals(intent.getAction())) {
            ZkLogUtils.writeLog("DeviceLog", "-------------------BootBroadReceiver----------------");
            Intent boot = new Intent(context, ZkPlayMainActivity.class);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK or the call throws.
            boot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(boot);
        }
    }
}
