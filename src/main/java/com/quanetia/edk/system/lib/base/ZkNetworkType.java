package com.quanetia.edk.system.lib.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 连接的网络类型
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkNetworkType {
    /**
     * 0，移动网络
     */
    int MOBILE = 0;
    /**
     * 1, Wi-Fi网络
     */
    int WIFI = 1;
    /**
     * 9，有线网络
     */
    int ETHERNET = 9;
    /**
     * -1, 没有网络，即断开状态
     */
    int NONE = -1;
}
