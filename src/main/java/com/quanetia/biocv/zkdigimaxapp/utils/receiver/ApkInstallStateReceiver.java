package com.quanetia.biocv.zkdigimaxapp.utils.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.quanetia.biocv.zkdigimaxapp.bean.OTAJobUpdateBean;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkOTAHelper;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.edk.dms.service.ZkIotManager;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Broadcast to receive app install status
 *
 */
public class ApkInstallStateReceiver extends BroadcastReceiver {

    /**
     * Holds the pending restart task. Registration always uses the one shared instance, so each
     * new replacement broadcast for this package cancels the previous task and a burst leads to at most
     * one restart.
     */
    private ScheduledFuture<?> installScheduledFuture;
    /**
     * This flag guards unregistering, because unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private static boolean isRegister;

    /**
     * Package name of the application, as carried in a package intent's data string.
     */
    public static final String PACKAGE_NAME_PLAYER = "package:com.quanetia.biocv.zkdigimaxapp";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        context.getPackageName();
        if (!Intent.ACTION_PACKAGE_REPLACED.equals(action) || !PACKAGE_NAME_PLAYER.equals(intent.getDataString())) {
            return;
        }
        // The queued task is cancelled before the foreground check. A broadcast that arrives while
        // this app is on top therefore still drops a restart that was already scheduled.
        if (installScheduledFuture != null) {
            ZkThreadPoolManager.getInstance().finishFuture(installScheduledFuture);
            installScheduledFuture = null;
        }
        // Check whether it is in the foreground
        // If it is a foreground, does not perform this operation
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is examined. If its activity class name contains the app package, the
        // app is already showing and nothing is scheduled.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            String topActivity = runningTasks.get(0).topActivity.getClassName();
            boolean isTopActivity = topActivity.contains("com.quanetia.biocv.zkdigimaxapp");
            if (isTopActivity) {
                return;
            }
        }
        // Restart the main screen after a delay once this package has been replaced
        installScheduledFuture = ZkThreadPoolManager.getInstance().schedule(() -> {
            // The action is also checked inside the task. Only a replacement whose data
            // string matches this package starts the main screen.
            if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                String packageName = intent.getDataString();
                Log.d("DigiMax", "package replace has start app");
                // Successful Install Package Broadcasting
                if (PACKAGE_NAME_PLAYER.equals(packageName)) {
                    Intent mainIntent = new Intent(context, ZkPlayMainActivity.class);
                    // NEW_TASK is needed because a receiver's context is not an Activity.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    mainIntent.putExtra("installResult", "0"); // 0 successful
                    context.startActivity(mainIntent);
                    updateOTAJob();
                }
            }
        }, 5000, TimeUnit.MILLISECONDS);

    }

    /**
     * Returns without publishing if either the device id or the stored job id is empty. Otherwise
     * it publishes OTA status "2", then the SUCCEEDED job update, then removes the job id so the
     * job is reported only once.
     */
    void updateOTAJob() {
        String jobId = (String) ZkSPUtils.getParam("OTA_JOB_ID", "");
        String deviceId = ZkDeviceUtil.getDeviceId();
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(jobId)) {
            return;
        }
        String payload = ZkOTAHelper.getInstance().getUploadOTAPayload(jobId, "2", "", "upgrade success");
        ZkIotManager.getInstance().publishOTAStatus(deviceId, payload);
        String jobUpdateBean = GsonUtils.toJson(new OTAJobUpdateBean("SUCCEEDED"));
        ZkIotManager.getInstance().publishJobUpdate(deviceId, jobId, jobUpdateBean);
        ZkSPUtils.remove("OTA_JOB_ID");
    }

    private static class InstanceHolder {
        private final static ApkInstallStateReceiver INSTANCE = new ApkInstallStateReceiver();
    }

    public static void registerReceiver(Context context) {
        IntentFilter installStateIntentFilter = new IntentFilter();
        installStateIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installStateIntentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        installStateIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        installStateIntentFilter.addDataScheme("package");
        context.registerReceiver(InstanceHolder.INSTANCE, installStateIntentFilter);
        isRegister = true;
    }

    public static void unRegisterReceiver(Context context) {
        if (isRegister) {
            context.unregisterReceiver(InstanceHolder.INSTANCE);
            isRegister = false;
        }
    }
}
