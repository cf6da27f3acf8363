/*
 * Runs the app as a foreground service with a silent, minimal notification. start picks the way to
 * launch it for the Android version, and onStartCommand posts the notification and enters the
 * foreground; subclasses reuse both and differ only in their notification id.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

/**
 * Foreground service that keeps the player's process in the foreground, so the system doesn't
 * reclaim it while the screen plays.
 */
public class ForegroundService extends Service {
    private static final int NOTIFICATION_ID = 1100;

    public static void startService(Context context) {
        start(context, ForegroundService.class);
    }

    static void start(Context context, Class<? extends ForegroundService> service) {
        Intent intent = new Intent(context, service);
        // From Android O, a service started with startForegroundService must call startForeground
        // soon after, which onStartCommand always does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Each service stands in the notification shade under its own id.
     */
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ZkLogUtils.d("DigiMax", getClass().getSimpleName() + " start");
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is keyed by the class's full name, so each subclass gets a channel of
            // its own; creating it again on each start with the same id does not add a second
            // channel.
            String channelId = getClass().getName();
            NotificationChannel channel = new NotificationChannel(channelId, getClass().getSimpleName(),
                    NotificationManager.IMPORTANCE_MIN);
            channel.setSound(null, null);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            notification = new Notification.Builder(this, channelId)
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_icon)
                    .build();
        } else {
            notification = new Notification();
        }
        startForeground(getNotificationId(), notification);
        // START_STICKY asks the system to recreate the service if it kills the process.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
