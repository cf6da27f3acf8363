/*
 * Gives apps one process-wide entry point to a system service reached over Binder, covering
 * timers, display, picture and sound settings, networking, input sources, boot media and device
 * information. getInstance builds the single instance from the binder registered under
 * MeridianServiceBinder.MERIDIAN_SERVICE, and every later service call goes through the stored
 * IMeridianService proxy. Most methods forward their arguments unchanged, catch RemoteException,
 * print the stack trace and return a fixed fallback such as false, 0, -1, null, an empty string or
 * "none", so callers should treat those values as possibly meaning the call never reached the
 * service. A few methods do local work instead: the timer helpers convert between Time objects and
 * RFC 3339 strings in the default zone, setTimingSwitchMachine parses "hh:mm" text and schedules
 * both timers, some identity getters read named environment keys, and several device-information
 * getters return constants held in this class.
 */
package com.galmelix.meridian.manager;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.text.format.Time;
import android.util.Log;

import com.galmelix.meridian.manager.model.PgValue;
import com.galmelix.meridian.manager.model.TvOsType;
import com.galmelix.meridian.manager.system.SystemManager;

import java.util.TimeZone;

/**
 * Instances come only from getInstance, because the constructor is private and no other code here
 * creates one.
 */
public class MeridianManagerMTK {
    /**
     * The shared instance. It is volatile so that a thread passing the unlocked null check in
     * getInstance also sees every field that the constructor wrote inside the synchronized block.
     */
    static volatile MeridianManagerMTK mMeridianManager;
    /**
     * The Binder proxy that every service-backed method calls. It is set once in the constructor
     * and never reassigned in this class.
     */
    private IMeridianService mService = null;
    private SystemManager mSystemManager = null;
    private static final String TAG = "MeridianManagerMTK";

    /**
     * These fixed strings are returned by the device-information getters further down without
     * asking the service. They therefore report the same values on any device that runs this
     * class, whatever the hardware actually has.
     */
    private final String XINFA_API_VERSION = "V1.0-20221202";
    private final String XINFA_API_ANDROID_PLATFORM_SCHEME = "MTK9632";
    private final String XINFA_API_RUNNING_MEMORY = "2G";
    private final String XINFA_API_INTERNAL_STORAGE = "16G";
    private final String XINFA_API_KERNEL_VERSION = "4.9.118+";
    private final String XINFA_API_CPU_TYPE = "ARMv7 Processor rev 4 (v7l)";
    private final String XINFA_API_UART_PATH = "/dev/ttyS0";

    /**
     * Takes the proxy exactly as given. If the lookup found no binder, asInterface returns null,
     * so the proxy is null and the first wrapper call on it throws NullPointerException, which
     * none of the catch blocks handle.
     */
    private MeridianManagerMTK(IMeridianService service) {
        mService = service;
        mSystemManager = new SystemManager();
    }

    /**
     * Uses double-checked locking. The unlocked test skips synchronization once the instance
     * exists, and the second test inside the lock stops two racing threads from each building an
     * instance.
     */
    public static MeridianManagerMTK getInstance() {
        Log.d(TAG, "getInstance");
        if (mMeridianManager == null) {
            synchronized (MeridianManagerMTK.class) {
                if (mMeridianManager == null) {
                    // Chooses how the service is reached. Only the getService branch below assigns
                    // mMeridianManager inside this method.
                    boolean isNeedBindService = MeridianServiceBinder.isNeedBindService();
                    if (isNeedBindService) {
                        Log.d(TAG, "getInstance by bindService");
                    } else {
                        Log.d(TAG, "getInstance by getService");
                        // Looks up the binder registered by name in the system service registry
                        // and wraps it in the generated proxy class.
                        IBinder b = ServiceManager.getService(MeridianServiceBinder.MERIDIAN_SERVICE);
                        mMeridianManager = new MeridianManagerMTK(IMeridianService.Stub.asInterface(b));
                    }
                }
            }
        }
        return mMeridianManager;
    }
    
    /*
        MeridianService Interface
    */

    public String getVersion() {
        try {
            // Returns null when the binder call fails, so a caller that gets null cannot tell a
            // failed call from a service that reports no version.
            return mService.getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap screenShot() {
        try {
            // The service returns a wrapper object, and getDw supplies the Bitmap from it. If the
            // service returns null for the wrapper, getDw throws NullPointerException, which is
            // not caught here.
            return mService.screenShot().getDw();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void screenShot(String name, String path) {
        try {
            // The service saves the capture under the given name and path. The method is void and
            // a RemoteException is only printed, so the caller cannot tell whether a file was
            // written.
            mService.screenShotAndSave(name, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

     // Debug Interface
    public String exeCommand(String command) {
        try {
            // Passes the command string to the service unchanged and returns whatever the service
            // sends back. A null result can come from the service itself or from a failed binder
            // call.
            return mService.exeCommand(command);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

     // screenOrientation Interface
    public boolean setScreenOrientation( int orientation) {
        try {
            // The orientation code is sent unchecked, and its meaning is set by the service. A
            // result of false covers both a rejected value and a failed call.
            return mService.setScreenOrientation(orientation);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getScreenOrientation() {
        try {
            // Returns -1 when the call fails. This differs from the 0 fallback that the timer
            // period getters use.
            return mService.getScreenOrientation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

     //OnOffTimer Interface
    public boolean setOnTimerEnable( boolean enable) {
        try {
            // The enable switches and the times stored by setTvOnTimer and setTvOffTimer are
            // separate calls. setTimingSwitchMachine stores the times first and enables the
            // switches afterwards.
            return mService.setOnTimerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This variant carries a period with the enable flag, and the period is passed through without
     * any range check here.
     */
    public boolean setOffTimerEnable_1( boolean enable,int period ) {
        try {
            return mService.setOffTimerEnable_1(enable,period);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 0 when the call fails, so a failed call reads the same as a stored period of 0.
     */
    public int getOnTimerPeriod() {
        try {
            return mService.getOnTimerPeriod();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 0 on failure, the same as getOnTimerPeriod.
     */
    public int getOffTimerPeriod() {
        try {
            return mService.getOffTimerPeriod();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * This is the on-timer counterpart of setOffTimerEnable_1, and the period is forwarded
     * unchecked in the same way.
     */
    public boolean setOnTimerEnable_1( boolean enable,int period ) {
        try {
            return mService.setOnTimerEnable_1(enable,period);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setOffTimerEnable( boolean enable) {
        try {
            return mService.setOffTimerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when the call fails, which reads the same as a disabled off timer.
     */
    public boolean isOffTimerEnable() {
        try {
            return mService.isOffTimerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when the call fails, which reads the same as a disabled on timer.
     */
    public boolean isOnTimerEnable() {
        try {
            return mService.isOnTimerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the hour and minute of the argument are used. The second, day, month and year come from
     * a newly constructed Time in the default zone, so the date sent to the service never comes
     * from the caller.
     */
    public boolean setTvOnTimer(Time time) {
        try {
            // The zone string is the default zone's ID, e.g. Asia/Shanghai.
            String timeZone = TimeZone.getDefault().getID();
            Log.d(TAG,"setTvOnTimer timeZone: "+timeZone);
            Time onTime = new Time(timeZone);
            // Time.set takes its fields in the order second, minute, hour, monthDay, month, year,
            // so time.minute and time.hour fill the second and third slots.
            onTime.set(onTime.second, time.minute, time.hour, onTime.monthDay,onTime.month, onTime.year);
            // format3339(false) builds the full date-time form with a zone offset rather than a
            // date-only string. An hour of 7 and minute of 30 appear in it as T07:30:00.
            String t = onTime.format3339(false);
            return mService.setTvOnTimer(t);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

        /**
         * Mirrors setTvOnTimer for the off time. It mixes fields the same way, takes only the hour
         * and minute from the caller, and sends the same kind of string.
         */
        public boolean setTvOffTimer(Time time ) {
        try {
            String timeZone = TimeZone.getDefault().getID();
            Log.d(TAG,"setTvOffTimer timeZone: "+timeZone);
            Time offTime = new Time(timeZone);
            // Fields go in second, minute, hour, day, month, year order. Only minute and hour come
            // from the argument.
            offTime.set(offTime.second, time.minute, time.hour, offTime.monthDay, offTime.month, offTime.year);
            String t = offTime.format3339(false);
            return mService.setTvOffTimer(t);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the stored off time back as a Time built with the default zone's ID.
     * parse3339 throws TimeFormatException on a malformed string, and only RemoteException is
     * caught here, so that exception reaches the caller.
     */
    public Time getTvOffTimer() {
        try {
            String t = mService.getTvOffTimer();
            t = SystemManager.timeClearZone(t);
            String timeZone = TimeZone.getDefault().getID();
            Log.d(TAG,"getTvOffTimer timeZone: "+timeZone+" t: "+t);
            Time offTime = new Time(timeZone);
            // After parse3339, the fields follow the usual Time layout, where month runs 0 to 11.
            // Callers that display the month must add one.
            offTime.parse3339(t);
            return offTime;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Mirrors getTvOffTimer for the on time. It reads and parses the string the same way, and it
     * returns null only when the binder call fails.
     */
    public Time getTvOnTimer() {
        try {
            String t = mService.getTvOnTimer();
            t = SystemManager.timeClearZone(t);
            String timeZone = TimeZone.getDefault().getID();
            Log.d(TAG,"getTvOnTimer timeZone: "+timeZone+" t: "+t);
            Time onTime = new Time(timeZone);
            onTime.parse3339(t);
            return onTime;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
        
    }

    /**
     * Runs locally without the service. It returns the current wall-clock time in the default
     * zone, so it keeps working even if the proxy is unusable.
     */
    public Time getCurrentTvTime() {
        String timeZone = TimeZone.getDefault().getID();
        Log.d(TAG,"getCurrentTvTime timeZone: "+timeZone);
        Time curTime = new Time(timeZone);
        curTime.setToNow();
        return curTime;
    }


    /*
        Deprecated interfaces
     */
    @Deprecated
    public void enterSleepMode( boolean mode, boolean flag ) {
        try {
            // Both flags go to the service as given. A failure is printed and swallowed, so the
            // caller gets no sign that sleep mode was not entered.
            mService.enterSleepMode(mode,flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void rebootSystem( String reason ) {
        try {
            // The reason string goes to the service unchanged. The reboot method further down
            // takes no reason and calls a different service method.
            mService.rebootSystem(reason);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void silentInstallPackage(String path, int flags, String pkgName) {
        try {
            // Path, flags and package name are forwarded unchanged. The void return gives no
            // install result, and a failed binder call is only printed.
            mService.silentInstallPackage(path, flags, pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /*
        SystemManager Common Interface
    */
    public void reboot() {
        try {
            // The caller gets no result here, and a failed call is only logged through
            // printStackTrace.
            mService.reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void shutdown() {
        try {
            // As with reboot, the caller cannot observe whether the request reached the service.
            mService.shutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void gotoSleep( ) {
        try {
            mService.gotoSleep();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setNoSignalBackGroundPicture( String path ) {
        try {
            // The normal and vertical no-signal pictures have separate setters, and each forwards
            // only its own path without checking that the file exists.
            mService.setNoSignalBackGroundPicture(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setNoSignalBackGroundPictureVertical( String path ) {
        try {
            mService.setNoSignalBackGroundPictureVertical(path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setIrControlLockOnOff( boolean lock ) {
        try {
            // The lock state is sent as a plain boolean. getIrControlLockOnOff reads it back.
            mService.setIrControlLockOnOff(lock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void setKeypadControlLockOnOff( boolean lock ) {
        try {
            mService.setKeypadControlLockOnOff(lock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the call fails, which reads the same as an unlocked IR control.
     */
    public boolean getIrControlLockOnOff() {
        try {
            return mService.getIrControlLockOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns false on failure, just like the IR getter, so a failed read looks unlocked.
     */
    public boolean getKeypadControlLockOnOff() {
        try {
            return mService.getKeypadControlLockOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    public void forceStopPackage( String packageName ) {
        try {
            // The package name is forwarded unchecked. The caller gets no result and no sign of
            // failure.
            mService.forceStopPackage(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void uninstallPkg(String packageName, boolean keepData) {
        try {
            // keepData travels with the package name to the service, which decides what is kept.
            mService.uninstallPkg(packageName, keepData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void deleteApplicationCacheFiles(String packageName) {
        try {
            // Forwards only the package name. Whether the cache was cleared is not reported back.
            mService.deleteApplicationCacheFiles(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String[] getLauncherApk( ) {
        try {
           // The service sets the array layout. The method returns null when the call fails, so
           // callers must check for null before indexing.
           return mService.getLauncherApk();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setLauncherApk( String packageName , String className) {
        try {
            // The package name and class name are sent together as one pair in a single call.
            mService.setLauncherApk(packageName,className);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /*
        TvManager Common Interface
    */
    
    public boolean setPowerOnSource(TvOsType.EnumInputSource powerOnSource) {
        try {
            // The enum is sent as its ordinal. Reordering TvOsType.EnumInputSource therefore
            // changes the numbers exchanged with the service, and getPowerOnSource relies on the
            // same order when mapping back.
            return mService.setPowerOnSource(powerOnSource.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public TvOsType.EnumInputSource getPowerOnSource() {
        try {
            int source = mService.getPowerOnSource();
            // The int is used directly as an index into values(). A number outside the enum's
            // range throws ArrayIndexOutOfBoundsException, which is not caught, and only a
            // RemoteException leads to E_INPUT_SOURCE_NONE.
            return TvOsType.EnumInputSource.values()[source];
        } catch (RemoteException e) {
            e.printStackTrace();
            return TvOsType.EnumInputSource.E_INPUT_SOURCE_NONE;
        }
    }

    public boolean setCurrentInputSource( int source ) {
        try {
            // Unlike setPowerOnSource, this takes a raw int, so the caller supplies the numbering
            // directly.
            return mService.setCurrentInputSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getCurrentInputSource( ) {
        try {
            // Returns -1 on failure, while getPowerOnSource falls back to an enum constant
            // instead.
            return mService.getCurrentInputSource();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /*
        EthernetManager Interface
    */

    public boolean isEthernetAvailable( ) {
        try {
            // Returns false when the call fails, which reads the same as no Ethernet available.
            return mService.isEthernetAvailable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getEthernetCarrierState( String iface ) {
        try {
            // The interface name is forwarded unchanged. The method returns 0 when the call fails.
            return mService.getEthernetCarrierState(iface);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getEthernetMacAddress( ) {
        try {
            // The Ethernet string getters in this block return an empty string on failure.
            // getEthernetDns1, getEthernetDns2, getDhcpIpAddress and getStaticEthIpAddress further
            // down return null instead, so callers need to handle both.
            return mService.getEthernetMacAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "" ;
        }
    }

    public int getEthernetConnectState( ) {
        try {
            // Returns 0 when the call fails, so a failed call reads the same as a state code of 0.
            return mService.getEthernetConnectState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getEthernetIpAddress( ) {
        try {
            // Returns an empty string on failure, like the other getters in this group.
            return mService.getEthernetIpAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "" ;
        }
    }

    public String getEthernetNetmask( ) {
        try {
            return mService.getEthernetNetmask();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "" ;
        }
    }

    public String getEthernetGateway( ) {
        try {
            return mService.getEthernetGateway();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "" ;
        }
    }

    public String getEthernetDns( ) {
        try {
            return mService.getEthernetDns();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "" ;
        }
    }

    public void reconnectEthernet(String iface) {
        try {
            // Works on the named interface. A failed call is only printed.
            mService.reconnectEthernet( iface);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void disconnectEthernet( String iface ) {
        try {
            mService.disconnectEthernet(iface);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void configEthernet( String ipAddress, String netmask, String gateway, String dns1, String dns2) {
        try {
            // All five strings are forwarded without any format checks here. Bad addresses are
            // left for the service to handle or reject.
            mService.configEthernet(ipAddress,netmask,gateway,dns1,dns2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void configEthernetDHCP( ) {
        try {
            // Takes no arguments, and no result comes back to the caller.
            mService.configEthernetDHCP();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getEthernetDHCP( ) {
        try {
            // Returns false when the call fails, which reads the same as DHCP being off.
            return mService.getEthernetDHCP();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEthernetUp( ) {
        try {
            // The boolean result comes from the service. False also stands for a failed binder
            // call.
            return mService.setEthernetUp();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setEthernetDown( ) {
        try {
            // Same result rules as setEthernetUp.
            return mService.setEthernetDown();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
        Wifi Interface
    */

    public void wifiForget(int netId) {
        try {
            // The network id is passed through unchecked.
            mService.wifiForget(netId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getAPSsid( ) {
        try {
            // The access point getters return an empty string for text and -1 for numbers when the
            // call fails.
            return mService.getAPSsid();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "" ;
        }
    }

    public String getAPPassword( ) {
        try {
            // Returns the password text exactly as the service reports it. An empty string may
            // mean the call failed.
            return mService.getAPPassword();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "" ;
        }
    }

    public int getAPState( ) {
        try {
            // Returns -1 when the call fails.
            return mService.getAPState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getAPSecurityType( ) {
        try {
            return mService.getAPSecurityType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1 ;
        }
    }

    public int getAPBand( ) {
        try {
            return mService.getAPBand();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1 ;
        }
    }

    public boolean isDualBandSupported( ) {
        try {
            return mService.isDualBandSupported();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWifiApConfiguration( String ssid, String password, int securityType, int band) {
        try {
            // All four values go to the service unchecked. The ssid and password are not tested
            // for length or emptiness here.
            return mService.setWifiApConfiguration(ssid,password,securityType,band);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWifiApSwitch( boolean enable) {
        try {
            // The result comes from the service. False also covers a failed call.
            return mService.setWifiApSwitch(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
        PictureManager Interface
    */
    public boolean setPictureMode( int mode ) {
        try {
            // The mode number is forwarded as given, and getPictureMode reads it back.
            return mService.setPictureMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPictureMode( ) {
        try {
            // Returns 0 on failure, so a failed call cannot be told apart from mode 0.
            return mService.getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setPqValue( int source , int mode, int type, int value) {
        try {
            // The source, mode and type choose which setting changes, and value is the new level.
            // getPqValue takes the same first three arguments to read the setting back.
            return mService.setPqValue(source, mode, type, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public PgValue getPqValue( int source , int mode, int type) {
        try {
            // Returns null when the call fails, so callers must check for it before using the
            // result.
            return mService.getPqValue(source, mode, type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null ;
        }
    }

    public boolean setBass(int bassValue) {
        // Logs the requested value before the call, so the log shows the attempt even if the
        // binder call then fails.
        Log.d(TAG, "setBass(), paras bassValue = " + bassValue);
        try {
            return mService.setBass(bassValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getBass() {
        // Starts at -1, so a failed call falls through the catch and returns -1. The value is
        // logged only when the call succeeds.
        int iBass = -1;
        try {
            iBass = mService.getBass();
            Log.d(TAG, "getBass(), return int " + iBass);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iBass;
    }

    public boolean setTreble(int trebleValue) {
        Log.d(TAG, "setTreble(), paras bassValue = " + trebleValue);
        try {
            // Forwards the value, and the result reports the service's answer or false on failure.
            return mService.setTreble(trebleValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getTreble() {
        // Uses the same -1 default pattern as getBass.
        int iTreble = -1;
        try {
            iTreble = mService.getTreble();
            Log.d(TAG, "getTreble(), return int " + iTreble);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iTreble;
    }

    public boolean setBalance(int balanceValue) {
        Log.d(TAG, "setBalance(), paras balanceValue = " + balanceValue);
        try {
            return mService.setBalance(balanceValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getBalance() {
        // Uses the same -1 default pattern, so -1 means the read did not happen.
        int iBalance = -1;
        try {
            iBalance = mService.getBalance();
            Log.d(TAG, "getBalance(), return int " + iBalance);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iBalance;
    }

    public boolean setEqBand120(int eqValue) {
        // Each EQ band setter logs its argument and forwards it unchanged, with false on failure.
        Log.d(TAG, "setEqBand120(), paras eqValue = " + eqValue);
        try {
            return mService.setEqBand120(eqValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getEqBand120() {
        // The EQ band getters from here down to getEqBand10k all start at -1 and return that value
        // if the call throws.
        int iEqBand120 = -1;
        try {
            iEqBand120 = mService.getEqBand120();
            Log.d(TAG, "getEqBand120(), return int " + iEqBand120);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iEqBand120;
    }

    public boolean setEqBand500(int eqValue) {
        Log.d(TAG, "setEqBand500(), paras eqValue = " + eqValue);
        try {
            return mService.setEqBand500(eqValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getEqBand500() {
        int iEqBand500 = -1;
        try {
            iEqBand500 = mService.getEqBand500();
            Log.d(TAG, "getEqBand500(), return int " + iEqBand500);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iEqBand500;
    }

    public boolean setEqBand1500(int eqValue) {
        // The same log-then-forward pattern as the other band setters.
        Log.d(TAG, "setEqBand1500(, paras eqValue = " + eqValue);
        try {
            return mService.setEqBand1500(eqValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getEqBand1500() {
        int iEqBand1500 = -1;
        try {
            iEqBand1500 = mService.getEqBand1500();
            Log.d(TAG, "getEqBand1500(), return int " + iEqBand1500);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iEqBand1500;
    }

    public boolean setEqBand5k(int eqValue) {
        Log.d(TAG, "setEqBand5k(), paras eqValue = " + eqValue);
        try {
            return mService.setEqBand5k(eqValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getEqBand5k() {
        int iEqBand5k = -1;
        try {
            iEqBand5k = mService.getEqBand5k();
            Log.d(TAG, "getEqBand5k(), return int " + iEqBand5k);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iEqBand5k;
    }

    public boolean setEqBand10k(int eqValue) {
        Log.d(TAG, "setEqBand10k(), paras eqValue = " + eqValue);
        try {
            return mService.setEqBand10k(eqValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getEqBand10k() {
        int iEqBand10k = -1;
        try {
            iEqBand10k = mService.getEqBand10k();
            Log.d(TAG, "getEqBand10k(), return int " + iEqBand10k);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iEqBand10k;
    }

    public boolean setAudioSoundMode(int soundMode) {
        // getAudioSoundMode, getAudioSurroundMode and getAudioSpdifOutMode return 0 on failure,
        // not the -1 used by the bass, treble, balance and EQ getters.
        Log.d(TAG, "setSoundMode(), paras SoundMode = " + soundMode);
        try {
            return mService.setAudioSoundMode(soundMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getAudioSoundMode() {
        try {
            return mService.getAudioSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

     public boolean setAudioSurroundMode(int surroundMode) {
        // Logs before forwarding, like the sound mode setter.
        Log.d(TAG, "setSurroundMode(), paras surroundMode = " + surroundMode);
        try {
            return mService.setAudioSurroundMode(surroundMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getAudioSurroundMode() {
        try {
            return mService.getAudioSurroundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

     public boolean setAudioSpdifOutMode(int spdifMode) {
        // Logs before forwarding, with false on failure.
        Log.d(TAG, "setSpdifOutMode(), paras SpdifMode = " + spdifMode);
        try {
            return mService.setAudioSpdifOutMode(spdifMode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getAudioSpdifOutMode() {
        try {
            return mService.getAudioSpdifOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setInput( int input ) {
        try {
            // This setter is void, so whether the input changed cannot be observed here.
            mService.setInput(input);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean setPictureContrast( int value ) {
        try {
            // The picture adjustment setters from here to setMpegNoiseReduction forward one int
            // and return the service's boolean, or false on failure.
            return mService.setPictureContrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPictureContrast( ) {
        try {
            // The picture getters in this group return 0 on failure, so a failed call cannot be
            // told from a setting of 0.
            return mService.getPictureContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setPictureBrightness( int value ) {
        try {
            return mService.setPictureBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPictureBrightness( ) {
        try {
            return mService.getPictureBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setPictureSharpness( int value ) {
        try {
            return mService.setPictureSharpness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPictureSharpness( ) {
        try {
            return mService.getPictureSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setPictureSaturation( int value ) {
        try {
            return mService.setPictureSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPictureSaturation( ) {
        try {
            return mService.getPictureSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setPictureHue( int value ) {
        try {
            return mService.setPictureHue(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPictureHue( ) {
        try {
            return mService.getPictureHue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setBacklight( int value ) {
        try {
            // The level goes to the service unchecked. Any range limits are the service's concern.
            return mService.setBacklight(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getBacklight( ) {
        try {
            return mService.getBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setColorTemperature( int value ) {
        try {
            return mService.setColorTemperature(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getColorTemperature( ) {
        try {
            // Returns 0 on failure, like the other picture getters.
            return mService.getColorTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setZoomMode( int mode ) {
        try {
            // The zoom mode number is forwarded as given.
            return mService.setZoomMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getZoomMode( ) {
        try {
            return mService.getZoomMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setNoiseReduction( int value ) {
        try {
            return mService.setNoiseReduction(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getNoiseReduction( ) {
        try {
            return mService.getNoiseReduction();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setMpegNoiseReduction(int value) {
        try {
            return mService.setMpegNoiseReduction(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getMpegNoiseReduction() {
        try {
            return mService.getMpegNoiseReduction();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }


    public boolean setMfcLevel( int level ) {
        try {
            // Forwards the level unchanged. False covers both a refusal and a failed call.
            return mService.setMfcLevel(level);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getMfcLevel( ) {
        try {
            return mService.getMfcLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setOpenHdr( int value ) {
        try {
            // The HDR setters take an int value and return boolean, while their getters return the
            // int or 0 on failure.
            return mService.setOpenHdr(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getOpenHdr() {
        try {
            return mService.getOpenHdr();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setDolbyHdr( int value ) {
        try {
            return mService.setDolbyHdr(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getDolbyHdr() {
        try {
            return mService.getDolbyHdr();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setCECstatus( int status ) {
        try {
            // Forwards the status code unchanged, with false on failure.
            return mService.setCECstatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getCECstatus( ) {
        try {
            // Returns 0 when the call fails.
            return mService.getCECstatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setCECSSstatus( int status ) {
        try {
            return mService.setCECSSstatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getCECSSstatus( ) {
        try {
            return mService.getCECSSstatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setHDMIVersion( int port ,int version ) {
        try {
            // Both the port and the version are sent together, and getHDMIVersion reads the
            // version back for one port.
            return mService.setHDMIVersion(port,version);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getHDMIVersion( int port ) {
        try {
            // Returns 0 on failure, which reads the same as version 0 for that port.
            return mService.getHDMIVersion(port);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setGamma(int value) {
        try {
            return mService.setGamma(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getGamma(){
        try {
            // Returns -1 on failure, unlike the 0 fallback used by most picture getters above.
            return mService.getGamma();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int gi2cOpenDevice(int channel) {
        try {
            // The channel is passed unchanged. The method returns -1 when the binder call fails.
            return mService.gi2cOpenDevice(channel);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setUartOnOff(boolean onOff) {
        try {
            // The on/off flag is forwarded. False also means the call failed.
            return mService.setUartOnOff(onOff);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int gi2cCloseDevice(int channel) {
        try {
            // Returns -1 on a failed call, like gi2cOpenDevice.
            return mService.gi2cCloseDevice(channel);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean getUartOnOff(){
        try {
            return mService.getUartOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public byte[] gi2cReadByte(int channel, int slaveAddr, byte[] subAddr, int subAddrLen, int readLen) {
        try {
            // subAddrLen and readLen are sent separately from the arrays and are not checked
            // against their lengths here. The method returns null on failure.
            return mService.gi2cReadByte(channel, slaveAddr, subAddr, subAddrLen, readLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean setAcPowerOnMode(int mode) {
        try {
            // The mode number is forwarded unchanged, and getAcPowerOnMode returns -1 on failure.
            return mService.setAcPowerOnMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int gi2cWriteByte(int channel, int slaveAddr,byte[] subAddr, int subAddrLen, byte[] data, int dataLen) {
        try {
            // As with the read call, the lengths are passed through without any check against the
            // arrays. The method returns -1 on failure.
            return mService.gi2cWriteByte(channel, slaveAddr, subAddr, subAddrLen, data, dataLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getAcPowerOnMode() {
        try {
            return mService.getAcPowerOnMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setEnvironment(String name, String content) {
        try {
            // Writes a named value through the service. setMacAddr, setSerialNum and
            // setPowerOnDeviceDelayTime are thin callers of this method that fix the name.
            return mService.setEnvironment(name, content);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getEnvironment(String content) {
        try {
            // Returns null when the call fails. getPowerOnDeviceDelayTime treats null as a delay
            // of 0.
            return mService.getEnvironment(content);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    public boolean setNoSignalShutdown(boolean parameter) {
        try {
            // Forwards the flag, with false on failure.
            return mService.setNoSignalShutdown(parameter);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getNoSignalShutdown() {
        try {
            return mService.getNoSignalShutdown();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    public void setNoSignalShutdownCounter(String counter) {
        try {
            // The counter is sent as a String, but getNoSignalShutdownCounter returns an int, so
            // callers convert the value before setting it.
            mService.setNoSignalShutdownCounter(counter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getNoSignalShutdownCounter() {
        try {
            // Returns 0 on failure.
            return mService.getNoSignalShutdownCounter();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean ResetPcitureMode() {
        try {
            // Takes no arguments and returns the service's boolean, or false on failure.
            return mService.ResetPcitureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean ResetTimerMode() {
        try {
            return mService.ResetTimerMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean[] GetInputSourceStatus() {
        try {
            // Returns null when the call fails. The array's length and meaning come from the
            // service.
            return mService.GetInputSourceStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean setMacAddr(String content) {
        // The key is fixed here and getMacAddr reads the same key. Both must change together if
        // the key ever changes.
        return setEnvironment("macaddr", content);
    }

    public String getMacAddr() {
        return getEnvironment("macaddr");
    }

    public boolean setSerialNum(String content) {
        // This setter and getSerialNum share one fixed key, just like the MAC pair above.
        return setEnvironment("boe_sn", content);
    }

    public String getSerialNum() {
        return getEnvironment("boe_sn");
    }

    public int UpdateBootLogo(String bootLogoPath) {
        // returns 3 when the service call fails
        int state = -1;
        try {
            state =  mService.UpdateBootLogo(bootLogoPath);
        } catch (RemoteException e) {
            e.printStackTrace();
            state = 3;
        }
        return  state;
    }

    public boolean setPowerOnDeviceDelayTime(int time)
    {
        // Stored as decimal text, so 15 becomes "15" and -5 becomes "-5".
        // getPowerOnDeviceDelayTime parses it back with Integer.parseInt.
        String delayTime =  Integer.toString(time);
        Log.d(TAG, "setPowerOnDeviceDelayTime time  = " + delayTime);
        return setEnvironment("delay_power_on_time", delayTime);
    }


    public int getPowerOnDeviceDelayTime()
    {
        String delayTimeString = getEnvironment("delay_power_on_time") ;
        int delayTime = 0 ;
        // Null, whether from a failed call or from the service, and an empty string both give 0.
        // Text that is not a valid int, such as "15s", makes parseInt throw NumberFormatException,
        // which is not caught.
        if ( delayTimeString == null || delayTimeString.isEmpty() ) {
            delayTime = 0;
        } else {
            delayTime = Integer.parseInt(delayTimeString);
        }
        Log.d(TAG, "getPowerOnDeviceDelayTime time  = " + delayTime);
        return delayTime;
    }

    /*
      Global Interface
     */


    public String getTotalMem() {
        try {
            // The memory and storage getters return the service's string as is, or null on
            // failure, with no unit conversion here.
            return mService.getTotalMem() ;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null ;
        }
    }

    public String getAvailMem() {
        try {
            return mService.getAvailMem() ;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null ;
        }
    }

    public String getTotalRom() {
        try {
            return mService.getTotalRom() ;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null ;
        }
    }

    public String getAvailRom() {
        try {
            return mService.getAvailRom() ;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null ;
        }
    }

    /*
        ProtectEyesManager Interface
     */
    public void setProtectEyesEnable(boolean v) {
        try {
            // The enable flag is forwarded. A failure is only printed.
            mService.setProtectEyesEnable(v);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setProtectEyesLevel(int v) {
        try {
            // The level is forwarded unchecked.
            mService.setProtectEyesLevel(v);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getProtectEyesEnable() {
        try {
            // The fallback return sits after the try block instead of inside the catch, which
            // gives the same result: false when the call fails.
            return mService.getProtectEyesEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getProtectEyesLevel() {
        try {
            // Returns 0 when the call fails.
            return mService.getProtectEyesLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean UpdateTimer(){
        try{
            // Returns false when the call fails.
            return mService.UpdateTimer();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean setPCClock(int value){
        try{
            // The PC clock, phase and position setters from here forward one int and return false
            // on failure. Their getters return 0 on failure.
            return mService.setPCClock(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public int getPCClock(){
        try{
            return mService.getPCClock();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }
    public boolean setPCPhase(int value){
        try{
            return mService.setPCPhase(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public int getPCPhase(){
        try{
            return mService.getPCPhase();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }
    public boolean setPCHPos(int value){
         try{
            return mService.setPCHPos(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public int getPCHPos(){
        try{
            return mService.getPCHPos();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
        }

    public boolean setPCVPos(int value){
        try{
            return mService.setPCVPos(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public int getPCVPos(){
        try{
            return mService.getPCVPos();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Schedules a daily off time from startTime and on time from endTime, both in "hh:mm" form. It
     * returns 0 for a null or empty flag, and 1 after disabling both timers when the flag is "0"
     * or after scheduling. It returns -2 for a missing or malformed time, and -3 when an interval
     * array has an unexpected length.
     */
    public int setTimingSwitchMachine(String startTime, String endTime, String timingSwitchFlag)
    {
        // Any flag other than null, empty or "0" leads to scheduling, for example "1".
        if((timingSwitchFlag == null) || timingSwitchFlag.isEmpty())
            return 0;
        else if(timingSwitchFlag.equals("0"))
        {//close timing switch machine
            // Disabling needs no times, so this path returns before startTime and endTime are
            // checked.
            setOnTimerEnable(false);
            setOffTimerEnable(false);
            return 1;
        }

        // new Time() uses the default zone. It serves only as the reference day and moment for
        // intervalTime.
        Time now = new Time();
        now.setToNow();

        Log.d(TAG,"getCurrentTvTime: "+now.year+"."+now.month+"."+now.monthDay+"."+now.hour+"."+now.minute+"."+now.second);

        if(startTime ==null || startTime.isEmpty()|| endTime ==null || endTime.isEmpty())
            return -2;

        // timeSplit always returns two entries, so each array holds [hour, minute] or the error
        // pair.
        int[] firstInterval = timeSplit(startTime);
        int[] secondInterval = timeSplit(endTime);
        // A 25 in the first slot is timeSplit's format-error marker. A real hour can never be 25,
        // because values above 23 are turned into -1.
        if((firstInterval[0] == 25) || (secondInterval[0] ==25))
            return -2;

        // A -1 marks a field out of range. For example, "24:00" yields {-1,0} and is rejected here
        // with -2.
        for(int i=0; i<firstInterval.length; i++){
            if(firstInterval[i] == -1)
                return -2;
        }

        for(int i=0; i<secondInterval.length; i++){
            if(secondInterval[i] == -1)
                return -2;
        }

        // endTime becomes the on time and startTime becomes the off time, so "22:00" to "07:00"
        // turns the screen off at 22:00 and on at 07:00.
        Time secondIntervalOn =intervalTime(secondInterval, now);

        // intervalTime returns null only for an array whose length is neither 2 nor 3, and arrays
        // from timeSplit always have length 2.
        if(secondIntervalOn == null)
        {return -3;}

        Log.d(TAG,"secondIntervalOn: "+secondIntervalOn.year+"."+secondIntervalOn.month+"."+secondIntervalOn.monthDay+"."+secondIntervalOn.hour+"."+secondIntervalOn.minute+"."+secondIntervalOn.second);

        Time firstIntervalOff = intervalTime( firstInterval, now);

        if(firstIntervalOff == null)
        {return -3;}

        Log.d(TAG,"secondIntervalOff: "+firstIntervalOff.year+"."+firstIntervalOff.month+"."+firstIntervalOff.monthDay+"."+firstIntervalOff.hour+"."+firstIntervalOff.minute+"."+firstIntervalOff.second);

        // The times are stored before the switches are enabled. The results of these four calls
        // are ignored, so 1 is returned even if the service rejected any of them.
        setTvOnTimer(secondIntervalOn);
        setTvOffTimer(firstIntervalOff);
        setOnTimerEnable(true);
        setOffTimerEnable(true);

        return 1;
    }

    // splits "hh:mm" into numbers; {25,61} marks an invalid format, -1 an out-of-range field
    private int[] timeSplit(String time)
    {
        // Strips tabs, carriage returns and newlines anywhere in the string, so "08:30\n" becomes
        // "08:30". Spaces are kept, and they make a field non-numeric.
        String cleaned =time.replaceAll("\t|\r|\n","");

        // split drops trailing empty fields. "08:" gives one field and is rejected below, while
        // "08::30" gives three fields.
        String[] fields =cleaned.split("\\:");

        // Counts the fields made only of digits. An empty field also counts, because isNumeric
        // accepts an empty string.
        int length =0;
        for(int i=0; i<fields.length; i++)
        {
            if(isNumeric(fields[i]))
                length++;
        }

        // Needs at least two fields, with the first two numeric. "8h:30" fails here and yields the
        // error pair.
        if(fields.length < 2 || !(isNumeric(fields[0]) && isNumeric(fields[1])))
            return new int[]{25,61};

        Log.d(TAG,"the split string length: "+length);

        // More than two numeric fields, as in "08:30:15", is rejected, so seconds are not
        // accepted. Length cannot be 0 or 1 at this point, because the check above already
        // required two numeric fields.
        if(length >2 || length <=0)
            return new int[]{25,61};

        // Sized by the numeric count, which is exactly 2 by this point.
        int[] timeOfDay = new int[length];

        Log.d(TAG,"length: "+length);

        for(int i=0; i<length; i++)
        {
            if(isNumeric(fields[i]))
            {
                // The fields hold only digits, so "08" becomes 8 and "30" becomes 30.
                timeOfDay[i] = Integer.parseInt(fields[i]);
            }
        }

        // The bounds are inclusive: hours 0..23 and minutes 0..59 pass, so "24:60" is returned as
        // {-1,-1}. "25:10" becomes {-1,10}, and "9:75" becomes {9,-1}.
        for(int i=0;i<length ;i++)
        {
            if(i ==0)
            {
                if(timeOfDay[i] <0 || timeOfDay[i]>23)
                {
                    timeOfDay[i] = -1;
                }
            }else
            {
                if(timeOfDay[i] <0 || timeOfDay[i]>59)
                {
                    timeOfDay[i] = -1;
                }
            }
        }

        return timeOfDay;

    }

    /**
     * Builds a Time in the default zone for the reference date, with the given hour and minute,
     * plus the second when three entries are present. Any other array length gives null.
     */
    private Time intervalTime(int[] timeOfDay, Time timeCurrent)
    {
        String timeZone = TimeZone.getDefault().getID();
        Log.d(TAG,"getCurrentTvTime timeZone: "+timeZone);
        Time result = new Time(timeZone);

        // The entries are [hour, minute] or [hour, minute, second]. Time.set takes the second
        // first, so the array is read in reverse order.
        if(3 == timeOfDay.length)
            result.set(timeOfDay[2], timeOfDay[1], timeOfDay[0], timeCurrent.monthDay, timeCurrent.month, timeCurrent.year);
        else if(2 == timeOfDay.length)
            result.set(0, timeOfDay[1], timeOfDay[0], timeCurrent.monthDay, timeCurrent.month, timeCurrent.year);
        else
            return null;


        Log.d(TAG,"intervalTime currentTime: "+timeCurrent.year+"."+timeCurrent.month+"."+timeCurrent.monthDay+"."+timeCurrent.hour+"."+timeCurrent.minute+"."+timeCurrent.second);
        Log.d(TAG,"intervalTime result: "+result.year+"."+result.month+"."+result.monthDay+"."+result.hour+"."+result.minute+"."+result.second);

        // When the built time is later than the reference time, it moves forward a day. With a
        // reference of 10:00, a target of 18:30 becomes 18:30 tomorrow, while 07:00 stays today.
        // setTvOnTimer and setTvOffTimer read only the hour and minute, so this shift does not
        // change what they send.
        if(result.after(timeCurrent))
        {
            Log.d(TAG,"after");
            // 24*60*60*1000 is 86,400,000 ms, one fixed-length day. set(long) then recomputes
            // every field from the new instant.
            result.set(result.toMillis(true)+24*60*60*1000);
        }

        return result;

    }

    /**
     * True only when every character is an ASCII digit from 0 to 9, so signs, spaces and decimal
     * points fail. The empty string returns true because the loop body never runs, and a null
     * argument throws NullPointerException at length().
     */
    private static boolean isNumeric(String str){
        int i= str.length();

        for(int j=0; j<i ;j++)
        {
            if(!(str.charAt(j)<='9' && str.charAt(j)>='0'))
            {return false;}
        }
        return true;
    }

    public int getBluetoothState(){
        try{
            // Returns 0 when the call fails, so a failed call reads the same as state 0.
            return mService.getBluetoothState();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public int getBluetoothDeviceState( String address) {
        try{
            // The device address is forwarded unchanged, with 0 on failure.
            return mService.getBluetoothDeviceState(address);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public boolean setAutosourceswitch(int value)
    {
        try{
            // Forwards the value, with false on failure. getAutosourceswitch returns 0 on failure.
            return mService.setAutosourceswitch(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public int getAutosourceswitch()
    {
        try{
            return mService.getAutosourceswitch();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public boolean connectBluetoothHidDevice(String address)
    {
        try{
            // The address is passed as given, and false means either a refusal or a failed call.
            return mService.connectBluetoothHidDevice(address);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean disconnectBluetoothHidDevice(String address)
    {
        try{
            // The same result rules as connectBluetoothHidDevice.
            return mService.disconnectBluetoothHidDevice(address);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public int getConnectionStatus(String address) {
        try{
            // Returns 0 on failure, which reads the same as status code 0.
            return mService.getConnectionStatus(address);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public int setInputPoint(float x , float y, float width , float height){
        try{
            // All four floats are forwarded as given, and the method returns 0 on failure.
            return mService.setInputPoint(x,y, width ,height);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public int setInputControl(int value){
        try{
            // The input control, type and key setters all forward one int and return 0 on failure.
            return mService.setInputControl(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public int setInputType(int value){
        try{
            return mService.setInputType(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public int setInputKey(int value){
        try{
            return mService.setInputKey(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public void openMasterClear()
    {
        try{
            // Void, so the caller gets no confirmation. A failed call is only printed.
            mService.openMasterClear();
        }catch(RemoteException e){
            e.printStackTrace();
        }
    }

    public int SetDeviceId(int nId)
    {
        try{
            // This capitalized wrapper calls setDeviceId on the service. It returns -1 on failure,
            // while getDeviceId returns 0, so the two fallbacks differ.
            return mService.setDeviceId(nId);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public int getDeviceId()
    {
        try{
            return mService.getDeviceId();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public int SetCtrlDeviceId(int nID)
    {
        try{
            // Calls setCtrlDeviceId on the service. It returns -1 on failure, unlike the 0
            // fallback of getCtrlDeviceId.
            return mService.setCtrlDeviceId(nID);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public int getCtrlDeviceId()
    {
        try{
            return mService.getCtrlDeviceId();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public int resetDevId()
    {
        try{
            // Returns -1 when the call fails.
            return mService.resetDevId();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public int getLocaleLanguage(){
        try{
            // The language is exchanged as an int id, and the method returns -1 on failure.
            return mService.getLocaleLanguage();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public int setLocaleLanguage (int nLangID){
        try{
            // The id is forwarded unchecked, with -1 on failure.
            return mService.setLocaleLanguage(nLangID);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

	public int setUserBootPictureDir(String strAbsPath, int nAnimation){
        try{
             // The path and animation flag are forwarded unchecked, and the method returns -1 on
             // failure.
             return mService.setUserBootPictureDir(strAbsPath, nAnimation);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }
    public int setUserBootVideoDir(String strAbsPath, int nFullScreenFlag){
        try{
            // The path and full-screen flag are forwarded unchecked, with -1 on failure.
            return mService.setUserBootVideoDir(strAbsPath, nFullScreenFlag);
        }catch(RemoteException e){
            e.printStackTrace();
        }

        return -1;
    }
    public int setSysBootAnimation(int nAnimationType){
        try{
            // Returns -1 when the call fails.
            return mService.setSysBootAnimation(nAnimationType);
        }catch(RemoteException e){
            e.printStackTrace();
        }

        return -1;
    }

    public boolean setHdmiCECControlEnable(int enable){
        try{
            // The CEC control setters take an int flag and return boolean. The matching getters
            // return the int, or -1 on failure.
            return mService.setHdmiCECControlEnable(enable);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getHdmiCECControlEnable(){
        try{
            return mService.getHdmiCECControlEnable();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }
    public boolean setHdmiCECControlAutoDeviceOff(int enable){
        try{
            return mService.setHdmiCECControlAutoDeviceOff(enable);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getHdmiCECControlAutoDeviceOff(){
        try{
            return mService.getHdmiCECControlAutoDeviceOff();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }
    public boolean setHdmiCECControlAutoWakeup(int enable){
        try{
            return mService.setHdmiCECControlAutoWakeup(enable);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getHdmiCECControlAutoWakeup(){
        try{
            return mService.getHdmiCECControlAutoWakeup();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public boolean setWhiteBalanceEnable(int value){
        try{
            // The white balance setters forward one int and return false on failure. Their getters
            // return -1 on failure.
            return mService.setWhiteBalanceEnable(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getWhiteBalanceEnable(){
        try{
            return mService.getWhiteBalanceEnable();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public boolean setWhiteBalanceGain(int value){
        try{
            return mService.setWhiteBalanceGain(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getWhiteBalanceGain(){
        try{
            return mService.getWhiteBalanceGain();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }
    public boolean setWhiteBalanceRed(int value){
        try{
            return mService.setWhiteBalanceRed(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getWhiteBalanceRed(){
        try{
            return mService.getWhiteBalanceRed();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }
    public boolean setWhiteBalanceGreen(int value){
        try{
            return mService.setWhiteBalanceGreen(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getWhiteBalanceGreen(){
        try{
            return mService.getWhiteBalanceGreen();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }
    public boolean setWhiteBalanceBlue(int value){
        try{
            return mService.setWhiteBalanceBlue(value);
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false;
    }
    public int getWhiteBalanceBlue(){
        try{
            return mService.getWhiteBalanceBlue();
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }
			
	/*
	   1、获取厂商型号（厂商名-设备型号）
	   2、接口格式为字符串。
	*/
    public String getVendorModel(){
        try{
            // Returns null when the call fails.
            return mService.getVendorModel();
        }catch(RemoteException e){
            e.printStackTrace();
        }
	
        return null;
    }

    /******************************************************************
    *
    *                           Parameters
    *
    *       Device Information
    *
    ******************************************************************/

    /**
     * getApiVersion
     *
     * @return
     */
    public String getApiVersion() {
        // Answered locally from the constant with no service call, so it works even when the proxy
        // is null.
        Log.d(TAG, "Current XinFa API Version : " + XINFA_API_VERSION);
        return XINFA_API_VERSION;
    }

    /**
     * getProductModel
     *
     * @return
     */
    public String getProductModel() {
        String ProductModel = "";
        try {
             // Joins the platform constant and the service's model with a hyphen, so a service
             // reply of "X1" gives the constant followed by "-X1". On failure, only the constant
             // is returned, with no hyphen.
             ProductModel = XINFA_API_ANDROID_PLATFORM_SCHEME + "-" + mService.getProductModel();
        } catch (RemoteException e) {
            e.printStackTrace();
            ProductModel = XINFA_API_ANDROID_PLATFORM_SCHEME ;
        }
        Log.d(TAG, "Current Platform Scheme : " + ProductModel);
        return ProductModel;
    }

    /**
     * getAndroidVersion
     *
     * @return
     */
    public String getAndroidVersion() {
        try {
            // The string getters in this block return "none" on failure, unlike the null or empty
            // string used elsewhere in this class.
            return mService.getAndroidVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "none";
    }

    /**
     * getRunningMemory: Running Memory
     *
     * @return
     */
    public String getRunningMemory() {
        // Returns the fixed constant, not a measurement. getTotalMem and getAvailMem ask the
        // service instead.
        Log.d(TAG, "getRunningMemory : " + XINFA_API_RUNNING_MEMORY);
        return XINFA_API_RUNNING_MEMORY;
    }

    /**
     * getInternalStorageMemory: Storage Memory
     *
     * @return
     */
    public String getInternalStorageMemory() {
        // Returns the constant, while getTotalRom and getAvailRom query the service.
        Log.d(TAG, "getInternalStorageMemory : " + XINFA_API_INTERNAL_STORAGE);
        return XINFA_API_INTERNAL_STORAGE;
    }

    /**
     * @return
     */
    public String getFirmwareVersion() {
        try {
            // Returns "none" when the call fails.
            return mService.getFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "none";
    }

    /**
     * @return
     */
    public String getKernelVersion() {
        // Returns the fixed constant, not the running kernel's version string.
        Log.d(TAG, "getKernelVersion : " + XINFA_API_KERNEL_VERSION);
        return XINFA_API_KERNEL_VERSION;
    }

    /**
     * getAndoridDisplay
     *
     * @return
     */
    public String getAndoridDisplay() {
        try {
            // Returns "none" when the call fails.
            return mService.getAndoridDisplay();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "none";
    }

    /**
     * getFirmDate
     *
     * @return
     */
    public String getFirmDate() {
        try {
            // Returns "none" when the call fails.
            return mService.getFirmDate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "none";
    }

    /**
     * getCpuType
     *
     * @return
     */
    public String getCpuType() {
        // Returns the fixed constant, not the result of probing the running CPU.
        Log.d(TAG, "getCpuType : " + XINFA_API_CPU_TYPE);
        return XINFA_API_CPU_TYPE;
    }

    /**
     * getDisplayWidth, the physical dispaly width
     *
     * @return the display width
     */
    public int getDisplayWidth() {
        try {
            // Returns 0 when the call fails, so callers dividing by this value must check it
            // first.
            return mService.getDisplayWidth();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * getDisplayHeight, the physical dispaly height
     *
     * @return the display height
     */
    public int getDisplayHeight() {
        try {
            // Returns 0 on failure, just like getDisplayWidth.
            return mService.getDisplayHeight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * setBacklightOnOff
     *
     * @param OnOff: on or off
     */
    public boolean setBacklightOnOff(boolean OnOff) {
        try {
            // Forwards the flag, with false on failure.
            return mService.setBacklightOnOff(OnOff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * getBacklightOnOff
     *
     * @return the backlight is on or off
     */
    public boolean getBacklightOnOff() {
        try {
            // Returns false when the call fails, which reads the same as the backlight being off.
            return mService.getBacklightOnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getEthernetDns1
     *
     * @return the dns1 address
     */
    public String getEthernetDns1() {
        try {
            // Returns null on failure, unlike getEthernetDns, which returns an empty string.
            return mService.getEthernetDns1();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getEthernetDns2
     *
     * @return the dns2 address
     */
    public String getEthernetDns2() {
        try {
            return mService.getEthernetDns2();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getDhcpIpAddress
     *
     * @return the dhcp ip address
     */
    public String getDhcpIpAddress() {
        try {
            // Returns null when the call fails.
            return mService.getDhcpIpAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getStaticEthIpAddress
     *
     * @return the static ethernet ip address
     */
    public String getStaticEthIpAddress() {
        try {
            return mService.getStaticEthIpAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * setEthEnabled
     *
     * @param enabled the ethernet on/off flag
     */
    public void setEthEnabled(boolean enabled) {
        try {
            // Void, and a failure is only printed.
            mService.setEthEnabled(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * getSdCardPath
     *
     * @return the sdcard path
     */
    public String getSdCardPath() {
        try {
            // Returns null when the call fails.
            return mService.getSdCardPath();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getUdiskPath
     *
     * @return the udisk path
     */
    public String getUdiskPath(int index) {
        try {
            // The index is forwarded unchecked, and the method returns null on failure.
            return mService.getUdiskPath(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getUartPath
     *
     * @return the uart path
     */
    public String getUartPath() {
        // Returns the fixed constant path without asking the service.
        Log.d(TAG, "getUartPath : " + XINFA_API_UART_PATH);
        return XINFA_API_UART_PATH;
    }

    /**
     * setSystemTime
     *
     * @param year the data
     */
    public void setSystemTime(int year, int month, int day, int hour, int min) {
        try {
            // No range checks are done here, and there is no seconds argument.
            mService.setSystemTime(year, month, day, hour, min);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * switchAutoTime
     *
     * @param enable the on/off auto sync Time
     */
    public void switchAutoTime(boolean enable) {
        try {
            // Forwards the flag, and a failure is only printed.
            mService.switchAutoTime(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * isAutoSyncTime
     *
     * @return the on/off auto sync Time
     */
    public boolean isAutoSyncTime() {
        try {
            // Returns false when the call fails, which reads the same as auto sync being off.
            return mService.isAutoSyncTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * getCurrentNetType
     *
     * @return the current network type, -1 on failure
     */
    public int getCurrentNetType() {
        try {
            // Returns -1 when the call fails.
            return mService.getCurrentNetType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * replaceBootVideo
     *
     * @param type  replace shutdown animation or boot video
     * @param path: path in tv
     */
    public boolean replaceBootVideo(int type, String path) {
        try {
            // The type and path are forwarded unchecked, with false on failure.
            return mService.replaceBootVideo(type, path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /*
       1、HDMI输入源输入信号获取
       2、失败返回-1
    */
    public int getHdmiInStatus(){
        try{
            // Returns the service's status code unchanged.
            return mService.getHdmiInStatus() ;
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1 ;
    }

    /**
     * Set volumn
     *
     * @param :int volume
     *
     * @return
     */
    public boolean setVolume(int level){
        try{
            // The level is forwarded unchecked. False covers both a refusal and a failed call.
            return mService.setVolume(level) ;
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false ;
    }
    /**
     * Set Mute
     *
     * @param :boolean mute
     *
     * @return
     */
    public boolean setVloumeMuteStatus(boolean mute){
        try{
            // Forwards the mute flag, with false on failure.
            return mService.setVloumeMuteStatus(mute) ;
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return false ;
        }
		
     /**
     * setOutCrop for split screen
     * @param left
     * @param top
     * @param right
     * @param bottom
     *
     * @return -1 on failure
     */
	 
    public int setOutCrop(int left, int top, int right, int bottom){
        try{
            // The edges are forwarded without checking that left is less than right or top is less
            // than bottom.
            return mService.setOutCrop(left, top, right,bottom) ;
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return -1 ;
    }

        /*
           1、分屏灵活配置接口
           2、 nDstCount: 设置分屏画面个数
               nSideIndex: 用于指定哪一侧画框
               nValue: nSideIndex边对应的值
        */
               public int GenerateSplitRect(int nDstCount, int nSideIndex, int nValue){
            try{
                // All three values go to the service unchanged, and the method returns -1 on
                // failure.
                return mService.GenerateSplitRect( nDstCount,  nSideIndex, nValue) ;
            }catch(RemoteException e){
                e.printStackTrace();
            }
            return -1 ;
        }
  /*
   Reset system
  */
   public void ResetSystem(){
         try{
              // Void, so a failed call is only printed and the caller gets no sign of it.
              mService.ResetSystem();
           }catch(RemoteException e){
           e.printStackTrace();
         }
   }

}
