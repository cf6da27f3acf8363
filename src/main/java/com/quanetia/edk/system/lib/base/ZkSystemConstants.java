package com.quanetia.edk.system.lib.base;

/**
 * 常量
 */
public interface ZkSystemConstants {
    /**
     * 空IP地址（即无网络情况下的IP地址）
     */
    String NULL_IP_ADDRESS = "0.0.0.0";
    /**
     * 最小屏幕亮度（界面值）
     */
    int SCREEN_BRIGHTNESS_MIN = 0;
    /**
     * 最大屏幕亮度（界面值）
     */
    int SCREEN_BRIGHTNESS_MAX = 255;
    /**
     * 默认屏幕亮度
     */
    int SCREEN_BRIGHTNESS_DEFAULT = 125;
    /**
     * 系统Service Action
     */
    String SYSTEM_SERVICE_ACTION = "com.quanetia.edk.system.service.action";
    /**
     * 系统Service 包名
     */
    String SYSTEM_SERVICE_PACKAGE = "com.quanetia.edk.system.service";
}
