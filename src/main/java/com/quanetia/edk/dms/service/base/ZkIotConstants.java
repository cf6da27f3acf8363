/*
 * Shared constants for the service: version text, endpoint templates whose %s slots are filled
 * with String.format, a screenshot size cap, the MQTT keep-alive time and the offline will
 * message.
 */
package com.quanetia.edk.dms.service.base;

/**
 * description：一些常量<br>
 */
public interface ZkIotConstants {
    String DMS_VERSION = "1.0.0";
    /**
     * Only the templates built from this base follow a change to it; the certificate and
     * temporary-credential templates are absolute strings.
     */
    String BASE_URL = "https://api.device-cloud.example";
    //查询设备激活状态
    String GET_DEVICE_STATE_URL = BASE_URL + "/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s";
    //升级接口#1
    String CHECK_FIRMWARE_URL = BASE_URL + "/api/v4/devices/%s/firmware?random=%s&stamp=%s&signature=%s";
    //升级接口#2
    String START_UPGRADE_JOB_URL = BASE_URL + "/api/v3/android/ota/upgrade";
    //证书请求地址
    String GET_DEVICE_CERTIFICATE_URL = "https://cert.device-cloud.example/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s";
    //临时权限地址
    String GET_TEMP_ACCESS_CERTIFICATE_URL = "https://%s/role-aliases/%s/credentials";
    /**
     * 最大截屏数据长度
     */
    int MAX_SCREEN_SHOT_DATA_LEN = 120 * 384;
    /**
     * MQTT 长连接时间
     */
    int MQTT_KEEP_ALIVE_TIME = 60000;

    /**
     * 遗嘱（离线）
     */
    String MESSAGE_LAST_AND_TESTAMENT_DEFINITION = "{\"connected\": \"false\" }";
}
