/*
 * Holds string keys as compile-time constants so that callers share one spelling per key. Most
 * keys use a dotted group.name form (capability, version, device, memory, mac, maintenance,
 * screen, mobile), some use bare names, and the nested Method class holds operation names. The
 * class keeps no state and has no methods, so it is only ever read.
 */
package cn.fenvinor.constant;

public class AttributeIndexConstant {
    /**
     * Keys in this block share a prefix before the dot that names their group; for example,
     * memory.ramSize and memory.ramAvaSize both fall under memory.
     */
    public static final String capabilityTelephony = "capability.telephony";
    public static final String capabilityMaxVideoCount = "capability.maxVideoCount";
    public static final String capabilityMaxDisplayCount = "capability.maxDisplayCount";
    public static final String capabilityHdmiInCount = "capability.hdmiInCount";
    public static final String versionHardware = "version.hardware";
    public static final String versionkernel = "version.kernel";
    public static final String versionFirmware = "version.firmware";
    public static final String versionToolbox = "version.toolbox";
    public static final String deviceId = "device.id";
    public static final String deviceModel = "device.model";
    public static final String deviceStorage = "device.storage";
    public static final String deviceCurrentBrightness = "device.currentBrightness";
    public static final String deviceCurrentVolume = "device.currentVolume";
    public static final String deviceNetworkType = "device.networkType";
    public static final String deviceAndroidSn = "device.androidSn";
    public static final String memoryTotal = "memory.total";
    public static final String memoryRamSize = "memory.ramSize";
    public static final String memoryRamAvaSize = "memory.ramAvaSize";
    public static final String memoryStorageSize = "memory.storageSize";
    public static final String memoryStorageAvaSize = "memory.storageAvaSize";
    public static final String memoryAvailable = "memory.available";
    public static final String macBluetooth = "mac.bluetooth";
    public static final String macEth0 = "mac.eth0";
    public static final String macWlan0 = "mac.wlan0";
    public static final String maintenanceEnable = "maintenance.enable";
    public static final String maintenanceServer = "maintenance.server";
    public static final String screenRotation = "screen.rotation";
    public static final String screenSecondaryRotation = "screen.secondaryRotation";

    //系统属性
    public static final String MCU = "MCU";
    /**
     * These keys have no dot prefix, and MCU and AndroidOTA begin with an upper-case letter unlike
     * the rest, so an exact string comparison must use them as written.
     */
    public static final String androidOTA = "AndroidOTA";
    public static final String aboutDevice = "aboutDevice";
    public static final String externalSd = "externalSd";
    public static final String internalSd = "internalSd";
    public static final String usbStorage = "usbStorage";
    public static final String networkType = "networkType";

    /**
     * The mobile keys return to the dotted form; mobileProperties is the one name in this group
     * without a mobile. prefix.
     */
    public static final String mobileVersion = "mobile.version";
    public static final String mobileManufacturer = "mobile.manufacturer";
    public static final String mobileModel = "mobile.model";
    public static final String mobileIMSI = "mobile.IMSI";
    public static final String mobileIMEI = "mobile.IMEI";
    public static final String mobileICCID = "mobile.ICCID";
    public static final String mobileDevExists = "mobile.devExists";
    public static final String mobileProperties = "allMobileProperties";

    //系统方法
    public static class Method{
        /**
         * Unlike the constants above, these fields are static but not final, so any code may
         * reassign them at runtime and every later reader sees the new value; they are also not
         * compile-time constants and cannot serve as switch case labels.
         */
        public static String connectWifi = "connectWifi";
        public static String exitConfig= "exitConfig";
        public static String enterConfig="enterConfig";
        public static String openWifi = "openWifi";
        public static String removeWifi = "removeWifi";
        public static String screenShot = "screenShot";
        public static String executeShell = "executeShell";
        public static String keepAppAlive = "keepAppAlive";
        public static String turnOffScreen = "turnOffScreen";
        public static String turnOnScreen = "turnOnScreen";
    }
}
