/*
 * Finds the local network interface in use and reports its IPv4 and MAC addresses. Both public
 * methods go through getActiveInterface, so they describe the same interface, chosen again on each
 * call. Failures are not thrown; the methods return "" instead.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * description：本机局域网IP与MAC地址<br>
 */
public class ZkNetworkUtil {

    /**
     * 已连接网卡（有线或无线）的IPv4地址，无网络返回""
     */
    public static String getIpAddress(Context context) {
        NetworkInterface networkInterface = getActiveInterface();
        if (networkInterface == null) {
            return "";
        }
        for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
            // Returns the first IPv4 address in enumeration order; IPv6 addresses are ignored.
            if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                return address.getHostAddress();
            }
        }
        return "";
    }

    /**
     * 已连接网卡的MAC地址（如 "00:11:22:AA:BB:CC"），取不到返回""
     */
    public static String getMacAddress(Context context) {
        NetworkInterface networkInterface = getActiveInterface();
        if (networkInterface == null) {
            return "";
        }
        try {
            byte[] mac = networkInterface.getHardwareAddress();
            // getHardwareAddress gives null when the address does not exist or cannot be read.
            if (mac == null || mac.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Masking turns the signed byte into 0-255, so -86 becomes 170 and prints "AA".
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 第一个已启用、非回环且有IPv4地址的网卡
     */
    private static NetworkInterface getActiveInterface() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Takes the first match in the order the system lists interfaces, so when several are
            // up with IPv4 the choice depends on that order.
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return networkInterface;
                    }
                }
            }
        } catch (Exception e) {
            // Any error while listing interfaces gives null, which both callers turn into "".
            e.printStackTrace();
        }
        return null;
    }
}
