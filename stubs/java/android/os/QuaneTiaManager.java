package android.os;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Quanetia boards' framework manager, the object of the "quanetia" system
 * service (registered by stubs.board.BoardStandIns). It keeps what the wrapper
 * (com.quanetia.zim200.device.QuaneTiaManager) sets through its declared methods and answers from
 * that.
 */
public class QuaneTiaManager {
    private long systemTime = -1;
    private String timeZone;
    private String otaServerUrl;
    private int brightness = -1;
    private String powerCommand;
    private final List<String> installed = new ArrayList<>();
    private final List<String> uninstalled = new ArrayList<>();
    private final List<String> files = new ArrayList<>();
    private final Map<String, Boolean> ethernetEnabled = new HashMap<>();
    private final Map<String, Integer> ipAssignment = new HashMap<>();
    private final Map<String, String[]> staticIp = new HashMap<>();

    public synchronized void setSystemTime(long milliseconds) {
        systemTime = milliseconds;
    }

    public synchronized void setSystemTimeZone(String timezone) {
        timeZone = timezone;
    }

    public synchronized void setOtaServerUrl(String url) {
        otaServerUrl = url;
    }

    public synchronized void installAPKSilent(String apkPath) {
        installed.add(apkPath);
    }

    public synchronized void uninstallAPK(String pkgName) {
        uninstalled.add(pkgName);
    }

    public synchronized void setBrightness(int value) {
        brightness = value;
    }

    public synchronized void powerControl(String command) {
        powerCommand = command;
    }

    public synchronized void replaceUbootLogo(String path) {
        files.add("uboot:" + path);
    }

    public synchronized void replaceAndroidLogo(String path) {
        files.add("android:" + path);
    }

    public synchronized void networkPortConfig(String path) {
        files.add("port:" + path);
    }

    public synchronized void deleteOemFile(String path) {
        files.add("delete:" + path);
    }

    public synchronized void enableEthernet(String eth, boolean enable) {
        ethernetEnabled.put(eth, enable);
    }

    public synchronized void setEthernetIpAssignmentMode(int mode) {
        ipAssignment.put("eth0", mode);
    }

    public synchronized void setEthernetIpAssignmentMode(String eth, int mode) {
        ipAssignment.put(eth, mode);
    }

    public synchronized void setEthernetStaticIPv4(String eth, String ip, String mask, String gateway, String dns) {
        staticIp.put(eth, new String[]{ip, mask, gateway, dns});
    }

    public synchronized void setEthernetStaticIPv4(String eth, String ip, String mask, String gateway, String dns1, String dns2) {
        staticIp.put(eth, new String[]{ip, mask, gateway, dns1, dns2});
    }

    public synchronized String[] getEthernetInfo() {
        return getEthernetInfo("eth0");
    }

    public synchronized String[] getEthernetInfo(String eth) {
        String[] ip = staticIp.get(eth);
        return ip == null ? new String[0] : ip.clone();
    }

    public synchronized Boolean isAvailable(String eth) {
        return !Boolean.FALSE.equals(ethernetEnabled.get(eth));
    }

    /** The stand-in's state. */
    public synchronized long getSystemTime() {
        return systemTime;
    }

    public synchronized String getSystemTimeZone() {
        return timeZone;
    }
}
