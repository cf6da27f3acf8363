package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.content.Context;

/**
 * Foreground service under which the player's screenshots are taken: it keeps the process
 * in the foreground with its own notification.
 */
public class ScreenShotService extends ForegroundService {
    private static final int NOTIFICATION_ID = 1102;

    public static void startService(Context context) {
        start(context, ScreenShotService.class);
    }

    @Override
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
