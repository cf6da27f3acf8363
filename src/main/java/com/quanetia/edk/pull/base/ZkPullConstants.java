package com.quanetia.edk.pull.base;

import android.os.Environment;

/**
 * 常量文件
 */
public interface ZkPullConstants {
    /**
     * 配置或采集缓存文件夹
     */
    String SDCARD_QUANETIA_PATH = Environment.getExternalStorageDirectory() + "/QuaneTia/";
    /**
     * 配置或采集缓存文件夹
     */
    String SDCARD_QUANETIA_FILE_DIR = Environment.getExternalStorageDirectory() + "/QuaneTia";
    /**
     * 配置或采集配置文件名称
     */
    String OPTIONS_CFG_FILE = "options.cfg";
    /**
     * 配置或采集配置文件路径
     */
    String SDCARD_CONFIG_FILE = SDCARD_QUANETIA_PATH + OPTIONS_CFG_FILE;
    /**
     * EDK数据服务包名
     */
    String EDK_SERVICE_APPLICATION_NAME = "com.quanetia.edk.pull.service";
    /**
     * EDK数据服务名称
     */
    String EDK_SERVICE_NAME = EDK_SERVICE_APPLICATION_NAME + ".ZkPullService";
    /**
     * EDK数据服务数据库文件夹
     */
    String EDK_SERVICE_DATABASES_FILE_DIR = "/data/data/"+ EDK_SERVICE_APPLICATION_NAME +"/databases";
    /**
     * EDK数据服务初始化成功标志文件
     */
    String EDK_SERVICE_DATABASES_INITIALIZED_FLAG_FILE = "/data/data/" + EDK_SERVICE_APPLICATION_NAME + "/isSystemDbInit.dat";
    /**
     * EDK数据服务数据库文件夹
     */
    String EDK_SERVICE_DATABASES_PATH = EDK_SERVICE_DATABASES_FILE_DIR + "/";
}
