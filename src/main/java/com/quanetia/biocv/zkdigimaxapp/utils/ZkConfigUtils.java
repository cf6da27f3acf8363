package com.quanetia.biocv.zkdigimaxapp.utils;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.zkdigimaxapp.base.ZkSPKey;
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
     * 设备ID（出厂写入的设备身份）
     */
    public static String getDeviceID() {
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
        return String.valueOf(SPUtils.getInstance().getLong(ZkSPKey.MASTER_SLAVE_DIFF_TIME, 0L));
    }

    public static void setDiffTime(long diffTime) {
        SPUtils.getInstance().put(ZkSPKey.MASTER_SLAVE_DIFF_TIME, diffTime);
    }

    public static boolean isDeviceMute() {
        return SPUtils.getInstance().getBoolean(ZkSPKey.SET_DEVICE_MUTE, false);
    }

    public static void setDeviceMute(boolean isMute) {
        SPUtils.getInstance().put(ZkSPKey.SET_DEVICE_MUTE, isMute);
    }
}
