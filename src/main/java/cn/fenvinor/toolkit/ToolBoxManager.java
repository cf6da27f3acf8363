/*
 * Binds to a separate toolbox service over AIDL and turns device-management requests into calls on
 * that service. The first getInstance call stores the context and starts binding on a background
 * thread; the ServiceConnection then fills the shared static service handle and notifies an
 * optional listener. Every public operation is static and goes through setConfig, getConfig,
 * getPropertyBase, sendEventBase or remoteCallBase, most passing a string key and a plain or JSON
 * payload. Power on/off schedules are built into PowerOnOffInfo objects, checked by
 * OnOffTimeHelper and serialized to JSON before being sent. The config and remote-call helpers
 * start a new bind when the handle is null or a remote call throws, while the property and event
 * helpers just return "" or false.
 */
package cn.fenvinor.toolkit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import cn.fenvinor.json.JSONArray;
import cn.fenvinor.json.JSONException;
import cn.fenvinor.json.JSONObject;
import cn.fenvinor.mode.ExecuteResponse;
import cn.fenvinor.toolbox.IToolBoxService;

import java.util.ArrayList;
import java.util.List;

/**
 * All working state is static, so the singleton instance only serves to run the constructor once.
 * The public operations are static methods that can be called without it, but they find no service
 * handle until binding has completed.
 */
public class ToolBoxManager {

    private static final String TAG = "ToolBoxManager_V2.1.0";

    /**
     * Volatile so that the double-checked test in getInstance sees a fully built instance when
     * another thread created it.
     */
    private static volatile ToolBoxManager sInstance;

    /**
     * Shared AIDL handle used by every remote helper. Null means not connected yet, or dropped
     * after an error or a binding death, and each helper tests it before calling.
     */
    private static IToolBoxService mIToolBoxService;

    /**
     * Context captured by the constructor and used for bindService and unbindService. The bind
     * thread reads it, so it has to be set through getInstance before any helper triggers a bind.
     */
    private static Context mContext;

    /**
     * Optional listener set through setCompleteConnectionListener. The code below calls it only
     * with true, after a successful connection, and never on disconnect.
     */
    private static CompleteConnection completeConnection;


    /**
     * One connection object is reused for every bind, so the unbindService call in onBindingDied
     * refers to the same registration that bindService made.
     */
    private static ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "AIDL onServiceConnected: " + className.getClassName());
            // asInterface wraps the raw binder in the generated proxy; a null result leaves the
            // handle null and the listener is not called.
            mIToolBoxService = IToolBoxService.Stub.asInterface(service);
            if (mIToolBoxService == null) {
                Log.e(TAG, "AIDL onServiceConnected failure");
            } else {
                // Only a listener registered before this connection completes is told about it;
                // one registered later misses this notification.
                if (null != completeConnection) {
                    completeConnection.completeConnectionCallback(true);
                }
                Log.d(TAG, "AIDL onServiceConnected: " + service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The stale handle is not cleared here. A fresh bind is requested straight away, and
            // the next onServiceConnected replaces the handle.
            Log.e(TAG, "AIDL onServiceDisconnected: " + name.getClassName());
            bindToolBoxAidlService();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Log.e(TAG, "AIDL onBindingDied: " + name.getClassName());
            // Acts only when a handle is held: it clears the handle first so the helpers stop
            // using it, then releases this connection's binding. No rebind starts here, so the
            // next config or remote-call helper that sees the null handle starts one.
            if (mIToolBoxService != null) {
                mIToolBoxService = null;
                mContext.unbindService(this);
            }
        }
    };


    /**
     * Each call starts a new thread that builds an explicit intent for the component named in
     * SdkConfigs and binds with BIND_AUTO_CREATE, which lets the system create the service if
     * needed. The method returns before binding finishes, so the handle is not usable right after
     * it, and repeated calls each issue their own bindService with the same connection.
     */
    private static void bindToolBoxAidlService() {
        new Thread(() -> {
            Intent intentToolBox = new Intent();
            intentToolBox.setComponent(new ComponentName(SdkConfigs.TOOLBOX_PKG, SdkConfigs.TOOLBOX_CLS));
            mContext.bindService(intentToolBox, mConnection, Context.BIND_AUTO_CREATE);
            Log.d(TAG, "start bindAidlService");
        }).start();
    }

    private void initAidlService() {
        bindToolBoxAidlService();
    }


    /**
     * The context is stored before the bind starts, because the bind thread reads mContext.
     */
    private ToolBoxManager(Context context) {
        mContext = context;
        initAidlService();
    }

    /**
     * Enters the locked creation path only when no instance exists and no handle is held; the
     * inner check stops two racing threads from both constructing. Otherwise the log line runs and
     * whatever sInstance holds is returned, so a context passed to a later call is ignored once an
     * instance exists.
     */
    public static ToolBoxManager getInstance(Context context) {
        if (sInstance == null && mIToolBoxService == null) {
            synchronized (ToolBoxManager.class) {
                if (sInstance == null) {
                    sInstance = new ToolBoxManager(context);
                }
            }
        } else {
            Log.d(TAG, "getInstance: Initialization is complete. Procedure!!");
        }
        return sInstance;
    }

    /**
     * Set service connection success monitoring
     *
     * @param completeConnection 监听器
     */
    public void setCompleteConnectionListener(CompleteConnection completeConnection) {
        // Stored in a static field, so it replaces any earlier listener for the whole process;
        // passing null stops the notification.
        ToolBoxManager.completeConnection = completeConnection;
    }

    /**
     * Fills one weekday in place. A null or empty list gives dailyMode 1 and leaves onOffTimes
     * untouched; a non-empty list gives dailyMode 0 and a new list parsed from its "on-off"
     * strings. For example ["08:00-09:00"] gives dailyMode 0 with one entry. setPowerOnOffByWeek
     * adds these dailyMode values to spot a week with every day closed.
     */
    private static void parseWeekOnOffSchedule(OnOffTimeOfDay dayOfWeek, List<String> day) {
        boolean powerOffOneDay = (day == null || day.isEmpty());
        if (!powerOffOneDay) {
            dayOfWeek.dailyMode = 0;
            dayOfWeek.onOffTimes = new ArrayList<>();
            ToolBoxManager.parseOnOffTimes(dayOfWeek.onOffTimes, day);
        } else {
            dayOfWeek.dailyMode = 1;
        }
    }

    /**
     * Appends one OnOffTime per string that splits on "-" into exactly two parts, the first as on
     * and the second as off: "08:01-09:01" gives on "08:01" and off "09:01". "08:01", "08-01-09"
     * and "08:01-" (the trailing empty part is dropped by split) are skipped without error. The
     * time texts are not checked here, and a null params list throws, so callers test for null
     * first.
     */
    private static void parseOnOffTimes(List<OnOffTime> list, List<String> params) {
        for (String item : params) {
            String[] str = item.split("-");
            if (str.length == 2) {
                OnOffTime entry = new OnOffTime();
                entry.setOn(str[0]);
                entry.setOff(str[1]);
                list.add(entry);
            }

        }
    }

    /**
     * Sends a prepared schedule without running OnOffTimeHelper.checkOnOffConfig and returns true
     * only when setConfig reports 0. A null argument returns false before anything is serialized.
     */
    private static boolean setPowerOnOffConfig(PowerOnOffInfo powerOnOffInfo) {
        if (powerOnOffInfo == null) {
            Log.d(TAG, "setPowerOnOffConfig: is null");
            return false;
        }
        String value = convertPowerOnOffTimes(powerOnOffInfo);
        if (value == null) return false;
        return (setConfig(SdkConfigs.POWER_ON_OFF, value) == 0);
    }

    /**
     * Returns the service's own status, which callers count as success only when it is 0. Without
     * a handle it returns -1 with no remote call and starts a bind. On a RemoteException it drops
     * the handle first, so later calls do not reuse a dead binder, rebinds and returns -1. Other
     * exceptions from the service call are not caught here.
     */
    private static int setConfig(String sdkConfigFlag, String value) {
        if (mIToolBoxService == null) {
            Log.e(TAG, "setConfig: " + sdkConfigFlag + "mToolBoxService is null");
            bindToolBoxAidlService();
            return -1;
        } else {
            try {
                return mIToolBoxService.setConfig(sdkConfigFlag, value);
            } catch (RemoteException e) {
                Log.e(TAG, "setConfig: " + sdkConfigFlag + "is RemoteException");
                e.printStackTrace();
                mIToolBoxService = null;
                bindToolBoxAidlService();
            }
        }
        return -1;
    }

    /**
     * Serializes a schedule into the JSON stored under SdkConfigs.POWER_ON_OFF. Mode 0 yields
     * {"mode":0}; mode 1 adds a dailySchedule array of {"on","off"} objects; mode 2 adds a
     * weeklySchedule object keyed by day name; any other mode also yields only the mode field. Any
     * exception, such as a null dailySchedule or weeklySchedule for the chosen mode, is logged and
     * returns an empty string.
     */
    private static String convertPowerOnOffTimes(PowerOnOffInfo powerOnOffInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mode", powerOnOffInfo.mode);

            if (powerOnOffInfo.mode == 0) {
                //关机模式: 只有 mode
            } else if (powerOnOffInfo.mode == 1) {
                //每日模式  jsonObject.put("dailySchedule", list 数组);
                OnOffTimeHelper.sortOnOffTimes(powerOnOffInfo.dailySchedule);
                // The array is filled in the order the list has after
                // OnOffTimeHelper.sortOnOffTimes has run on it.
                JSONArray dailySchedule = new JSONArray();
                for (OnOffTime model : powerOnOffInfo.dailySchedule) {
                    JSONObject onOffModel = new JSONObject();
                    onOffModel.put("on", model.getOn());
                    onOffModel.put("off", model.getOff());
                    dailySchedule.put(onOffModel);
                }
                jsonObject.put("dailySchedule", dailySchedule);
            } else if (powerOnOffInfo.mode == 2) {
                //每周模式  jsonObject.put("weeklySchedule", Week 对象);
                JSONObject weeklySchedule = new JSONObject();
                //周一
                JSONObject monday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.monday);
                // A null day, or one that fails to serialize, is left out of weeklySchedule
                // instead of failing the whole schedule; the same holds for each day below.
                if (monday != null) {
                    weeklySchedule.put("monday", monday);
                }
                //周二
                JSONObject tuesday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.tuesday);
                if (tuesday != null) {
                    weeklySchedule.put("tuesday", tuesday);
                }
                //周三
                JSONObject wednesday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.wednesday);
                if (wednesday != null) {
                    weeklySchedule.put("wednesday", wednesday);
                }
                //周四
                JSONObject thursday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.thursday);
                if (thursday != null) {
                    weeklySchedule.put("thursday", thursday);
                }
                //周五
                JSONObject friday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.friday);
                if (friday != null) {
                    weeklySchedule.put("friday", friday);
                }
                //周六
                JSONObject saturday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.saturday);
                if (saturday != null) {
                    weeklySchedule.put("saturday", saturday);
                }
                //周日
                JSONObject sunday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.sunday);
                if (sunday != null) {
                    weeklySchedule.put("sunday", sunday);
                }
                jsonObject.put("weeklySchedule", weeklySchedule);
            }

            String powerOnOffInfoJson = jsonObject.toString();
            Log.d(TAG, "powerOnOffInfoJson: " + powerOnOffInfoJson);
            return powerOnOffInfoJson;
        } catch (Exception e) {
            Log.d(TAG, "checkPowerOnOffTimes: parse error " + e.getMessage());
            return "";
        }
    }


    /**
     * Builds {"dailyMode":n,"onOffTimes":[{"on":..,"off":..}]} for one day. onOffTimes is left out
     * when the day's list is null and written as [] when it is empty. It returns null for a null
     * day or a JSON error, which the weekly serializer reads as "skip this day".
     */
    private static JSONObject getOnOffTimeOfDay(OnOffTimeOfDay onOffTimeOfDay) {
        if (onOffTimeOfDay == null) {
            Log.d(TAG, "getOnOffTimeOfDay: is null");
            return null;
        }

        try {
            JSONObject obDay = new JSONObject();
            obDay.put("dailyMode", onOffTimeOfDay.dailyMode);
            if (null != onOffTimeOfDay.onOffTimes) {
                JSONArray array = new JSONArray();
                for (OnOffTime model : onOffTimeOfDay.onOffTimes) {
                    JSONObject ob = new JSONObject();
                    ob.put("on", model.getOn());
                    ob.put("off", model.getOff());
                    array.put(ob);
                }
                obDay.put("onOffTimes", array);
            }
            return obDay;
        } catch (JSONException e) {
            Log.d(TAG, "getOnOffTimeOfDay: " + e.getMessage());
        }
        return null;
    }


    /**
     * Reads one named property from the service. Unlike setConfig it neither drops the handle nor
     * rebinds on failure: a missing handle or any exception gives an empty string, so the numeric
     * readers below check for empty first. A null value returned by the service itself passes
     * through.
     */
    private static String getPropertyBase(String property) {
        if (mIToolBoxService != null) {
            try {
                return mIToolBoxService.getProperty(property);
            } catch (Exception e) {
                Log.e(TAG, "getPropertyBase error=" + e.getMessage());
            }
        } else {
            Log.e(TAG, "getPropertyBase ToolBoxService is null");
        }
        return "";
    }

    /**
     * Fires a named event with an optional argument and returns the service's boolean. A missing
     * handle or any exception gives false, with no rebind.
     */
    private static boolean sendEventBase(String event, String arg) {
        if (mIToolBoxService != null) {
            try {
                return mIToolBoxService.sendEvent(event, arg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "sendEventBase is error=" + event);
        }
        return false;
    }

    /**
     * get device model
     */
    public static String getDeviceModel() {
        return getPropertyBase("device.model");
    }


    /**
     * get device Manufacturer deviceID
     */
    public static String getDeviceId() {
        return getPropertyBase("device.id");
    }


    /**
     * 获取运行内存大小
     */
    public static String getRunningMemory() {
        return getPropertyBase("memory.ramSize");
    }


    /**
     * 可用内存
     */
    public static String getAvailableMemory() {
        return getPropertyBase("memory.ramAvaSize");
    }


    /**
     * 获取固件版本
     */
    public static String getFirmwareVersion() {
        return getPropertyBase("version.firmware");
    }


    /**
     * get kernel version
     */
    public static String getKernelVersion() {
        return getPropertyBase("version.kernel");
    }


    /**
     * get ToolBox version
     */
    public static String getToolBoxVersion() {
        return getPropertyBase("version.toolbox");
    }


    /**
     * shutdown Device
     */
    public static void shutdown() {
        // The boolean from sendEventBase is discarded, so the caller cannot tell whether the
        // request reached the service.
        sendEventBase("shutdown", null);
    }

    /**
     * reboot Device
     */
    public static void reboot() {
        sendEventBase("reboot", null);
    }

    /**
     * Set Power On And Off
     * mode = 1
     *
     * @dailySchedule":[{"on":"08:01","off":"09:01"},{"on":"10:01","off":"11:01"},{"on":"12:00","off":"23:59"}]
     */
    public static int setPowerOnOff(List<String> params) {
        // A null or empty list selects mode 0, no schedule; anything else selects mode 1 with the
        // parsed entries. Strings that do not split into two parts are dropped, so
        // ["08:00-09:00","bad"] sends one entry. The result is OnOffTimeHelper's code when
        // validation fails, ERROR_NONE when setConfig returns 0, ERROR_CALL_REMOTE otherwise, and
        // 6 if anything throws.
        try {
            boolean powerOffClose = (params == null || params.size() == 0);
            PowerOnOffInfo powerOnOffInfo = new PowerOnOffInfo();
            // The list is created before the mode is chosen, so it is never null in either mode.
            powerOnOffInfo.dailySchedule = new ArrayList<>();
            if (powerOffClose) {
                powerOnOffInfo.mode = 0;
            } else {
                powerOnOffInfo.mode = 1;
                parseOnOffTimes(powerOnOffInfo.dailySchedule, params);
            }

            // Validation runs before any contact with the service, so a rejected schedule returns
            // without binding or sending anything.
            int verify = OnOffTimeHelper.checkOnOffConfig(powerOnOffInfo);
            if (verify != OnOffTimeHelper.ERROR_NONE) {
                Log.e(TAG, "checkOnOffConfig: " + OnOffTimeHelper.getErrorMessage(verify));
                return verify;
            }

            String powerOnOffInfoJson = convertPowerOnOffTimes(powerOnOffInfo);
            if (powerOnOffInfoJson == null) return -1;
            boolean result = (setConfig(SdkConfigs.POWER_ON_OFF, powerOnOffInfoJson) == 0);
            return result ? OnOffTimeHelper.ERROR_NONE : OnOffTimeHelper.ERROR_CALL_REMOTE;
        } catch (Exception e) {
            Log.e(TAG, "setPowerOnOff: parse error " + e.getMessage());
            return 6;
        }
    }


    /**
     * Set Power On And Off
     * mode = 2
     *
     * @weeklySchedule
     * 周一: monday      ["08:01-09:01","10:01-11:01","12:00-23:59"]
     * 周二: tuesday     ["08:01-09:01","10:01-11:01","12:00-23:59"]
     * 周三: wednesday   ["08:01-09:01","10:01-11:01","12:00-23:59"]
     * 周四: thursday    ["08:01-09:01","10:01-11:01","12:00-23:59"]
     * 周五: friday      ["08:01-09:01","10:01-11:01","12:00-23:59"]
     * 周六: saturday    ["08:01-09:01","10:01-11:01","12:00-23:59"]
     * 周日: sunday      ["08:01-09:01","10:01-11:01","12:00-23:59"]
     */
    public static int setPowerOnOffByWeek(List<String> monday,
                                          List<String> tuesday,
                                          List<String> wednesday,
                                          List<String> thursday,
                                          List<String> friday,
                                          List<String> saturday,
                                          List<String> sunday) {
        try {
            PowerOnOffInfo powerOnOffInfo = new PowerOnOffInfo();
            WeeklyOnOffSchedule weeklySchedule = new WeeklyOnOffSchedule();
            //周一
            weeklySchedule.monday = new OnOffTimeOfDay();
            // Each list is parsed on its own, so a null or empty list closes only that day.
            parseWeekOnOffSchedule(weeklySchedule.monday, monday);
            //周二
            weeklySchedule.tuesday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weeklySchedule.tuesday, tuesday);
            //周三
            weeklySchedule.wednesday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weeklySchedule.wednesday, wednesday);
            //周四
            weeklySchedule.thursday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weeklySchedule.thursday, thursday);
            //周五
            weeklySchedule.friday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weeklySchedule.friday, friday);
            //周六
            weeklySchedule.saturday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weeklySchedule.saturday, saturday);
            //周日
            weeklySchedule.sunday = new OnOffTimeOfDay();
            parseWeekOnOffSchedule(weeklySchedule.sunday, sunday);
            //每周设置
            powerOnOffInfo.weeklySchedule = weeklySchedule;

            // A closed day adds 1 and a scheduled day adds 0, so the sum reaches 7 only when all
            // seven lists are null or empty, and that week is sent as mode 0. With only monday
            // filled the sum is 0 + 6 × 1 = 6, which keeps mode 2.
            int dailyMode = weeklySchedule.monday.dailyMode + weeklySchedule.tuesday.dailyMode +
                    weeklySchedule.wednesday.dailyMode + weeklySchedule.thursday.dailyMode +
                    weeklySchedule.friday.dailyMode + weeklySchedule.saturday.dailyMode +
                    weeklySchedule.sunday.dailyMode;
            if (dailyMode >= 7) {
                // The weekly schedule stays attached, but convertPowerOnOffTimes writes only the
                // mode field for mode 0.
                powerOnOffInfo.mode = 0;
            } else {
                powerOnOffInfo.mode = 2;
            }

            int verify = OnOffTimeHelper.checkOnOffConfig(powerOnOffInfo);
            if (verify != OnOffTimeHelper.ERROR_NONE) {
                Log.e(TAG, "checkOnOffConfig: " + OnOffTimeHelper.getErrorMessage(verify));
                return verify;
            }

            String powerOnOffInfoJson = convertPowerOnOffTimes(powerOnOffInfo);
            if (powerOnOffInfoJson == null) return -1;
            boolean result = (setConfig(SdkConfigs.POWER_ON_OFF, powerOnOffInfoJson) == 0);
            return result ? OnOffTimeHelper.ERROR_NONE : OnOffTimeHelper.ERROR_CALL_REMOTE;
        } catch (Exception e) {
            Log.e(TAG, "setPowerOnOffByWeek: parse error " + e.getMessage());
            return 6;
        }
    }


    /**
     * 关闭 自动开关机定时
     * {"mode":0}
     */
    public static boolean closePowerOnOff() {
        // Writes {"mode":0} directly, without OnOffTimeHelper validation or
        // convertPowerOnOffTimes; it returns true only when setConfig returns 0.
        PowerOnOffInfo powerOnOffInfo = new PowerOnOffInfo();
        powerOnOffInfo.mode = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", powerOnOffInfo.mode);
            String jsonValue = jsonObject.toString();
            return (setConfig(SdkConfigs.POWER_ON_OFF, jsonValue) == 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Set device reboot time (json)
     */
    public static boolean setTimedReboot(String curTimedReboot) {
        // The JSON string is passed through unchecked; a 0 status from setConfig is the only
        // success.
        return setConfig(SdkConfigs.TIMED_REBOOT, curTimedReboot) == 0;
    }


    /**
     * Read counterpart of setConfig: without a handle it starts a bind and returns null, and on
     * any exception it drops the handle, rebinds and returns null. Callers read null as "not
     * available now", which getPowerOnOffMode maps to -1 and getMobileNetwork to false.
     */
    private static String getConfig(String sdkConfigFlag) {
        if (mIToolBoxService == null) {
            bindToolBoxAidlService();
            return null;
        } else {
            try {
                return mIToolBoxService.getConfig(sdkConfigFlag);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "getConfig: " + e.getMessage());
                mIToolBoxService = null;
                bindToolBoxAidlService();
            }
        }
        return null;
    }


    /**
     * Get the Power On Off Mode
     * 获取 自动开关机的模式
     */
    public static int getPowerOnOffMode() {
        // Reads the mode field of the stored power schedule JSON. -1 means no service, no stored
        // value or a JSON error. Only JSONException is caught, so a mode text that is not an
        // integer reaches the caller as a NumberFormatException from parseInt.
        String modeData = getConfig(SdkConfigs.POWER_ON_OFF);
        if (modeData == null) return -1;
        try {
            String mode = new JSONObject(modeData).getString("mode");
            if (mode != null) {
                return Integer.parseInt(mode);
            }
        } catch (JSONException e) {
            Log.e(TAG, "getPowerOnOffMode: " + e.getMessage());
        }
        return -1;
    }

    /**
     * Get Power On And Off
     * return json
     */
    public static String getPowerOnOffConfig() {
        return getConfig(SdkConfigs.POWER_ON_OFF);
    }


    /**
     * Get Configured timing
     */
    public static String getTimedRebootConfig() {
        return getConfig(SdkConfigs.TIMED_REBOOT);
    }


    /**
     * Take a Screenshot
     */
    public static boolean screenshot(String filePath) {
        // filePath goes to the service unchanged as the event argument.
        return sendEventBase("screenShot", filePath);
    }

    /**
     * Device screen rotation ,support(0, 90, 180, 270)
     */
    public static boolean rotateScreen(int rotation) {
        // Any angle other than the four right angles is refused before the service is contacted,
        // so 45 returns false at once. A valid angle is sent as {"rotation":90} under
        // SdkConfigs.SCREEN.
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rotation", rotation);
            String curRotation = jsonObject.toString();
            return (setConfig(SdkConfigs.SCREEN, curRotation) == 0);
        } catch (Exception e) {
            Log.d(TAG, "rotateScreen: " + rotation);
            return false;
        }
    }


    /**
     * Secondary Display Device screen rotation ,support(0, 90, 180, 270)
     */
    public static boolean rotateSecondaryScreen(int rotation) {
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Uses the same SCREEN config flag as rotateScreen, with the angle under
            // "secondaryRotation" instead of "rotation".
            jsonObject.put("secondaryRotation", rotation);
            String curRotation = jsonObject.toString();
            return (setConfig(SdkConfigs.SCREEN, curRotation) == 0);
        } catch (Exception e) {
            Log.d(TAG, "rotateScreen: " + rotation);
            return false;
        }
    }


    /**
     * Keyed call returning the service's string reply, or null on failure. A missing handle starts
     * a bind; a RemoteException also drops the handle and rebinds, while other exceptions are only
     * logged and leave the handle in place. Callers that only need a success flag count any
     * non-null reply, even an empty one, as success.
     */
    private static String remoteCallBase(String key, String params) {
        if (mIToolBoxService == null) {
            bindToolBoxAidlService();
            return null;
        } else {
            try {
                return mIToolBoxService.remoteCall(key, params);
            } catch (RemoteException e) {
                e.printStackTrace();
                mIToolBoxService = null;
                bindToolBoxAidlService();
                Log.e(TAG, "remoteCallBase:  RemoteException");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "remoteCallBase:  Exception");
            }
        }
        return null;
    }


    /**
     * @param value brightness, must be greater than 0
     */
    public static boolean changeScreenLight(int value) {
        // Zero and negative values are refused locally; the level is sent as decimal text, so 128
        // becomes "128".
        if (value <= 0) return false;
        String result = remoteCallBase("setBrightness", String.valueOf(value));
        return !(result == null);
    }

    /**
     * device close the screen
     */
    public static boolean turnOffScreen() {
        return sendEventBase("screenOff", null);
    }

    /**
     * device open the screen
     */
    public static boolean turnOnScreen() {
        return sendEventBase("screenOn", null);
    }


    /**
     * Set screen on/off schedule (json)
     */
    public static boolean setScreenOnOff(String screenOnOff) {
        return setConfig(SdkConfigs.SCREEN_ON_OFF, screenOnOff) == 0;
    }

    /**
     * Get screen on/off schedule (json)
     */
    public static String getScreenOnOff() {
        return getConfig(SdkConfigs.SCREEN_ON_OFF);
    }

    /**
     * By displaying the interface you can get the device supports the maximum number of screens
     */
    public static int getMaxDisplayCount() {
        // An empty reply, which is also what a missing service gives, becomes 0; a reply that is
        // not numeric makes Integer.parseInt throw to the caller.
        String displayCount = getPropertyBase("capability.maxDisplayCount");
        if (displayCount != null && !displayCount.isEmpty()) {
            return Integer.parseInt(displayCount);
        }
        return 0;
    }

    /**
     * Install an apk and start the given activity
     */
    public static boolean installAndStart(String fileName, String pkgName, String className) {
        // The three arguments travel as one JSON object, {"apkPath","packageName","activityName"},
        // in a single installAndStart call.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("apkPath", fileName);
            jsonObject.put("packageName", pkgName);
            jsonObject.put("activityName", className);
            String result = remoteCallBase("installAndStart", jsonObject.toString());
            return !(result == null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same parsing as getMaxDisplayCount: an empty reply gives 0 and text that is not numeric
     * throws.
     */
    public static int getHdmiInCount() {
        String displayCount = getPropertyBase("capability.hdmiInCount");
        if (displayCount != null && !displayCount.isEmpty()) {
            return Integer.parseInt(displayCount);
        }
        return 0;
    }


    /**
     * Install software
     *
     * @param filePath path=/sdcard/test.apk
     */
    public static boolean installApk(String filePath) {
        String res = remoteCallBase("install", filePath);
        return !(res == null);
    }

    /**
     * UnInstall software
     *
     * @param pkgName software package name
     */
    public static boolean unInstallApk(String pkgName) {
        String res = remoteCallBase("uninstall", pkgName);
        return !(res == null);
    }

    /**
     * Unlike the install calls, success here needs the reply to be exactly "0"; null or any other
     * text gives false.
     */
    public static boolean executeOtaUpdate(String pkgName) {
        String response = remoteCallBase("executeOtaUpdate", pkgName);
        return "0".equals(response);
    }

    public static String getEthMacAddress() {
        return getPropertyBase("mac.eth0");
    }

    public static String getWifiMacAddress() {
        return getPropertyBase("mac.wlan0");
    }

    public static String getBluetoothAddress() {
        // Read through getConfig rather than getPropertyBase, so an unavailable service gives null
        // and starts a bind instead of returning an empty string.
        return getConfig("getBluetoothAddress");
    }

    public static boolean setStaticEthIPAddress(String content) {
        // content is sent unchanged under the "Ethernet" key, the same key that enableDynamicEth
        // writes {"dhcp":true} to.
        int result = setConfig("Ethernet", content);
        return result == 0;
    }

    public static boolean enableDynamicEth() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("dhcp", true);
            String config = obj.toString();
            int result = setConfig("Ethernet", config);
            return result == 0;
        } catch (Exception e) {
            Log.e(TAG, "enableDynamicEth error");
            return false;
        }
    }

    public static String getEthConfig() {
        try {
            // A null result means no handle was held or the call failed.
            return getConfig("Ethernet");
        } catch (Exception e) {
            Log.e(TAG, "getEthConfig error");
        }
        return null;
    }

    /**
     * A null payload is refused before contacting the service, and the setConfig status is
     * discarded, so a failed write is not reported.
     */
    public static void setWifiAp(String jsonContent) {
        try {
            if (jsonContent == null) {
                Log.e(TAG, "setWifiAp json is  null ");
                return;
            }
            String config = "WifiAp";
            setConfig(config, jsonContent);
        } catch (Exception e) {
            Log.e(TAG, "setWifiAp error");
        }
    }

    public static String getWifiAp() {
        return getConfig("WifiAp");
    }

    /**
     * Expects the MobileData config to be JSON with a boolean "enable"; a null config, bad JSON or
     * a missing field all give false.
     */
    public static boolean getMobileNetwork() {
        final String config = getConfig("MobileData");
        if (config == null) return false;
        try {
            final JSONObject json = new JSONObject(config);
            return json.getBoolean("enable");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes {"enable":true} or {"enable":false}; the outcome is only logged and not returned.
     */
    public static void setMobileNetwork(final boolean enable) {
        try {
            final JSONObject json = new JSONObject();
            json.put("enable", enable);
            final String config = json.toString();
            final int result = setConfig("MobileData", config);
            if (result == 0) {
                Log.d(TAG, "setMobileNetwork: success !");
            } else {
                Log.e(TAG, "setMobileNetwork: error!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the exact text "1" counts as present; the empty string from an unavailable service
     * gives false.
     */
    public static boolean getDevExists() {
        String exists = getPropertyBase("mobile.devExists");
        if ("1".equals(exists)) {
            return true;
        }
        return false;
    }

    public static String getMobileModel() {
        return getPropertyBase("mobile.model");
    }

    public static String getMobileManufacturer() {
        return getPropertyBase("mobile.manufacturer");
    }

    public static String getMobileVersion() {
        return getPropertyBase("mobile.version");
    }

    public static String getMobileICCID() {
        return getPropertyBase("mobile.ICCID");
    }

    public static String getMobileIMSI() {
        return getPropertyBase("mobile.IMSI");
    }

    public static String getMobileIMEI() {
        return getPropertyBase("mobile.IMEI");
    }

    public static void openWifi() {
        remoteCallBase("openWifi", null);
    }

    public static String getExternalSdPath() {
        // The three storage-path getters share the getStoragePath call and differ only in the
        // argument; null means the call failed.
        return remoteCallBase("getStoragePath", "externalSd");
    }

    public static String getInternalSdPath() {
        return remoteCallBase("getStoragePath", "internalSd");
    }

    public static String getUsbStoragePath() {
        return remoteCallBase("getStoragePath", "usbStorage");
    }

    /**
     * Get storage memory
     */
    public static String getStorageMemory() {
        return getPropertyBase("memory.storageSize");
    }


    /**
     * Get Available storage memory
     */
    public static String getAvaStorageMemory() {
        return getPropertyBase("memory.storageAvaSize");
    }

    /**
     * The argument is multiplied by 1000 before being sent as text, so 1700000000 becomes
     * "1700000000000".
     */
    public static void setSystemTime(long time) {
        remoteCallBase("setSystemTime", String.valueOf((time * 1000)));
    }

    public static void setSystemTimeZone(String timeZone) {
        remoteCallBase("setSystemTimeZone", timeZone);
    }

    public static void sendInputKeyEvent(String event) {
        // A false result, whether from the service or from a missing handle, is only logged.
        if (!(sendEventBase("KeyEvent", event))) {
            Log.e(TAG, "sendInputKeyEvent  is blank ");
        }
    }

    public static void execSuCmd(String cmd) {
        // The command string is forwarded unchanged and the reply is discarded.
        remoteCallBase("executeShell", cmd);
    }

    /**
     * A null packageName sends {"enable":false,"daemonTime":n}; otherwise the package name and
     * "enable":true are added. daemonTime is sent in both cases as given.
     */
    public static void setDaemonApp(String packageName, int daemonTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (packageName != null) {
                jsonObject.put("pkgName", packageName);
                jsonObject.put("enable", true);
                jsonObject.put("daemonTime", daemonTime);
            } else {
                jsonObject.put("enable", false);
                jsonObject.put("daemonTime", daemonTime);
            }
            remoteCallBase("appKeepAlive", jsonObject.toString());
        } catch (Exception e) {
            Log.e(TAG, "setDaemonApp jsonObject  error ");
            e.printStackTrace();
        }
    }

    public static String getVendorID() {
        return getPropertyBase("getVendorID");
    }

    public static String getAndroidVersion() {
        return getPropertyBase("getAndroidVersion");
    }

    /**
     * True only for daily mode 1 or weekly mode 2; mode 0 and the -1 failure value both give
     * false.
     */
    public static boolean isSetPowerOnTime() {
        int powerOnOffMode = ToolBoxManager.getPowerOnOffMode();
        if (powerOnOffMode == 1 || powerOnOffMode == 2) {
            return true;
        }
        return false;
    }

    public static String getFirmwareDate() {
        return getPropertyBase("getFirmwareDate");
    }

    public static String getCpuId() {
        return getPropertyBase("getCpuId");
    }

    public static String getCPUType() {
        return getPropertyBase("getCPUType");
    }

    public static String getSn() {
        return getPropertyBase("getSn");
    }

    /**
     * An empty or null reply maps to 0; other text that is not numeric throws from parseInt.
     * getScreenHeight below works the same way.
     */
    public static int getScreenWidth() {
        String value = getPropertyBase("getScreenWidth");
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public static int getScreenHeight() {
        String value = getPropertyBase("getScreenHeight");
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    // hide navgation bar
    public static void hideNavBar(boolean isHide) {
        // The flag is sent as "1" or "0", not as "true"/"false" like showStatusBar and
        // setHdmiForceOut.
        remoteCallBase("hideNavBar", String.valueOf(isHide ? 1 : 0));
    }

    // set Language
    public static void setLanguage(final String language) {
        remoteCallBase("setLanguage", language);
    }

    // set Dormant Interval
    public static void setDormantInterval(int interval) {
        // Negative intervals are clamped, so -5 is sent as "0".
        if (interval < 0) interval = 0;
        remoteCallBase("setDormantInterval", String.valueOf(interval));
    }

    public static boolean getNavBarHideState() {
        final String value = getPropertyBase("getNavBarHideState");
        if (value == null || value.isEmpty()) {
            return false;
        }
        // The reply is parsed as an integer, so "1" gives true, "0" gives false and text that is
        // not numeric throws.
        return Integer.valueOf(value) == 1;
    }

    public static boolean setHdmiForceOut(boolean enable) {
        final String value = remoteCallBase("setHdmiForceOut", String.valueOf(enable));
        if (value == null) {
            return false;
        }
        // Boolean.valueOf is true only for "true" in any letter case, so any other reply, "1"
        // included, gives false.
        return Boolean.valueOf(value);
    }

    // turn On or Off HDMI
    public static boolean turnOnOffHDMI(boolean hide) {
        final String value = remoteCallBase("turnOnOffHDMI", String.valueOf(hide));
        if (value == null) {
            return false;
        }
        return Boolean.valueOf(value);
    }

    // show Status Bar
    public static boolean showStatusBar(boolean isShow) {
        final String value = remoteCallBase("showStatusBar", String.valueOf(isShow));
        if (value == null) {
            return false;
        }
        return Boolean.valueOf(value);
    }

    // get Status Bar state
    public static boolean getStatusBar() {
        final String value = getPropertyBase("getStatusBar");
        if (value == null) {
            return false;
        }
        // The reply "0" maps to true; anything else, including "" from an unavailable service,
        // gives false.
        if ("0".equals(value)) {
            return true;
        }
        return false;
    }

    public static int getScreenDPI() {
        final String sdpi = getPropertyBase("getScreenDPI");
        if (sdpi == null || sdpi.isEmpty()) {
            return 0;
        }
        return Integer.valueOf(sdpi);
    }

    // set screen DPI
    public static boolean setScreenDPI(int value) {
        // Success needs a JSON reply whose "code" is 0; responseExecute turns an unparsable reply,
        // or one without a readable code, into -1.
        final String jsonValue = remoteCallBase("setScreenDPI", String.valueOf(value));
        final ExecuteResponse response = responseExecute(jsonValue);
        return response.getCode() == 0;
    }

    // watchdog enable
    public static void watchDogEnable(boolean enable) {
        // The flag is sent as "true" or "false" and the reply is discarded.
        remoteCallBase("watchDogEnable", String.valueOf(enable));
    }

    public static boolean isAutoSyncTime() {
        final String isAutoSync = getPropertyBase("isAutoSyncTime");
        // Boolean.valueOf gives true only for "true" ignoring case; the empty string from an
        // unavailable service gives false.
        return Boolean.valueOf(isAutoSync);
    }

    public static int getCurrentNetType() {
        final String netType = getPropertyBase("getCurrentNetType");
        if (netType == null || netType.isEmpty()) {
            return 0;
        }
        // An empty reply gives 0; text that is not numeric throws from Integer.valueOf.
        return Integer.valueOf(netType);
    }

    /**
     * Get default DEVICE input source
     */
    public static String getDefaultInput() {
        return getPropertyBase("getDefaultInput");
    }

    /**
     * device boot default input
     */
    public static String setDefaultInput(String defaultInput) {
        // Returns the raw reply, null on failure, rather than a success flag.
        return remoteCallBase("setDefaultInput", defaultInput);
    }

    public static boolean setUsbMode(int mode) {
        // Only 0 and 1 are accepted; any other value returns false without contacting the service.
        if (mode < 0 || mode > 1) return false;
        final String value = remoteCallBase("setUsbMode", String.valueOf(mode));
        return responseExecute(value).getCode() == 0;
    }

    /**
     * 获取CPU温度
     */
    public static String getCPUTemperature() {
        final String value = getPropertyBase("getCPUTemperature");
        // Only a null reply from the service becomes "0"; an unavailable service still gives ""
        // from getPropertyBase.
        if (value == null) return "0";
        return value;
    }

    /**
     * 开机动画更换
     *
     * @param filePath 开机动画文件路径
     */
    public static boolean replaceBootanimation(String filePath) {
        final String value = remoteCallBase("replaceBootanimation", filePath);
        // Like setNetworkAdbEnable and setDefaultLauncher below, success means the reply parses to
        // code 0 in responseExecute.
        return responseExecute(value).getCode() == 0;
    }

    /**
     * 非usb的网络adb开启与关闭  true打开，false关闭
     */
    public static boolean setNetworkAdbEnable(boolean isEnable) {
        final String value = remoteCallBase("setNetworkAdbEnable", String.valueOf(isEnable));
        return responseExecute(value).getCode() == 0;
    }

    /**
     * 设置默认启动的luanch
     */
    public static boolean setDefaultLauncher(String pkgName) {
        final String value = remoteCallBase("setDefaultLauncher", pkgName);
        return responseExecute(value).getCode() == 0;
    }

    /**
     * 自启动任务  packageName 自启动的包名
     */
    public static void selfAutoStart(String pkgName) {
        remoteCallBase("selfAutoStart", pkgName);
    }

    /**
     * 底部导航栏 false 隐藏导航栏
     */
    public static void setSlideShowNavBar(boolean isWork) {
        remoteCallBase("setSlideShowNavBar", String.valueOf(isWork));
    }

    /**
     * 获取当前设备导航栏是什么状态
     */
    public static boolean isSlideShowNavBarOpen() {
        // Read through getConfig, so an unavailable service gives null and false. Only the exact
        // lower-case text "true" counts as open, unlike the Boolean.valueOf readers above.
        final String isSlideShowNavBarOpen = getConfig("isSlideShowNavBarOpen");
        boolean isWork;
        Log.d(TAG, "isSlideShowNavBarOpen:isSlideShowNavBarOpen >>>>  " + isSlideShowNavBarOpen);
        if (isSlideShowNavBarOpen == null) return false;
        isWork = isSlideShowNavBarOpen.equals("true");
        Log.d(TAG, "isSlideShowNavBarOpen:isWork >>>>  " + isWork);
        return isWork;
    }

    public static String getAutoStartAppList() {
        final String autoStartAppList = getConfig("getAutoStartAppList");
        Log.d(TAG, "getAutoStartAppList-->   " + autoStartAppList);
        // Null, from a missing handle or a failed call, is replaced with an empty string.
        if (autoStartAppList == null) return "";
        return autoStartAppList;
    }

    /**
     * Parses a {"code","data","error"} reply into an ExecuteResponse. Each field is read on its
     * own, so a missing field keeps only that one at its default, -1 for code and null for the
     * strings. If the text cannot be parsed at all, only the code is set, to -1, which every
     * caller reads as failure. For example {"code":0} gives code 0 with null data and error.
     */
    private static ExecuteResponse responseExecute(String jsonValue) {
        final ExecuteResponse response = new ExecuteResponse();
        try {
            final JSONObject json = new JSONObject(jsonValue);
            int code = -1;
            String data = null;
            String error = null;
            try {
                code = json.getInt("code");
            } catch (Exception e) {
                Log.e(TAG, "responseExecute +++ code " + e.getMessage());
            }
            try {
                data = json.getString("data");
            } catch (Exception e) {
                Log.e(TAG, "responseExecute +++ data " + e.getMessage());
            }
            try {
                error = json.getString("error");
            } catch (Exception e) {
                Log.e(TAG, "responseExecute +++ error " + e.getMessage());
            }

            response.setCode(code);
            response.setData(data);
            response.setError(error);
        } catch (Exception e) {
            Log.e(TAG, "responseExecute: " + e.getMessage());
            response.setCode(-1);
        }
        return response;
    }

    /**
     * Listener for setCompleteConnectionListener; this class calls it once per successful
     * onServiceConnected, always with true.
     */
    public interface CompleteConnection {
        void completeConnectionCallback(boolean isConnection);
    }

}
