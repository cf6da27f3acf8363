/*
 * Gives apps control of device settings by calling a platform system service through reflection:
 * time and timezone, update server, silent install and removal, brightness, power, boot images,
 * network ports, Ethernet and ADB. Both constructors resolve a class name from the platform
 * string, load that class and fetch the service object registered as "quanetia". Most methods then
 * look up a declared method of the same or a related name and invoke it on that object. For listed
 * platform names, image and port-script updates instead run shell commands through execAndWait,
 * with paths escaped by shellQuote. The bar toggles send broadcasts, and ADB goes through global
 * settings.
 */
package com.quanetia.zim200.device;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.quanetia.android.ultis.SystemProperty;
import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkException;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Holds the loaded service class and its object, which every reflective call depends on.
 */
public class QuaneTiaManager {

    /**
     * Used for the settings content resolver and for sending broadcasts.
     */
    private Context mContext = null;
    /**
     * Compared against a fixed list of platform names to choose between shell commands, reflective
     * calls and not-supported handling.
     */
    private String platformInfo = null;

    /**
     * Stays null if Class.forName failed, in which case any reflective method here throws
     * NullPointerException at getDeclaredMethod.
     */
    private Class<?> quanetiaManagerClass = null;
    /**
     * Receiver for every invoked method; obtained by service name, independent of which class was
     * loaded.
     */
    private Object quanetiaManagerInstance = null;

    /**
     * Both groups of listed platform names map to the same module class name; any other name, for
     * example "rk3399", falls to the default class name.
     */
    public QuaneTiaManager(Context context) {
        mContext = context;
        String platform = SystemProperty.getPlatforInfo();
        platformInfo = platform;

        String quanetiaZNManagerStr = null;
        switch (platform) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
                quanetiaZNManagerStr = "android.zktecomodule.quanetia.QuanetiaManager";
                break;
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                quanetiaZNManagerStr = "android.zktecomodule.quanetia.QuanetiaManager";
                break;
            default:
                quanetiaZNManagerStr = "android.os.QuaneTiaManager";
        }

        // The service is fetched only after the class loads; on ClassNotFoundException the trace
        // is printed, the constructor still returns, and both fields stay null.
        try {
            quanetiaManagerClass = Class.forName(quanetiaZNManagerStr);
            quanetiaManagerInstance = context.getSystemService("quanetia");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty className is used as given; null or "" falls back to the same platform mapping
     * as the other constructor, so passing "" on "rk3562_t" loads the module class.
     */
    public QuaneTiaManager(Context context, String className) {
        mContext = context;
        platformInfo = SystemProperty.getPlatforInfo();

        if(null == className || className.equals("")) {
            switch (platformInfo) {
                case "evk_8mp":
                case "rk3562_t":
                case "rk3562_u":
                    className = "android.zktecomodule.quanetia.QuanetiaManager";
                    break;
                case "rk3568_r":
                case "rk3568_u":
                case "rk3588_s":
                case "rk3588_aibox":
                case "rk3568_biotime":
                case "rk3588_s_ab":
                    className = "android.zktecomodule.quanetia.QuanetiaManager";
                    break;
                default:
                    className = "android.os.QuaneTiaManager";
            }
        }

        try {
            quanetiaManagerClass = Class.forName(className);
            quanetiaManagerInstance = context.getSystemService("quanetia");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置系统时间
     * @param milliseconds
     */
    public void setSystemTime(long milliseconds) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The method is looked up on every call; getDeclaredMethod sees only methods declared on
        // that class itself, and NoSuchMethodException reaches the caller when the platform class
        // lacks it.
        Method setSystemTime = quanetiaManagerClass.getDeclaredMethod("setSystemTime", long.class);
        // Any exception raised inside the service arrives wrapped in InvocationTargetException.
        setSystemTime.invoke(quanetiaManagerInstance, milliseconds);
    }

    /**
     * 设置系统时区
     * @param timezone
     */
    public void setSystemTimeZone(String timezone) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The timezone string is forwarded unchanged; its accepted format is decided by the
        // service.
        Method setSystemTimeZone = quanetiaManagerClass.getDeclaredMethod("setSystemTimeZone", String.class);
        setSystemTimeZone.invoke(quanetiaManagerInstance, timezone);
    }

    /**
     * 设置OTA服务器地址
     * @param serverURL
     */
    public void setOtaServerUrl(String serverURL) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The URL is forwarded unchanged, with no format check here.
        Method setOtaServerUrl = quanetiaManagerClass.getDeclaredMethod("setOtaServerUrl", String.class);
        setOtaServerUrl.invoke(quanetiaManagerInstance, serverURL);
    }

    /**
     * @param setADBStatus true为开启adb调试，false为关闭adb调试
     */
    public void setADBStatusEx(boolean setADBStatus) throws IllegalAccessException {
        // Writes the global setting directly; without the WRITE_SECURE_SETTINGS permission
        // Settings.Global.putInt throws SecurityException.
        if (setADBStatus) {
            Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        } else {
            Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        }
    }

    /**
     * 静默安装
     * @param apkPath
     */
    public void installAPKSilent(String apkPath) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The path is forwarded without the existence check that the boot image methods perform.
        Method installAPKSilent = quanetiaManagerClass.getDeclaredMethod("installAPKSilent", String.class);
        installAPKSilent.invoke(quanetiaManagerInstance, apkPath);
    }

    /**
     * 卸载应用
     * @param pkgName
     */
    public void uninstallAPK(String pkgName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The package name is forwarded unchanged; an empty or unknown name is left to the
        // service.
        Method uninstallAPK = quanetiaManagerClass.getDeclaredMethod("uninstallAPK", String.class);
        uninstallAPK.invoke(quanetiaManagerInstance, pkgName);
    }

    /**
     * 设置屏幕亮度
     * @param brightness
     */
    public void setBrightness(int brightness) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // No range check is done here; the value reaches the service as given.
        Method setBrightness = quanetiaManagerClass.getDeclaredMethod("setBrightness", int.class);
        setBrightness.invoke(quanetiaManagerInstance, brightness);
    }

    /**
     * 电源控制
     */
    public void powerControl(String command) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The accepted command strings are defined by the service, not by this class.
        Method powerControl = quanetiaManagerClass.getDeclaredMethod("powerControl", String.class);
        powerControl.invoke(quanetiaManagerInstance, command);
    }

    /**
     * 替换uboot logo
     * @param newLogoPath logo文件路径
     */
    public void replaceUbootLogo(String newLogoPath) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, IOException {
        // The null check and then the existence check run before any copy, so a missing file
        // throws IllegalArgumentException and nothing on the device changes.
        Objects.requireNonNull(newLogoPath, "Try to replace Uboot Logo, but newLogoPath is null");
        File newUbootLogo = new File(newLogoPath);
        if (!newUbootLogo.exists()) {
            throw new IllegalArgumentException("The newUbootLogo file with the specified path is not exist");
        }

        // Listed platforms copy the image with shell commands; "rk3568_u" is not in this list, so
        // that platform takes the reflective default path.
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                try {
                    // Each command runs in its own shell and finishes before the next one starts. An
                    // IOException is only printed, so the caller is not told when a launch fails.
                    execAndWait("logwrapper cp " + shellQuote(newLogoPath) + " /custom/media/logo.bmp");
                    // Runs after the copy so the mode applies to the newly written file.
                    execAndWait("logwrapper chmod 755 /custom/media/logo.bmp");
                    // The property is set last, once the new image is in place.
                    execAndWait("setprop init.svc.vendor.replace_logo start");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // The service copies the file itself, and the same start property is then set as
                // on the shell path.
                Method replaceUbootLogo = quanetiaManagerClass.getDeclaredMethod("replaceUbootLogo", String.class);
                replaceUbootLogo.invoke(quanetiaManagerInstance, newLogoPath);
                try {
                    execAndWait("setprop init.svc.vendor.replace_logo start");
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 替换Android系统的bootanimation
     * @param newLogoPath zip文件路径
     */
    public void replaceBootanimation(String newLogoPath) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, IOException {
        Objects.requireNonNull(newLogoPath, "Try to replace Android Logo, but newLogoPath is null");
        File newAndroidLogo = new File(newLogoPath);
        if (!newAndroidLogo.exists()) {
            throw new IllegalArgumentException("The newAndroidLogo file with the specified path is not exist");
        }
        String newAndroidLogoName = newAndroidLogo.getName();
        // Takes the text after the last dot: "boot.zip" gives "zip"; a name with no dot gives the
        // whole name, since lastIndexOf returns -1. The comparison is case-sensitive, so
        // "boot.ZIP" is rejected.
        String newAndroidLogoSuffix = newAndroidLogoName.substring(newAndroidLogoName.lastIndexOf(".") + 1);
        if (!"zip".equals(newAndroidLogoSuffix)) {
            throw new IllegalArgumentException("The newAndroidLogo file is not with ZIP file format");
        }

        // Unlike replaceUbootLogo, this list includes "rk3568_u", and no start property is set
        // after the copy.
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                try {
                    execAndWait("logwrapper cp " + shellQuote(newLogoPath) + " /custom/media/bootanimation.zip");
                    execAndWait("logwrapper chmod 755 /custom/media/bootanimation.zip");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // The reflective method name differs from this method's name.
                Method replaceAndroidLogo = quanetiaManagerClass.getDeclaredMethod("replaceAndroidLogo", String.class);
                replaceAndroidLogo.invoke(quanetiaManagerInstance, newLogoPath);
        }
    }

    /**
     * 配置网口参数
     */
    public void networkPortConfig(String filePathAndExecuteFile) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException, IOException {
        // Only null is rejected; the file's existence is not checked, and execAndWait does not
        // read exit codes, so a failed cp on the shell path goes unseen.
        Objects.requireNonNull(filePathAndExecuteFile, "The filePath is null.");
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                try {
                    // Copies the script to a fixed path, makes it executable, then sets the
                    // property that starts it, in that order.
                    execAndWait("logwrapper cp " + shellQuote(filePathAndExecuteFile) + " /custom/bin/port_config.sh");
                    execAndWait("logwrapper chmod 755 /custom/bin/port_config.sh");
                    execAndWait("setprop init.svc.vendor.port_config start" + "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                Method networkPortConfig = quanetiaManagerClass.getDeclaredMethod("networkPortConfig", String.class);
                networkPortConfig.invoke(quanetiaManagerInstance, filePathAndExecuteFile);
        }
    }

    /**
     * 删除/custom或/zkcustom下的文件
     */
    public void deleteOemFile(String filePath) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException {
        Objects.requireNonNull(filePath, "Try to delete files, but filePath is null.");
        // Only the string prefix is tested: "/zkcustom/a.bmp" passes, while "/data/a.bmp" throws
        // IllegalArgumentException.
        if(!(filePath.startsWith("/custom") || filePath.startsWith("/zkcustom"))) {
            throw new IllegalArgumentException("File path abnormal.");
        }
        // A substring match anywhere in the path; for "/custom/media/logo.bmp" the property is set
        // before the service deletes the file.
        if(filePath.contains(".bmp")||filePath.contains(".bin")){
            try {
                execAndWait("setprop init.svc.vendor.delete_logo start" + "");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The deletion itself is reflective on every platform, whether or not the property step
        // ran.
        Method deleteOemFile = quanetiaManagerClass.getDeclaredMethod("deleteOemFile", String.class);
        deleteOemFile.invoke(quanetiaManagerInstance, filePath);
    }

    /**
     * inShow为true时显示系统导航栏
     * inShow为false时隐藏系统导航栏
     * @param inShow
     */
    public void showSystemNavigationBar(boolean inShow) {
        // API 31 and above send the broadcast from the app context; older versions run an am
        // broadcast command through a shell.
        if(Build.VERSION.SDK_INT >= 31){
            Intent intent = inShow ? new Intent("com.android.quanetia.SHOW_NAVIGATION") : new Intent("com.android.quanetia.HIDE_NAVIGATION");
            mContext.sendBroadcast(intent);
        }else{
            Process process = null;
            DataOutputStream dos = null;
            String command ;
            try{
                if (inShow) {
                    command = "am broadcast --user 0  -a com.android.quanetia.SHOW_NAVIGATION -f 0x10000000";
                } else {
                    command = "am broadcast --user 0  -a com.android.quanetia.HIDE_NAVIGATION -f 0x10000000";
                }
                // Starts an interactive shell and feeds it the command and then "exit", so waitFor
                // returns once the shell ends.
                process = Runtime.getRuntime().exec("sh");
                dos = new DataOutputStream(process.getOutputStream());
                dos.writeBytes(command + " \n");
                dos.writeBytes("exit\n");
                dos.flush();
                process.waitFor();
            }catch(Exception e){
                // Failures are only logged; the method returns normally either way.
                Log.e("QuaneTiaManager", "showSystemNavigationBar: "+e.getMessage());
            }finally{
                // Closes the stream before destroying the process; any exception during cleanup is
                // ignored.
                try{
                    if(dos != null){
                        dos.close();
                    }
                    process.destroy();
                }catch(Exception ex){
                }
            }
        }
    }

    /**
     * inShow为true时显示系统状态栏
     * inShow为false时隐藏系统状态栏
     * @param inShow
     */
    public void showSystemStatusBar(boolean inShow) {
        // Same scheme as showSystemNavigationBar, using the status bar actions.
        if(Build.VERSION.SDK_INT >= 31){
            Intent intent = inShow ? new Intent("com.android.quanetia.SHOW_STATUS") : new Intent("com.android.quanetia.HIDE_STATUS");
            mContext.sendBroadcast(intent);
        }else{
            Process process = null;
            DataOutputStream dos = null;
            String command ;
            try{
                if (inShow) {
                    command = "am broadcast --user 0  -a com.android.quanetia.SHOW_STATUS -f 0x10000000";
                }else{
                    command = "am broadcast --user 0  -a com.android.quanetia.HIDE_STATUS -f 0x10000000";
                }
                // The shell receives the command followed by "exit" so that waitFor can return.
                process = Runtime.getRuntime().exec("sh");
                dos = new DataOutputStream(process.getOutputStream());
                dos.writeBytes(command + " \n");
                dos.writeBytes("exit\n");
                dos.flush();
                process.waitFor();
            }catch(Exception e){
                Log.e("QuaneTiaManager", "showSystemNavigationBar: "+e.getMessage());
            }finally{
                try{
                    if (dos != null) {
                        dos.close();
                    }
                    process.destroy();
                }catch(Exception ex){
                }
            }
        }
    }

    /**
     * 开关eth0网卡
     * @param enable true打开网卡，false关闭网卡
     */
    public void enableEthernet(boolean enable) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // This overload always targets "eth0" and skips the platform check, calling the
        // two-argument service method on any platform.
        Method enableEthernet = quanetiaManagerClass.getDeclaredMethod("enableEthernet", String.class, boolean.class);
        enableEthernet.invoke(quanetiaManagerInstance, "eth0", enable);
        try {
            // Runs sync after the toggle; an IOException is printed and not passed on.
            execAndWait("sync");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关指定网卡，仅支持部分平台，其他平台打印SdkException
     * @param enable true打开网卡，false关闭网卡
     */
    public void enableEthernet(String eth, boolean enable) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Re-reads the platform string when the field is null before the switch uses it.
        if (null == platformInfo) {
            platformInfo = SystemProperty.getPlatforInfo();
        }
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                Method enableEthernet = quanetiaManagerClass.getDeclaredMethod("enableEthernet", String.class, boolean.class);
                enableEthernet.invoke(quanetiaManagerInstance, eth, enable);
                try {
                    execAndWait("sync");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // The SdkException is thrown and caught in place, so on unlisted platforms the
                // caller sees a normal return and only a stack trace is printed.
                try {
                    throw new SdkException(Const.ERR_NOT_SUPPORT);
                } catch (SdkException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 设置eth0的IP分配模式，底层总是以模式1调用，mode参数未使用
     */
    public void setEthernetIpAssignmentMode(int mode) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method setEthernetIpAssignmentMode = quanetiaManagerClass.getDeclaredMethod("setEthernetIpAssignmentMode", int.class);
        setEthernetIpAssignmentMode.invoke(quanetiaManagerInstance, 1);
    }

    /**
     * 设置指定网卡的IP分配模式，底层总是以模式1调用，mode参数未使用
     * 仅支持部分平台，其他平台打印SdkException
     */
    public void setEthernetIpAssignmentMode(String eth, int mode) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (null == platformInfo) {
            platformInfo = SystemProperty.getPlatforInfo();
        }
        // Logs the platform string at error level on every call.
        Log.e("ZKDDK", "===========================================" + platformInfo);
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                Method setEthernetIpAssignmentMode = quanetiaManagerClass.getDeclaredMethod("setEthernetIpAssignmentMode", String.class,int.class);
                setEthernetIpAssignmentMode.invoke(quanetiaManagerInstance, eth,1);
                break;
            default:
                try {
                    throw new SdkException(Const.ERR_NOT_SUPPORT);
                } catch (SdkException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Single-DNS overload; it has no platform check and invokes the five-string service method on
     * any platform.
     */
    public void setEthernetStaticIPv4(String eth, String ipAddress, String netMask, String geteWay, String dns) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Method setEthernetStaticIPv4 = quanetiaManagerClass.getDeclaredMethod("setEthernetStaticIPv4", String.class, String.class, String.class, String.class, String.class);
        setEthernetStaticIPv4.invoke(quanetiaManagerInstance, eth, ipAddress, netMask, geteWay, dns);
    }

    /**
     * 设置指定网卡的静态IPv4参数
     * 仅支持部分平台，其他平台打印SdkException
     */
    public void setEthernetStaticIPv4(String eth, String ipAddress, String netMask, String geteWay, String dns1, String dns2) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (null == platformInfo) {
            platformInfo = SystemProperty.getPlatforInfo();
        }
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                // Looks up the six-string variant, which carries two DNS entries.
                Method setEthernetStaticIPv4 = quanetiaManagerClass.getDeclaredMethod("setEthernetStaticIPv4", String.class, String.class, String.class, String.class, String.class, String.class);
                setEthernetStaticIPv4.invoke(quanetiaManagerInstance, eth, ipAddress, netMask, geteWay, dns1, dns2);
                break;
            default:
                try {
                    throw new SdkException(Const.ERR_NOT_SUPPORT);
                } catch (SdkException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 获取以太网ip等信息
     */
    public String[] getEthernetInfo() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method getEthernetInfo = quanetiaManagerClass.getDeclaredMethod("getEthernetInfo");
        // The result is cast to String[]; any other non-null type throws ClassCastException, and
        // the meaning of each entry is defined by the service.
        Object ethInfo = getEthernetInfo.invoke(quanetiaManagerInstance);
        return (String[]) ethInfo;
    }

    /**
     * 获取指定网卡的ip等信息
     * 仅支持部分平台，其他平台打印SdkException并返回null
     */
    public String[] getEthernetInfo(String eth) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (null == platformInfo) {
            platformInfo = SystemProperty.getPlatforInfo();
        }
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                // The per-interface lookup takes the interface name; on unlisted platforms this
                // method returns null, so callers must handle null.
                Method getEthernetInfo = quanetiaManagerClass.getDeclaredMethod("getEthernetInfo",String.class);
                Object ethInfo = getEthernetInfo.invoke(quanetiaManagerInstance,eth);
                return (String[]) ethInfo;
            default:
                try {
                    throw new SdkException(Const.ERR_NOT_SUPPORT);
                } catch (SdkException e) {
                    e.printStackTrace();
                    return null;
                }
        }
    }
    /**
     * 判断eth0是否可用，
     * true为可用，false为不可用
     */
    public Boolean isAvailable() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method isAvailable = quanetiaManagerClass.getDeclaredMethod("isAvailable", String.class);
        // The result is cast to the boxed Boolean, so a null from the service is returned as null.
        Object isAvailableOBJ = isAvailable.invoke(quanetiaManagerInstance, "eth0");
        return (Boolean) isAvailableOBJ;
    }

    /**
     * 判断指定网卡是否可用，
     * true为可用，false为不可用
     * 仅支持部分平台，其他平台打印SdkException并返回false
     */
    public Boolean isAvailable(String eth) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (null == platformInfo) {
            platformInfo = SystemProperty.getPlatforInfo();
        }
        switch (platformInfo) {
            case "evk_8mp":
            case "rk3562_t":
            case "rk3562_u":
            case "rk3568_r":
            case "rk3568_u":
            case "rk3588_s":
            case "rk3588_aibox":
            case "rk3568_biotime":
            case "rk3588_s_ab":
                Method isAvailable = quanetiaManagerClass.getDeclaredMethod("isAvailable", String.class);
                Object isAvailableOBJ = isAvailable.invoke(quanetiaManagerInstance, eth);
                return (Boolean) isAvailableOBJ;
            default:
                try {
                    throw new SdkException(Const.ERR_NOT_SUPPORT);
                } catch (SdkException e) {
                    e.printStackTrace();
                    // On unlisted platforms, false is returned, which callers cannot tell apart
                    // from an interface that is merely unavailable.
                    return false;
                }
        }
    }

    // 将路径包在单引号中，防止被shell解释
    private static String shellQuote(String value) {
        // Each quote closes the quoted run, adds an escaped quote and reopens it: /sdcard/it's.bmp
        // becomes '/sdcard/it'\''s.bmp'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    // Runs one shell command, waits for it to finish and releases the process.
    private static void execAndWait(String command) throws IOException {
        // Passing the command to sh -c lets the shell parse the quoting done by shellQuote; the
        // exit status is never read.
        Process process = Runtime.getRuntime().exec(new String[]{"/bin/sh", "-c", command});
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting to InterruptedIOException, so callers
            // that catch only IOException still leave the thread marked as interrupted.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted while running: " + command);
        } finally {
            // Destroying the process in finally releases it both after a normal wait and after an
            // interrupt.
            process.destroy();
        }
    }
}
