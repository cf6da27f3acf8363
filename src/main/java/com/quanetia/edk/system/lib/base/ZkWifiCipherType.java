package com.quanetia.edk.system.lib.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * WiFi加密方式
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkWifiCipherType {
    /**
     * 0 WEP加密
     */
    int WEP = 0;
    /**
     * 1 WPA加密
     */
    int WPA = 1;
    /**
     * 2 无加密
     */
    int NO_PASS = 2;
    /**
     * 3 无效
     */
    int INVALID = 3;
}
