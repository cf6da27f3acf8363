/*
 * Collects device facts and applies a few device settings. Identity and names come from
 * ZkPartReadUtils, falling back to cached preferences or Build values. Time zone, storage, memory
 * and CPU figures are read from the platform and returned as formatted strings. Setters change the
 * system time, time zone, Wi-Fi and auto time zone. publishDeviceInfoToServer brings these
 * together: on a pool thread it builds a DeviceShadowBean from many of the readers and sends it as
 * JSON through ZkIotManager. Methods that do I/O, network or shell work block their caller.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VolumeUtils;
import com.quanetia.biocv.zkdigimaxapp.base.ZkSPKey;
import com.quanetia.biocv.zkdigimaxapp.bean.DeviceShadowBean;
import com.quanetia.biocv.zkdigimaxapp.utils.part.ZkPartReadUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.system.lib.utils.ZkShellUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * description：设备信息（身份、时区、存储、内存、CPU、网络）与设备设置<br>
 */
public class ZkDeviceUtil {

    /**
     * ZkSPUtils保存数据的文件
     */
    private static final String CMS_SHARE_DATE = "cms_share_date";

    /**
     * 联屏角色中表示主设备的值
     */
    private static final String ROLE_MASTER = "1";

    /**
     * Connect and read timeout for the public IP request.
     */
    private static final int TIMEOUT_MS = 10 * 1000;

    /**
     * 设备ID：出厂写入的设备身份，没有时取预注册后缓存的ID
     */
    public static String getDeviceId() {
        String deviceId = ZkConfigUtils.getDeviceID();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SPUtils.getInstance(CMS_SHARE_DATE).getString(ZkSPKey.DEVICE_ID);
        }
        return deviceId;
    }

    /**
     * 联屏主设备的ID（联屏角色保存为 "设备ID:角色;设备ID:角色"，角色"1"为主设备），没有时返回""
     */
    public static String getMasterDeviceId() {
        String roles = SPUtils.getInstance(CMS_SHARE_DATE).getString(ZkSPKey.DEVICE_MULTISCREEN_ROLE_KEY);
        // Example: "A1:0;B2:1" returns "B2". Entries without exactly one ':' are skipped, and the
        // first master found wins.
        for (String deviceRole : roles.split(";")) {
            String[] split = deviceRole.split(":");
            if (split.length == 2 && ROLE_MASTER.equals(split[1])) {
                return split[0];
            }
        }
        return "";
    }

    public static String getDeviceSn() {
        return ZkPartReadUtils.getSN();
    }

    /**
     * 设备型号
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * 设备名称：出厂写入的名称，没有时为设备型号
     */
    public static String getDeviceSameName() {
        String name = ZkPartReadUtils.getDeviceName();
        // An empty factory name falls back to Build.MODEL through getDeviceName.
        return TextUtils.isEmpty(name) ? getDeviceName() : name;
    }

    /**
     * 屏幕的物理分辨率（"宽*高"）
     */
    public static String getBoeDeviceDis() {
        Point point = getRealSize();
        // Uses "*" as the separator, while the shadow report uses "x" for the same size.
        return point == null ? "" : point.x + "*" + point.y;
    }

    private static Point getRealSize() {
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        Point point = new Point();
        // getRealSize reports the whole display without subtracting system bars.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point;
    }

    //****************************** 时区与时间 ******************************

    /**
     * 当前时区的偏移（含夏令时），如 "GMT+08:00"
     */
    public static String getTimeZoneTime() {
        // Offset in whole minutes at this instant, so any daylight saving in effect now is
        // included.
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        // The sign is taken before abs so hours and minutes format as positive numbers. For
        // example, -210 minutes gives "GMT-03:30".
        char sign = offset < 0 ? '-' : '+';
        offset = Math.abs(offset);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offset / 60, offset % 60);
    }

    /**
     * 设备配置的时区ID
     */
    public static String getTimeZoneId() {
        return ZkPartReadUtils.getTimeZoneId();
    }

    /**
     * 设备时区在夏令时的偏移，"h:mm"
     */
    public static String getSummerCampTimeZone() {
        TimeZone timeZone = TimeZone.getTimeZone(getTimeZoneId());
        // Adds the DST saving whatever the date. Zones without DST give just the raw offset, and
        // an unknown ID resolves to GMT. Example: a raw offset of -5 h plus a 1 h saving gives
        // -240 minutes and "-4:00".
        int minutes = (timeZone.getRawOffset() + timeZone.getDSTSavings()) / 60000;
        return String.format(Locale.US, "%d:%02d", minutes / 60, Math.abs(minutes % 60));
    }

    /**
     * 偏移为offsetMs毫秒的所有时区ID
     */
    public static List<String> getAllOlsonIdsForOffset(int offsetMs) {
        // TimeZone.getAvailableIDs matches raw offsets, so 28800000 lists the zones at UTC+8. The
        // returned list has a fixed size.
        return Arrays.asList(TimeZone.getAvailableIDs(offsetMs));
    }

    public static boolean setSystemTimeZone(String timeZoneId) {
        // Any failure, such as an unknown ID or a missing permission, is logged and reported as
        // false.
        try {
            AlarmManager alarmManager = (AlarmManager) Utils.getApp().getSystemService(Context.ALARM_SERVICE);
            alarmManager.setTimeZone(timeZoneId);
            return true;
        } catch (Exception e) {
            ZkLogUtils.writeLog("DeviceLog", "setSystemTimeZone error:" + e.getMessage());
            return false;
        }
    }

    public static boolean setDeviceSystemTime(long timeMillis) {
        // Returns the platform's result. NtpTimeSyncManager passes Unix milliseconds here.
        return SystemClock.setCurrentTimeMillis(timeMillis);
    }

    /**
     * 关闭系统自动同步时区
     */
    public static void closeAutoSyncTimeZone() {
        // Runs as root; the command result is ignored.
        ZkShellUtils.execCommand("settings put global auto_time_zone 0", true);
    }

    //****************************** 存储、内存、CPU ******************************

    /**
     * 外部存储已用空间（G，两位小数）
     */
    public static String getExternalUsedSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return toGb(statFs.getTotalBytes() - statFs.getAvailableBytes());
    }

    /**
     * 外部存储可用空间（G，两位小数）
     */
    public static String getExternalAvailableSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return toGb(statFs.getAvailableBytes());
    }

    public static String getExternalTotalSizeMb() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Integer division truncates, so 1.9 MB reports as "1".
        return String.valueOf(statFs.getTotalBytes() / 1024 / 1024);
    }

    public static String getExternalAvailableSizeMb() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return String.valueOf(statFs.getAvailableBytes() / 1024 / 1024);
    }

    /**
     * 总内存（MB）
     */
    public static String getTotalMemory(Context context) {
        // totalMem and availMem are in bytes; dividing twice by 1024 gives whole MB.
        return String.valueOf(getMemoryInfo(context).totalMem / 1024 / 1024);
    }

    /**
     * 可用内存（MB）
     */
    public static String getAvailableMemory(Context context) {
        return String.valueOf(getMemoryInfo(context).availMem / 1024 / 1024);
    }

    /**
     * CPU使用率（百分比，两位小数），取 /proc/stat 相隔200毫秒的两次采样；读不到时为"0"
     */
    public static String readCpuUsed() {
        try {
            long[] first = readCpuTimes();
            // /proc/stat counters add up from boot, so only the difference between two samples
            // shows recent load. This blocks the caller for 200 ms.
            Thread.sleep(200);
            long[] second = readCpuTimes();
            long total = second[0] - first[0];
            long idle = second[1] - first[1];
            // Avoids division by zero when no ticks passed between the samples.
            if (total <= 0) {
                return "0";
            }
            // Example: 1000 total ticks with 750 idle gives "25.00".
            return String.format(Locale.US, "%.2f", (total - idle) * 100f / total);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * @return {总时间, 空闲时间}
     */
    private static long[] readCpuTimes() throws Exception {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            // The first line is the combined "cpu" row. fields[0] is its label, so the sum starts
            // at index 1.
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // idle + iowait
            long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
            return new long[]{total, idle};
        }
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    private static String toGb(long bytes) {
        // Example: 5368709120 bytes gives "5.00".
        return String.format(Locale.US, "%.2f", bytes / 1024f / 1024f / 1024f);
    }

    //****************************** 服务与网络 ******************************

    /**
     * 服务（完整类名）是否在运行
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches the exact fully qualified class name only.
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static void setWifiEnabled(Context context, boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Calls the setter only when the state would change.
        if (wifiManager != null && wifiManager.isWifiEnabled() != enabled) {
            wifiManager.setWifiEnabled(enabled);
        }
    }

    /**
     * 本机公网IP（查询地址见ZkConfigUtils.getNetIpUrl），失败返回""；会阻塞，勿在主线程调用
     */
    public static String getDeviceNetIp() {
        HttpURLConnection connection = null;
        try {
            // The response should be the address as plain text; only its first line is read and
            // trimmed.
            connection = (HttpURLConnection) new URL(ZkConfigUtils.getNetIpUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status other than 200 gives "" without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            }
        } catch (Exception e) {
            ZkLogUtils.writeLog("DeviceLog", "getDeviceNetIp error:" + e.getMessage());
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    //****************************** 设备影子 ******************************

    /**
     * 上报设备信息（音量取当前媒体音量）
     */
    public static void publishDeviceInfoServer() {
        // Passing null makes buildDeviceShadow read the current media volume.
        publishDeviceInfoToServer(null);
    }

    /**
     * 在后台把设备信息上报到设备影子（reported）
     *
     * @param volume 上报的音量，为空时取当前媒体音量
     */
    public static void publishDeviceInfoToServer(String volume) {
        // Runs on a pool thread, so this returns at once and the shell, storage and network reads
        // in buildDeviceShadow stay off the caller's thread.
        ZkThreadPoolManager.getInstance().execute(() -> {
            DeviceShadowBean bean = buildDeviceShadow(volume);
            int ret = ZkIotManager.getInstance().publishUpdateDeviceInfo(getDeviceId(), GsonUtils.toJson(bean));
            ZkLogUtils.writeLog("DeviceLog", "publishDeviceInfoToServer ret:" + ret);
        });
    }

    @SuppressWarnings("deprecation")
    static DeviceShadowBean buildDeviceShadow(String volume) {
        Context context = Utils.getApp();
        DeviceShadowBean.StateDTO.ReportedDTO.DevParamDTOX param = new DeviceShadowBean.StateDTO.ReportedDTO.DevParamDTOX();
        // adb_switch is "Y" only when the unprivileged shell read returns exactly "1".
        param.adb_switch = "1".equals(ZkShellUtils.execCommand("settings get global adb_enabled", false).successMsg) ? "Y" : "N";
        param.custom_command_support = "";
        param.device_reboot_support = "";
        param.device_shutdown_support = "";
        param.device_model = getDeviceName();
        param.device_platform = Build.HARDWARE;
        param.firmware_version = AppUtils.getAppVersionName();
        param.ip = ZkNetworkUtil.getIpAddress(context);
        param.mac = ZkNetworkUtil.getMacAddress(context);
        // The raw system brightness setting, or 0 when it is not set.
        param.brightness = String.valueOf(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        // Any orientation other than portrait, including undefined, is reported as landscape.
        param.screen_orientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
        Point size = getRealSize();
        param.screen_resolution = size == null ? "" : size.x + "x" + size.y;
        param.time_zone = getTimeZoneTime();
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Capacities use one decimal and a "GB" suffix. For example, 32212254720 bytes gives
        // "30.0GB".
        param.sd_card_max_capacity = String.format(Locale.US, "%.1fGB", statFs.getTotalBytes() / 1024f / 1024f / 1024f);
        param.sd_card_used_capacity = String.format(Locale.US, "%.1fGB", (statFs.getTotalBytes() - statFs.getAvailableBytes()) / 1024f / 1024f / 1024f);
        param.volume = TextUtils.isEmpty(volume) ? String.valueOf(VolumeUtils.getVolume(AudioManager.STREAM_MUSIC)) : volume;

        DeviceShadowBean.StateDTO.ReportedDTO reported = new DeviceShadowBean.StateDTO.ReportedDTO();
        reported.dev_type = getDeviceSameName();
        reported.prot_type = "MQTT";
        reported.dev_param = param;
        DeviceShadowBean bean = new DeviceShadowBean();
        bean.state = new DeviceShadowBean.StateDTO();
        bean.state.reported = reported;
        return bean;
    }

    //****************************** 预注册 ******************************

    public static String getPreRegistrationHostUrl() {
        // The pre-registration getters pass ZkConfigUtils values through unchanged.
        return ZkConfigUtils.getPreRegistrationHostUrl();
    }

    public static String getPreRegistrationSecret() {
        return ZkConfigUtils.getPreRegistrationSecret();
    }

    public static String getPreRegistrationApplicationId() {
        return ZkConfigUtils.getPreRegistrationApplicationId();
    }
}
