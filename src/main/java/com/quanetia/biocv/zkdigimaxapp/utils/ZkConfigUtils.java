/*
 * Reads and writes device configuration. Identity values come from ZkPartReadUtils. Every other
 * setting is stored through SPUtils in its default store, and each getter falls back to a constant
 * default when its key is unset. Setters only put the value, so the next getter call sees the
 * change.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.zkdigimaxapp.base.ZkSPKey;
import com.quanetia.biocv.zkdigimaxapp.netty.NettyConst;
import com.quanetia.biocv.zkdigimaxapp.utils.part.ZkPartReadUtils;

/**
 * description：设备配置（设备身份、DMS地址前缀、主从时间差、静音）<br>
 */
public class ZkConfigUtils {

    /**
     * DMS设备状态地址前缀的默认值
     */
    public static final String DEFAULT_DEVICE_STATUS_URL_PREFIX = "https://dms.device-cloud.example";

    /**
     * DMS证书地址前缀的默认值
     */
    public static final String DEFAULT_DEVICE_CERT_URL_PREFIX = "https://dcm.device-cloud.example";

    /**
     * 查询本机公网IP的地址的默认值
     */
    public static final String DEFAULT_NET_IP_URL = "https://checkip.amazonaws.com";

    /**
     * NTP服务器的默认值
     */
    public static final String DEFAULT_NTP_SERVER = "time.android.com";

    /**
     * Keys defined here rather than in ZkSPKey, stored in the same default SPUtils store.
     */
    private static final String NET_IP_URL = "NET_IP_URL";
    private static final String NTP_SERVER = "NTP_SERVER";
    private static final String PRE_REGISTRATION_HOST_URL = "PRE_REGISTRATION_HOST_URL";
    private static final String PRE_REGISTRATION_SECRET = "PRE_REGISTRATION_SECRET";
    private static final String PRE_REGISTRATION_APPLICATION_ID = "PRE_REGISTRATION_APPLICATION_ID";
    private static final String NETTY_UDP_ADDRESS = "NETTY_UDP_ADDRESS";

    /**
     * 设备ID（出厂写入的设备身份）
     */
    public static String getDeviceID() {
        // Read on each call; this class caches nothing.
        return ZkPartReadUtils.getDeviceId();
    }

    /**
     * 设备密钥（出厂写入的设备身份）
     */
    public static String getDeviceSecretKey() {
        return ZkPartReadUtils.getSecretKey();
    }

    public static String getDeviceStatusUrlPrefix() {
        return SPUtils.getInstance().getString(ZkSPKey.SET_DEVICE_STATUS_URL_PREFIX, DEFAULT_DEVICE_STATUS_URL_PREFIX);
    }

    public static void setDeviceStatusUrlPrefix(String urlPrefix) {
        SPUtils.getInstance().put(ZkSPKey.SET_DEVICE_STATUS_URL_PREFIX, urlPrefix);
    }

    public static String getDeviceCertUrlPrefix() {
        return SPUtils.getInstance().getString(ZkSPKey.SET_DEVICE_CERT_URL_PREFIX, DEFAULT_DEVICE_CERT_URL_PREFIX);
    }

    public static void setDeviceCertUrlPrefix(String urlPrefix) {
        SPUtils.getInstance().put(ZkSPKey.SET_DEVICE_CERT_URL_PREFIX, urlPrefix);
    }

    /**
     * 主从设备的时间差（毫秒），主设备为0
     */
    public static String getDiffTime() {
        // Stored as a long but returned as its decimal string, so an unset key gives "0".
        return String.valueOf(SPUtils.getInstance().getLong(ZkSPKey.MASTER_SLAVE_DIFF_TIME, 0L));
    }

    public static void setDiffTime(long diffTime) {
        SPUtils.getInstance().put(ZkSPKey.MASTER_SLAVE_DIFF_TIME, diffTime);
    }

    public static boolean isDeviceMute() {
        // false until a value is put.
        return SPUtils.getInstance().getBoolean(ZkSPKey.SET_DEVICE_MUTE, false);
    }

    public static void setDeviceMute(boolean isMute) {
        SPUtils.getInstance().put(ZkSPKey.SET_DEVICE_MUTE, isMute);
    }

    public static String getNetIpUrl() {
        // ZkDeviceUtil.getDeviceNetIp reads only the first line of this URL's response as the IP.
        return SPUtils.getInstance().getString(NET_IP_URL, DEFAULT_NET_IP_URL);
    }

    public static void setNetIpUrl(String url) {
        SPUtils.getInstance().put(NET_IP_URL, url);
    }

    public static String getNtpServer() {
        // NtpTimeSyncManager reads this on each sync, so a new host takes effect on the next call.
        return SPUtils.getInstance().getString(NTP_SERVER, DEFAULT_NTP_SERVER);
    }

    public static void setNtpServer(String host) {
        SPUtils.getInstance().put(NTP_SERVER, host);
    }

    /**
     * 预注册服务地址，默认为出厂写入的激活地址
     */
    public static String getPreRegistrationHostUrl() {
        String url = SPUtils.getInstance().getString(PRE_REGISTRATION_HOST_URL);
        // TextUtils.isEmpty covers both an unset key and an empty string put here, so clearing the
        // setting brings back the factory activation URL.
        return TextUtils.isEmpty(url) ? ZkPartReadUtils.getActivationUrl() : url;
    }

    public static void setPreRegistrationHostUrl(String url) {
        SPUtils.getInstance().put(PRE_REGISTRATION_HOST_URL, url);
    }

    public static String getPreRegistrationSecret() {
        // No default is passed, so a missing key yields SPUtils' own default.
        return SPUtils.getInstance().getString(PRE_REGISTRATION_SECRET);
    }

    public static void setPreRegistrationSecret(String secret) {
        SPUtils.getInstance().put(PRE_REGISTRATION_SECRET, secret);
    }

    public static String getPreRegistrationApplicationId() {
        // Like the secret, read with no explicit default.
        return SPUtils.getInstance().getString(PRE_REGISTRATION_APPLICATION_ID);
    }

    public static void setPreRegistrationApplicationId(String applicationId) {
        SPUtils.getInstance().put(PRE_REGISTRATION_APPLICATION_ID, applicationId);
    }

    /**
     * 联屏主从设备互发UDP消息的地址，默认为广播地址 NettyConst.NETTY_UDP_ADDRESS
     */
    public static String getNettyUdpAddress() {
        return SPUtils.getInstance().getString(NETTY_UDP_ADDRESS, NettyConst.NETTY_UDP_ADDRESS);
    }

    public static void setNettyUdpAddress(String address) {
        // Changes only the stored value. getNettyUdpAddress reads it on its next call.
        SPUtils.getInstance().put(NETTY_UDP_ADDRESS, address);
    }
}
