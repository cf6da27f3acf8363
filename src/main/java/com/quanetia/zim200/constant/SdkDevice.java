/*
 * Device switch states: open is 1, closed is 0.
 */
package com.quanetia.zim200.constant;

//底层分定义数据类型
public interface SdkDevice {
    /**
     * 设备的开关状态
     */
    int SdkDeviceStateOpen = 1;
    int SdkDeviceStateClosed = 0;
}
