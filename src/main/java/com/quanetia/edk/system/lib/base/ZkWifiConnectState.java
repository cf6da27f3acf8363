package com.quanetia.edk.system.lib.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * WiFi连接状态
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkWifiConnectState {
    /**
     * 已连接
     */
    int CONNECTED = 0;
    /**
     * 连接中
     */
    int CONNECTING = 1;
    /**
     * 已保存但未连接
     */
    int SAVED = 2;
    /**
     * 断开连接
     */
    int DISCONNECT = -1;
}
