/*
 * Key names for values kept by other code. They cover device identity, debug mode, timing and
 * power schedules, multi-screen role, playback, volume and mute, IoT connection state, OTA jobs,
 * URL prefixes, sync status, server time zone and daylight-saving range. Most values equal their
 * field names.
 */
package com.quanetia.biocv.zkdigimaxapp.base;

/**
 * description：常用key
 */
public interface ZkSPKey {

    /**
     * Differs from ZkPullKey.DEVICE_ID, which has a leading tilde, so the two name separate
     * entries.
     */
    String DEVICE_ID = "DEVICE_ID";

    String DEVICE_SECRET_KEY = "DEVICE_SECRET_KEY";

    String IS_DEBUG_MODE = "IS_DEBUG_MODE";

    /*配置Key*/
    String SHUTDOWN_ID_TASK = "SHUTDOWN_ID_TASK";

    String COMMUNICATION_TIME = "COMMUNICATION_TIME";

    String POWER_ONOFF_TIME = "POWER_ONOFF_TIME";

    String IGNORE_SCENE_USED_TIME = "IGNORE_SCENE_USED_TIME";

    String MASTER_SLAVE_DIFF_TIME = "MASTER_SLAVE_DIFF_TIME";

    String DEVICE_MULTISCREEN_ROLE_KEY = "DEVICE_MULTISCREEN_ROLE_KEY";

    String SCHEDULE_ID = "SCHEDULE_ID";

    String PLAYER_TYPE = "PLAYER_TYPE";

    /**
     * The value lacks the SET_ prefix, so the stored key is "SHUTDOWN_KEY", not the field name.
     */
    String SET_SHUTDOWN_KEY = "SHUTDOWN_KEY";

    String SET_DEVICE_MUTE = "SET_DEVICE_MUTE";

    String UPLOAD_LOG_DATE = "UPLOAD_LOG_DATE";

    String SYSTEM_VOLUME = "SYSTEM_VOLUME";

    String SET_HAS_CONNECT_IOT_SUC = "SET_HAS_CONNECT_IOT_SUC";

    String DEVICE_NET_IP = "DEVICE_NET_IP";

    String DEVICE_SN = "DEVICE_SN";

    String SWITCH_AI_PERSON = "SWITCH_AI_PERSON";

    String ADB_SWITCH = "ADB_SWITCH";

    String OTA_JOB_ID = "OTA_JOB_ID";

    String OTA_JOB = "OTA_JOB";

    String SET_DEVICE_CERT_URL_PREFIX = "SET_DEVICE_CERT_URL_PREFIX";

    String SET_DEVICE_STATUS_URL_PREFIX = "SET_DEVICE_STATUS_URL_PREFIX";

    // 同步状态
    String SYNC_STATUS = "SYNC_STATUS";

    // 更新服务器的时区
    String SET_SVR_TIME_ZONE = "SET_SVR_TIME_ZONE";
    // 夏令开始时间
    String SET_DST_RANGE_START_TIME = "SET_DST_RANGE_START_TIME";

    // 夏令结束时间
    String SET_DST_RANGE_END_TIME = "SET_DST_RANGE_END_TIME";

}
