package com.quanetia.edk.dms.service.base;

/**
 * description：S3存取目录<br>
 */
public interface ZkIotS3FileDirectory {
    /**
     * 截屏
     */
    String SCREENSHOT = "screenshot";
    /**
     * 设备日志
     */
    String DEVICE_LOG = "device-log";
    /**
     * OTA日志
     */
    String OTA_LOG = "ota-log";
}
