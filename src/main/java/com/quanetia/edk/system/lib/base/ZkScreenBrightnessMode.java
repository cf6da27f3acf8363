package com.quanetia.edk.system.lib.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 屏幕亮度模式
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkScreenBrightnessMode {
    /**
     * 手动模式（默认）
     */
    int MANUAL = 0;
    /**
     * 自动模式，根据系统的环境光传感器动态调节屏幕亮度
     */
    int AUTO = 1;
}
