/*
 * Runs as a sticky foreground service that schedules an hourly job on the shared
 * ZkThreadPoolManager to copy, zip and upload the app logs. On Android O and later, startService
 * uses startForegroundService, and onStartCommand then builds a minimum-importance notification
 * channel before it calls startForeground. Each run checks a date stored in SPUtils under
 * UPLOAD_LOG_DATE, so logs are packed at most once per stored date and only during the 23:00 hour.
 * onDestroy cancels the scheduled future, and a later start command schedules a fresh one.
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
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkUploadLogController;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.biocv.zkdigimaxapp.view.UploadFileApi;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TimerUploadLogService extends Service {
    /**
     * The same id is passed to notify and to startForeground, so both refer to one notification
     * entry.
     */
    private static final int NOTIFICATION_ID = 1101;
    private Notification mNotification;

    private static Context mContext;

    public static void startService(Context context) {
        Intent intent = new Intent(context, TimerUploadLogService.class);
        // Android O and later require startForegroundService here, and the service is then
        // expected to call startForeground once onStartCommand runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Kept statically. It is set after the start request.
        mContext = context;
    }

    private ZkUploadLogController zkUploadLogController = new ZkUploadLogController();

    @Override
    public void onCreate() {
        super.onCreate();
        ZkLogUtils.d("DigiMax", "TimerUploadLogService create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService
                    (NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the class's full name and must match the id given to
                // Notification.Builder below. IMPORTANCE_MIN, with lights, vibration and sound
                // turned off, keeps the required notification silent.
                NotificationChannel channel = new NotificationChannel(
                        TimerUploadLogService.class.getName(), TimerUploadLogService.class.getSimpleName(),
                        NotificationManager.IMPORTANCE_MIN);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);

                // If the channel reports IMPORTANCE_NONE, the channel settings screen opens and
                // this start does not call startForeground.
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    //引导至通知管理页面
                    Intent channelIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    channelIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    channelIntent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                    startActivity(channelIntent);
                } else {
                    Notification notification = new Notification.Builder(
                            this, TimerUploadLogService.class.getName())
                            .setContentTitle(getResources().getString(R.string.app_name))
                            .setSmallIcon(R.mipmap.app_icon)
                            // 设置通知内容
                            .setContentText("")
                            .setSettingsText("")
                            .build();
                    mNotification = notification;

                    manager.notify(NOTIFICATION_ID, notification);
                    startForeground(NOTIFICATION_ID, notification);
                }
            }
        } else {
            // Before O, the service goes foreground with an empty Notification and no channel.
            mNotification = new Notification();
            startForeground(NOTIFICATION_ID, mNotification);
        }

        // This runs on every start command, but a task is scheduled only when none is pending.
        timerUploadLogRecord();

        // START_STICKY asks the system to recreate the service after it is killed. The new
        // instance's onStartCommand then schedules the job again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        ZkLogUtils.d("DigiMax", "TimerUploadLogService destory");
        super.onDestroy();
        // cancel(true) also interrupts a run that is in progress.
        if (null != mTimerUploadLogFuture) {
            mTimerUploadLogFuture.cancel(true);
            mTimerUploadLogFuture = null;
        }
    }

    private ScheduledFuture<?> mTimerUploadLogFuture;
    private void timerUploadLogRecord() {
        // A done future, whether cancelled or ended by an exception thrown in a run, is replaced.
        // A pending one is kept, so repeated start commands do not add schedules.
        if (null != mTimerUploadLogFuture && !mTimerUploadLogFuture.isDone()) {
            return;
        }
        // The first run comes 60000 ms (one minute) after scheduling and then every 3600000 ms
        // (one hour) at a fixed rate. With an hourly period, one run normally falls inside the
        // 23:00 hour each day.
        mTimerUploadLogFuture = ZkThreadPoolManager.getInstance().scheduleAtFixedRate(() -> {
            // 今天已经上传过，直接return
            if (SPUtils.getInstance().getString("UPLOAD_LOG_DATE").equals(ZkTimeUtils.getCurDate())) {
                return;
            }
            if (zkUploadLogController.createLogUploadPath()) {
                // 只在23点拷贝上传
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone, so only runs
                // between 23:00 and 23:59 copy logs.
                if (hour == 23) {
                    String logWxtPath = zkUploadLogController.copyLogToUploadPath(getApplicationContext());
                    // An empty path means nothing was copied and ends this run. The next run falls
                    // in hour 0, so nothing more happens until the following night.
                    if (!TextUtils.isEmpty(logWxtPath)) {
                        logWxtPath = zkUploadLogController.zipUploadLogPath(logWxtPath);
                        // The date is stored as soon as the zip exists and before the upload. A
                        // day whose upload is skipped because mIotStatus is not 1000 is therefore
                        // not packed or uploaded again that day.
                        if (new File(logWxtPath).exists()) {
                            // 记录今天开始创建压缩包时间
                            SPUtils.getInstance().put("UPLOAD_LOG_DATE", ZkTimeUtils.getRealCurDate());

                            // 如果IOT状态正常，执行上传
                            if (ZkPlayMainActivity.mIotStatus.get() == 1000) {
                                // The upload result is only logged, and nothing here reacts to a
                                // failed upload.
                                ZkLogUtils.d("DigiMax", "uploadFile UploadLogRecord ret:" +
                                        UploadFileApi.getInstance().uploadFileToCms(logWxtPath, 1, null));
                            }
                        }
                    }
                }
            }
        }, 60000L, 3600000L, TimeUnit.MILLISECONDS);
    }
}
