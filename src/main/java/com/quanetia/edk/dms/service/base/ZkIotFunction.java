package com.quanetia.edk.dms.service.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description：功能常量<br>
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkIotFunction {
    /**
     * 远程控制 - 云下发设备重启
     */
    String CT_REBOOT = "control.reboot.device";
    /**
     * 远程控制 - 云下发设备关机
     */
    String CT_SHUTDOWN = "control.shutdown.device";
    /**
     * 远程控制 - 云下发消息
     */
    String CT_BROADCAST = "control.notify.broadcast";
    /**
     * 远程控制 - 云下发远程截屏
     */
    String CT_SCREENSHOT = "control.notify.screenshot";
    /**
     * 远程OTA - 云下发升级固件
     */
    String CT_UPGRADE_FIRMWARE = "ota.upgrade.firmware";
    /**
     * 远程控制 - 云下发分屏通道截屏
     */
    String CT_SCREENSHOT_CHANNEL = "control.notify.channelScreenshot";
    /**
     * 数据投放-云下发播放列表更新数据
     */
    String CT_UPDATE_PLAYLIST = "data.update.playList";
    /**
     * 数据投放-云下发删除播放列表
     */
    String CT_DELETE_PLAYLIST = "data.delete.playList";
    /**
     * 数据投放-云下发播放列表计划更新数据
     */
    String CT_UPDATE_PLAY_SCHEDULE = "data.update.playSchedule";
    /**
     * 数据投放-云下发删除播放列表计划
     */
    String CT_DELETE_PLAY_SCHEDULE = "data.delete.playSchedule";
    /**
     * 远程配置 - 云下发设备日志上传
     */
    String CT_DEVICE_LOG = "data.query.deviceLog";
    /**
     * 数据投放-云下发屏幕通道更新
     */
    String CT_UPDATE_SCREEN_CHANNEL = "data.query.srChannel";
    /**
     * 屏幕分组相关-修改屏幕分组
     */
    String CT_UPDATE_MULTISCREEN = "data.update.multiscreen";
    /**
     * 屏幕分组相关-删除屏幕分组
     */
    String CT_DELETE_MULTISCREEN = "data.delete.multiscreen";
    /**
     * 修改设备影子
     */
    String CT_UPDATE_DEVICE_SHADOW = "update.device.shadow.delta";


    /**
     * 设备状态 - 上传设备状态
     */
    String DT_UPLOAD_DEVICE_REAL_STATUS = "data.upload.devRealStatus";
    /**
     * 远程控制 - 上传命令执行
     */
    String DT_CONTROL_COMMAND = "control.execute.command";
    /**
     * 远程OTA - 激活/升级
     */
    String DT_OTA_UPLOAD_STATUS = "ota.upload.status";
    /**
     * 数据投放 - 设备数据投放状态上传
     */
    String DT_UPLOAD_DEVICE_ADS_PLAY_SCHEDULE_STATUS = "data.upload.adsPlayScheduleStatus";
    /**
     * 远程控制 - 上传截屏
     */
    String DT_UPLOAD_SCREEN_SHOT = "data.upload.screenshot";
    /**
     * 远程配置 - 上传设备日志
     */
    String DT_UPLOAD_DEVICE_LOG = "data.upload.deviceLog";
    /**
     * 大文件上传 - 准备请求
     */
    String DT_FILE_UPLOAD_START = "file.upload.start";
    /**
     * 大文件上传 - 文件段内容上传
     */
    String DT_FILE_UPLOAD_CONTENT = "file.upload.content";
    /**
     * 大文件上传 - 文件上传完毕
     */
    String DT_FILE_UPLOAD_END = "file.upload.end";
}
