package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

/**
 * Restarts the program: its caller kills its own process right after starting this service, which
 * runs in a process of its own, waits "Delayed" ms and then launches the package "PackageName"
 * again.
 */
public class KillSelfService extends Service {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String packageName = intent.getStringExtra("PackageName");
        long delayed = intent.getLongExtra("Delayed", 1000L);
        ZkLogUtils.d("DigiMax", "KillSelfService restart " + packageName + " in " + delayed + " ms");
        mHandler.postDelayed(() -> {
            Intent launch = TextUtils.isEmpty(packageName) ? null
                    : getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launch);
            }
            stopSelf();
        }, delayed);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
