/*
 * Log tags that keep service, HTTP, database, MQTT and scheduling output apart.
 */
package com.quanetia.edk.dms.service.base;

/**
 * description：log的TAG<br>
 */
public interface ZkLogTag {
    String TAG = "EDK-IOT-SERVICE";
    String HTTP = "EDK-IOT-HTTP";
    String DB = "EDK-IOT-DATABASE";
    String MQTT = "EDK-IOT-MQTT";
    String SCHEDULE = "EDK-IOT-SCHEDULE";
}
