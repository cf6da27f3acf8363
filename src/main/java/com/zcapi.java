/*
 * Gives apps one object for device control. Most operations build an Intent with a fixed action
 * string and extras and broadcast it, leaving the work to whatever component receives it, so these
 * calls return without waiting and report no result. A few methods act directly: system properties
 * are read and written by reflection on android.os.SystemProperties, MAC addresses are read from
 * sysfs files, and GPIO calls go to Gpio's static methods. getContext must be called first,
 * because every broadcast uses the stored Context and throws NullPointerException while it is
 * null.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.softwinner.Gpio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Calendar;

public class zcapi {
    /**
     * Set only by getContext; every broadcasting method dereferences it.
     */
    private Context mContext = null;
    private String TAG = "zcapi";
    /**
     * Written to sys.zc.ZCAPIversion by getContext and returned by getZcapiVersion.
     */
    private final String zcApiVersion = "2.7";

    /**
     * Stores the context, then publishes the version property; setProperty only prints a failed
     * write, so the context is kept either way.
     */
    public void getContext(Context context) {
        this.mContext = context;
        zcapi.setProperty("sys.zc.ZCAPIversion", zcApiVersion);
    }

    public void shutDown() {
        Intent intent = new Intent("wits.action.shutdown");
        mContext.sendBroadcast(intent);
    }

    public void reboot() {
        Intent intent = new Intent("wits.action.reboot");
        mContext.sendBroadcast(intent);
    }

    public void factoryReset() {
        Intent intent = new Intent("com.zc.factorymaster");
        mContext.sendBroadcast(intent);
    }

    public void updateOta() {
        Intent intent = new Intent("com.zc.update");
        mContext.sendBroadcast(intent);
    }

    public void setStatusBar(boolean statusBarEnable) {
        if (statusBarEnable) {
            Intent intent = new Intent("show.systemui");
            mContext.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("hide.systemui");
            mContext.sendBroadcast(intent);
        }
    }

    public void setGestureStatusBar(boolean statusBarEnable) {
        if (statusBarEnable) {
            Intent intent = new Intent("com.zc.open_gesture");
            mContext.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.zc.close_gesture");
            mContext.sendBroadcast(intent);
        }
    }

    public void setPowetOnOffTime(boolean enabled, int[] TimeOn, int[] TimeOff) {
        Calendar mCalendar = Calendar.getInstance();
        // Takes a moment 1,000,000 ms (16 min 40 s) in the past, so the filler times below have
        // already passed: at 10:20:00 this gives 10:03:20, stored as hour 10, minute 3.
        mCalendar.setTimeInMillis(System.currentTimeMillis() - 1000000);
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH) + 1;// 0-11

        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = mCalendar.get(Calendar.MINUTE);
        int[] yukongtimeon = new int[5];
        yukongtimeon[0] = mYear;
        yukongtimeon[1] = mMonth;
        yukongtimeon[2] = mDay;
        yukongtimeon[3] = mHour;
        yukongtimeon[4] = mMinute;
        // Filler arrays use the layout year, month 1-12, day, hour, minute; yukongtimeoff is the
        // past moment plus 5 minutes and yukongtimeoff2 plus 3.
        int[] yukongtimeoff = new int[5];
        yukongtimeoff[0] = mYear;
        yukongtimeoff[1] = mMonth;
        yukongtimeoff[2] = mDay;
        yukongtimeoff[3] = mHour;
        yukongtimeoff[4] = mMinute + 5;

        int[] yukongtimeoff2 = new int[5];
        yukongtimeoff2[0] = mYear;
        yukongtimeoff2[1] = mMonth;
        yukongtimeoff2[2] = mDay;
        yukongtimeoff2[3] = mHour;
        yukongtimeoff2[4] = mMinute + 3;

        // When disabling, the caller's arrays are ignored, and the past filler times are sent with
        // enable set to false.
        if (!enabled) {
            Intent intent = new Intent("android.56iq.intent.action.setpoweronoff");
            intent.putExtra("timeon", yukongtimeoff);
            intent.putExtra("timeoff", yukongtimeoff2);
            intent.putExtra("enable", false);
            mContext.sendBroadcast(intent);
        } else {
            // When enabling, a missing array is replaced by the past moment yukongtimeon, and each
            // supplied array must hold a year of at least 1970 in element 0. Otherwise the call
            // only logs and sends nothing; both arrays null also just logs.
            if (TimeOn == null && TimeOff == null) {
                Log.i("", "============Time setting cannot be empty======================");
                return;
            } else if (TimeOff == null && TimeOn != null) {
                if (TimeOn[0] >= 1970 && yukongtimeon[0] >= 1970) {

                } else {
                    Log.i("", "============time set fail======================");
                    return;
                }
                Intent intent = new Intent("android.56iq.intent.action.setpoweronoff");
                intent.putExtra("timeon", TimeOn);
                intent.putExtra("timeoff", yukongtimeon);
                intent.putExtra("enable", enabled);
                mContext.sendBroadcast(intent);
            } else if (TimeOn == null && TimeOff != null) {
                if (yukongtimeon[0] >= 1970 && TimeOff[0] >= 1970) {

                } else {
                    Log.i("", "============time set fail======================");
                    return;
                }
                Intent intent = new Intent("android.56iq.intent.action.setpoweronoff");
                intent.putExtra("timeon", yukongtimeon);
                intent.putExtra("timeoff", TimeOff);
                intent.putExtra("enable", enabled);
                mContext.sendBroadcast(intent);
            } else {
                if (TimeOn[0] >= 1970 && TimeOff[0] >= 1970) {
                    Intent intent = new Intent("android.56iq.intent.action.setpoweronoff");
                    intent.putExtra("timeon", TimeOn);
                    intent.putExtra("timeoff", TimeOff);
                    intent.putExtra("enable", enabled);
                    mContext.sendBroadcast(intent);
                } else {
                    Log.i("", "============time set fail======================");
                    return;
                }
            }
            return;
        }
    }

    public String getBuildModel() {
        return Build.MODEL;
    }

    /**
     * From API level 28 the serial comes from the ro.serialno property via reflection, and "" is
     * returned if reflection throws; earlier releases use Build.SERIAL.
     */
    public String getBuildSerial() {
        String serial = null;
        int sdk_int=Build.VERSION.SDK_INT;
        if (sdk_int >= 28) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) (get.invoke(c, "ro.serialno"));
            } catch (Exception e) {
                e.printStackTrace();
                serial = "";
            }
        } else {
            serial = Build.SERIAL;
        }
        return serial;
    }

    /**
     * Reads the whole file into one string in 1024-character chunks; an IOException from opening
     * or reading propagates to the caller.
     */
    private String loadFileAsString(String filePath) throws java.io.IOException {
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader reader = new BufferedReader(new FileReader(filePath));
        char[] buf = new char[1024];
        int numRead = 0;
        while ((numRead = reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        reader.close();
        return fileData.toString();
    }

    /**
     * Upper-cases eth0's sysfs address and keeps the first 17 characters, the length of a
     * colon-separated MAC such as "AA:BB:CC:DD:EE:FF", dropping anything after it such as a
     * newline. On IOException, including a missing file, the result stays "no eth".
     */
    public String getEthMacAddress() {
        String ethMacAddrStr = "no eth";
        try {
            ethMacAddrStr = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ethMacAddrStr;
    }


    /**
     * Same as the no-argument form for the named interface; a null name falls back to eth0.
     */
    public String getEthMacAddress(String ethName) {
        String ethMacAddrStr = "no eth";
        try {
            if (ethName != null)
                ethMacAddrStr = loadFileAsString("/sys/class/net/" + ethName + "/address").toUpperCase()
                        .substring(0, 17);
            else {
                ethMacAddrStr = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ethMacAddrStr;
    }


    /**
     * Reads only if wlan0's address file exists, so "please open wifi" is returned when the
     * interface is absent or the read fails.
     */
    public String getWifiMacAddress() {
        String wifiMacAddrStr = "please open wifi";

        try {
            File mWlanAddressPath = new File("/sys/class/net/wlan0/address");
            if (mWlanAddressPath.exists())
                wifiMacAddrStr = loadFileAsString("/sys/class/net/wlan0/address").toUpperCase().substring(0,
                        17);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wifiMacAddrStr;
    }

    public void setLcdOnOff(boolean enable) {
        if (enable) {
            Intent intent = new Intent("com.zc.zclcdon");
            mContext.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.zc.zclcdoff");
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * index is sent under a different extra key for each direction: LcdHdmiOn when enabling and
     * LcdHdmiOff when disabling.
     */
    public void setLcdOnOff(boolean enable, int index) {
        if (enable) {
            Intent intent = new Intent("com.zc.zclcdon");
            intent.putExtra("LcdHdmiOn", index);
            mContext.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.zc.zclcdoff");
            intent.putExtra("LcdHdmiOff", index);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Sends the values without checking them and without an ifaceName extra, unlike the
     * six-argument form.
     */
    public void SetStaticIP(String _ipAddress, String _geteway, String _mask, String _dns,
                            String _dns2) {
        Intent intent = new Intent();
        intent.putExtra("ipAddr", _ipAddress);
        intent.putExtra("gateway", _geteway);
        intent.putExtra("netMask", _mask);
        intent.putExtra("dns1", _dns);
        intent.putExtra("dns2", _dns2);
        intent.setAction("wits.intent.action.setethernetconfig");

        mContext.sendBroadcast(intent);
    }

    public void SetStaticIP(String _ipAddress, String _geteway, String _mask, String _dns,
                            String _dns2, String _ethName) {
        Intent intent = new Intent();
        intent.putExtra("ipAddr", _ipAddress);
        intent.putExtra("gateway", _geteway);
        intent.putExtra("netMask", _mask);
        intent.putExtra("dns1", _dns);
        intent.putExtra("dns2", _dns2);
        intent.putExtra("ifaceName", _ethName);
        intent.setAction("wits.intent.action.setethernetconfig");

        mContext.sendBroadcast(intent);
    }

    public void setDHCP() {
        Intent intent = new Intent("wits.intent.action.setethernetdhcp");
        mContext.sendBroadcast(intent);
    }

    public void setDHCP(String ethName) {
        Intent intent = new Intent("wits.intent.action.setethernetdhcp");
        intent.putExtra("ifaceName", ethName);
        mContext.sendBroadcast(intent);
    }

    /**
     * The GPIO methods call Gpio directly instead of broadcasting, so they do not use mContext and
     * work before getContext.
     */
    public void setMulSelGpio(char chip, int gpio, int mulsel) {
        Gpio.setMulSel(chip, gpio, mulsel);

    }

    public int readGpio(char chip, int gpio) {
        return Gpio.readGpio(chip, gpio);
    }

    public void writeGpio(char chip, int gpio, int value) {
        Gpio.writeGpio(chip, gpio, value);
    }

    /**
     * The command text goes to the receiver unchanged; this method does not run it itself or learn
     * its outcome.
     */
    public void execShellCmd(String cmd) {
        Intent intent = new Intent("com.zc.zcCmd");
        intent.putExtra("cmd", cmd);
        mContext.sendBroadcast(intent);
    }

    /**
     * times needs at least six elements in the order year, month, day of month, hour, minute, then
     * a value sent as msecond. A shorter array throws ArrayIndexOutOfBoundsException before
     * anything is sent.
     */
    public void setSystemTime(int times[]) {

        Intent intent = new Intent("wits.intent.action.setsystimes");

        intent.putExtra("year", times[0]);
        intent.putExtra("month", times[1]);
        intent.putExtra("monthDay", times[2]);
        intent.putExtra("hour", times[3]);
        intent.putExtra("minute", times[4]);
        intent.putExtra("msecond", times[5]);
        mContext.sendBroadcast(intent);
    }

    public void watchDogEnable(boolean true1) {
        if (true1) {
            Intent intent = new Intent("com.zc.open_and_eat_dog");
            mContext.sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.zc.close_dog");
            mContext.sendBroadcast(intent);
        }

    }

    public void screenshot(String dir, String name) {
        Intent intent = new Intent("com.zc.screenshot");
        intent.putExtra("path", dir); // 保存目录
        intent.putExtra("name", name); // 保存的文件名
        mContext.sendBroadcast(intent);
    }

    /**
     * Calls SystemProperties.get(key, defaultValue) by reflection. If the class or method can't be
     * reached or the call fails, the exception is printed and defaultValue is returned. Other
     * Throwables, such as Errors, are swallowed silently with the same result.
     */
    public static String getProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {

            Class<?> c = Class.forName("android.os.SystemProperties");

            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {

        }
        return value;
    }

    public void InstallApk(String path, boolean flags) {
        Intent intent = new Intent("com.zc.InstallApk");
        intent.putExtra("path", path);
        intent.putExtra("mode", flags);
        mContext.sendBroadcast(intent);

    }

    /**
     * Sets sys.zc.wifiCheck to 1, then reads sys.zc.wifiStatus immediately with no wait in
     * between. A status of 1, or a failed read that falls back to the default "1", returns 0, and
     * any other number returns -1.
     */
    public int getWifiStatus() {

        setProperty("sys.zc.wifiCheck", "1");
        String ss = getProperty("sys.zc.wifiStatus", "1");
        // Non-numeric property text throws NumberFormatException out of this method.
        int wifiStatus = Integer.valueOf(ss);
        if (wifiStatus == 1) {
            return 0;
        } else {
            return -1;
        }

    }

    /**
     * Calls SystemProperties.set by reflection; every Exception, including one thrown by the set
     * call itself, is printed and swallowed, so callers cannot tell whether the write took effect.
     */
    public static void setProperty(String key, String value) {

        try {

            Class<?> c = Class.forName("android.os.SystemProperties");

            Method get = c.getMethod("set", String.class, String.class);

            get.invoke(c, key, value);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDisplayScreenStatus() {
        return 0;
    }

    public int getTouchPanelStatus() {
        return 0;
    }

    public int getSpeakerStatus() {

        return 0;
    }

    public int getCameraStatus() {

        return 0;
    }

    public int getMicStatus() {

        return 0;
    }


    public int getStorageStatus() {
        return 0;
    }

    /**
     * Reads persist.zc.serialno by reflection; "unknown" remains only if reflection throws.
     */
    public String getZckjID() {
        String zckjId = "unknown";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            zckjId = (String) (get.invoke(c, "persist.zc.serialno"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zckjId;
    }

    /**
     * enable is sent as useStatic, and the address strings are sent even when it is false.
     */
    public void setWlanIpAddress(boolean enable, String _ipAddress, String _geteway, String _mask, String _dns,
                                 String _dns2) {

        Intent intent = new Intent();
        intent.putExtra("useStatic", enable);
        intent.putExtra("ipAddr", _ipAddress);
        intent.putExtra("gateway", _geteway);
        intent.putExtra("netMask", _mask);
        intent.putExtra("dns1", _dns);
        intent.putExtra("dns2", _dns2);
        intent.setAction("wits.intent.action.setwlanconfig");
        mContext.sendBroadcast(intent);

    }

    public void openCloseEth(String ifeth, boolean enable) {

        Intent intent = new Intent();
        intent.putExtra("ifaceName", ifeth);
        intent.putExtra("ethEnable", enable);
        intent.setAction("zc.intent.action.ethEnable");
        mContext.sendBroadcast(intent);

    }

    public void openCloseWifi(boolean enable) {

        Intent intent = new Intent();
        intent.putExtra("wifiEnable", enable);
        intent.setAction("zc.intent.action.wifiEnable");
        mContext.sendBroadcast(intent);

    }

    public void openCloseBluetooth(boolean enable) {

        Intent intent = new Intent();
        intent.putExtra("bluetoothEnable", enable);
        intent.setAction("zc.intent.action.bluetoothEnable");
        mContext.sendBroadcast(intent);

    }
    public void silentUninstallApk(String pkgName) {

        Intent intent = new Intent();
        intent.putExtra("name", pkgName);
        intent.setAction("action.zc.silentUninstall");
        mContext.sendBroadcast(intent);

    }

    /**
     * mode is written unchanged to persist.sys.install; as with setProperty, a failure is only
     * printed.
     */
    public void setInstallApkControl(String mode) {
        setProperty("persist.sys.install", mode);
    }

    public String getZcapiVersion(){
        return zcApiVersion;
    }

}
