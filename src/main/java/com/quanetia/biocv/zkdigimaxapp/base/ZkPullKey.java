/*
 * Key names for IoT shadow settings: the device id and secret, whose values start with a tilde,
 * and two log switches.
 */
package com.quanetia.biocv.zkdigimaxapp.base;

/**
 * description：IoT影子的Key
 */
public interface ZkPullKey {

    /**
     * 静态IoT配置key
     */
    String DEVICE_ID = "~DeviceID";

    String DEVICE_SECRET_KEY = "~DeviceSecretKey";

    String IS_WRITE_LOG = "IsWriteLog";

    String IS_SHOW_LOG = "IsShowLog";
}
