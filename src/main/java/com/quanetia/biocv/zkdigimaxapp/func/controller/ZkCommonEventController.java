/*
 * Keeps one shared registry of prebuilt event records keyed by tag string and sends device reports
 * to the IoT service through ZkIotManager. Each command-driven upload (clear-ad info, device
 * check, resource play counts) builds a bean, serializes it with Gson, wraps it with
 * ZkIotJsonHelper under a fixed tag, and publishes it. A result of 0 marks the command finished,
 * and any other result marks it failed. pushCommonEvent does not publish; it only stores the event
 * as a database row on a pool thread. startPushOfflineEvent later replays the stored rows while
 * the IoT status reads 1000, deleting each row whose publish returns 0. All state lives in the
 * single instance returned by getInstance.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.quanetia.biocv.zkdigimaxapp.bean.CommonEventBean;
import com.quanetia.biocv.zkdigimaxapp.bean.UpdateCountBean;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.CommonEventListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;
import com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceCheckBean;
import com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceClearAdBean;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.edk.dms.file.ZKThreadPoolManager;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZkCommonEventController {
    /**
     * Priority codes written into both the event detail and the wrapper bean. In the registry
     * below, every abnormal tag gets 0 and every normal tag gets 2. These are plain instance
     * fields, and Java sets them before the constructor body runs, so the constructor sees their
     * values.
     */
    int ABNORMAL_PRIORITY_HIGH = 0;
    int ABNORMAL_PRIORITY_MEDIUM = 1;
    int ABNORMAL_PRIORITY_LOW = 2;

    /**
     * Abnormal tags. Each string equals its constant's name and is used both as a registry key and
     * as the common_event_tag of stored rows. There are 28 abnormal tags.
     */
    public static final String COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_ABNORMAL = "COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_ABNORMAL";
    public static final String COMMON_EVENT_OTA_INSTALL_ABNORMAL = "COMMON_EVENT_OTA_INSTALL_ABNORMAL";
    public static final String COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_ABNORMAL = "COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_ABNORMAL";
    public static final String COMMON_EVENT_SCREEN_LINK_RELATION_ABNORMAL = "COMMON_EVENT_SCREEN_LINK_RELATION_ABNORMAL";
    public static final String COMMON_EVENT_LOG_UPLOAD_ABNORMAL = "COMMON_EVENT_LOG_UPLOAD_ABNORMAL";
    public static final String COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_ABNORMAL = "COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_ABNORMAL";
    public static final String COMMON_EVENT_RESOURCE_DOWNLOAD_ABNORMAL = "COMMON_EVENT_RESOURCE_DOWNLOAD_ABNORMAL";
    public static final String COMMON_EVENT_LIVE_BROADCAST_ABNORMAL = "COMMON_EVENT_LIVE_BROADCAST_ABNORMAL";
    public static final String COMMON_EVENT_PLAYBACK_ABNORMAL = "COMMON_EVENT_PLAYBACK_ABNORMAL";
    public static final String COMMON_EVENT_UPDATE_PLAYLIST_ABNORMAL = "COMMON_EVENT_UPDATE_PLAYLIST_ABNORMAL";
    public static final String COMMON_EVENT_DELETE_PLAYLIST_ABNORMAL = "COMMON_EVENT_DELETE_PLAYLIST_ABNORMAL";
    public static final String COMMON_EVENT_UPDATE_SCHEDULE_ABNORMAL = "COMMON_EVENT_UPDATE_SCHEDULE_ABNORMAL";
    public static final String COMMON_EVENT_DELETE_SCHEDULE_ABNORMAL = "COMMON_EVENT_DELETE_SCHEDULE_ABNORMAL";
    public static final String COMMON_EVENT_CREATE_SCREEN_LINK_ABNORMAL = "COMMON_EVENT_CREATE_SCREEN_LINK_ABNORMAL";
    public static final String COMMON_EVENT_DELETE_SCREEN_LINK_ABNORMAL = "COMMON_EVENT_DELETE_SCREEN_LINK_ABNORMAL";
    public static final String COMMON_EVENT_DEVICE_RESTART_ABNORMAL = "COMMON_EVENT_DEVICE_RESTART_ABNORMAL";
    public static final String COMMON_EVENT_DEVICE_SHUTDOWN_ABNORMAL = "COMMON_EVENT_DEVICE_SHUTDOWN_ABNORMAL";
    public static final String COMMON_EVENT_VOLUME_UPDATE_ABNORMAL = "COMMON_EVENT_VOLUME_UPDATE_ABNORMAL";
    public static final String COMMON_EVENT_ADB_SWITCH_ABNORMAL = "COMMON_EVENT_ADB_SWITCH_ABNORMAL";
    public static final String COMMON_EVENT_TIMEZONE_UPDATE_ABNORMAL = "COMMON_EVENT_TIMEZONE_UPDATE_ABNORMAL";
    public static final String COMMON_EVENT_CLEAR_ALL_ADS_ABNORMAL = "COMMON_EVENT_CLEAR_ALL_ADS_ABNORMAL";
    public static final String COMMON_EVENT_UPDATE_TIMED_POWER_ABNORMAL = "COMMON_EVENT_UPDATE_TIMED_POWER_ABNORMAL";
    public static final String COMMON_EVENT_DELETE_TIMED_POWER_ABNORMAL = "COMMON_EVENT_DELETE_TIMED_POWER_ABNORMAL";
    public static final String COMMON_EVENT_CLEAR_PADCAST_IMAGE_ABNORMAL = "COMMON_EVENT_CLEAR_PADCAST_IMAGE_ABNORMAL";
    public static final String COMMON_EVENT_GET_UTC_TIME_ABNORMAL = "COMMON_EVENT_GET_UTC_TIME_ABNORMAL";
    public static final String COMMON_EVENT_UPDATE_DST_RANGE_ABNORMAL = "COMMON_EVENT_UPDATE_DST_RANGE_ABNORMAL";
    public static final String COMMON_EVENT_ENTER_DAYLIGHT_TIME_ABNORMAL = "COMMON_EVENT_ENTER_DAYLIGHT_TIME_ABNORMAL";
    public static final String COMMON_EVENT_EXIT_DAYLIGHT_TIME_ABNORMAL = "COMMON_EVENT_EXIT_DAYLIGHT_TIME_ABNORMAL";

    /**
     * Normal tags, 26 in all. LIVE_BROADCAST and PLAYBACK have an abnormal tag above but no normal
     * counterpart here.
     */
    public static final String COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_NORMAL = "COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_NORMAL";
    public static final String COMMON_EVENT_OTA_INSTALL_NORMAL = "COMMON_EVENT_OTA_INSTALL_NORMAL";
    public static final String COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_NORMAL = "COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_NORMAL";
    public static final String COMMON_EVENT_SCREEN_LINK_RELATION_NORMAL = "COMMON_EVENT_SCREEN_LINK_RELATION_NORMAL";
    public static final String COMMON_EVENT_LOG_UPLOAD_NORMAL = "COMMON_EVENT_LOG_UPLOAD_NORMAL";
    public static final String COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_NORMAL = "COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_NORMAL";
    public static final String COMMON_EVENT_RESOURCE_DOWNLOAD_NORMAL = "COMMON_EVENT_RESOURCE_DOWNLOAD_NORMAL";
    public static final String COMMON_EVENT_UPDATE_PLAYLIST_NORMAL = "COMMON_EVENT_UPDATE_PLAYLIST_NORMAL";
    public static final String COMMON_EVENT_DELETE_PLAYLIST_NORMAL = "COMMON_EVENT_DELETE_PLAYLIST_NORMAL";
    public static final String COMMON_EVENT_UPDATE_SCHEDULE_NORMAL = "COMMON_EVENT_UPDATE_SCHEDULE_NORMAL";
    public static final String COMMON_EVENT_DELETE_SCHEDULE_NORMAL = "COMMON_EVENT_DELETE_SCHEDULE_NORMAL";
    public static final String COMMON_EVENT_CREATE_SCREEN_LINK_NORMAL = "COMMON_EVENT_CREATE_SCREEN_LINK_NORMAL";
    public static final String COMMON_EVENT_DELETE_SCREEN_LINK_NORMAL = "COMMON_EVENT_DELETE_SCREEN_LINK_NORMAL";
    public static final String COMMON_EVENT_DEVICE_RESTART_NORMAL = "COMMON_EVENT_DEVICE_RESTART_NORMAL";
    public static final String COMMON_EVENT_DEVICE_SHUTDOWN_NORMAL = "COMMON_EVENT_DEVICE_SHUTDOWN_NORMAL";
    public static final String COMMON_EVENT_VOLUME_UPDATE_NORMAL = "COMMON_EVENT_VOLUME_UPDATE_NORMAL";
    public static final String COMMON_EVENT_ADB_SWITCH_NORMAL = "COMMON_EVENT_ADB_SWITCH_NORMAL";
    public static final String COMMON_EVENT_TIMEZONE_UPDATE_NORMAL = "COMMON_EVENT_TIMEZONE_UPDATE_NORMAL";
    public static final String COMMON_EVENT_CLEAR_ALL_ADS_NORMAL = "COMMON_EVENT_CLEAR_ALL_ADS_NORMAL";
    public static final String COMMON_EVENT_UPDATE_TIMED_POWER_NORMAL = "COMMON_EVENT_UPDATE_TIMED_POWER_NORMAL";
    public static final String COMMON_EVENT_DELETE_TIMED_POWER_NORMAL = "COMMON_EVENT_DELETE_TIMED_POWER_NORMAL";
    public static final String COMMON_EVENT_CLEAR_PADCAST_IMAGE_NORMAL = "COMMON_EVENT_CLEAR_PADCAST_IMAGE_NORMAL";
    public static final String COMMON_EVENT_GET_UTC_TIME_NORMAL = "COMMON_EVENT_GET_UTC_TIME_NORMAL";
    public static final String COMMON_EVENT_UPDATE_DST_RANGE_NORMAL = "COMMON_EVENT_UPDATE_DST_RANGE_NORMAL";
    public static final String COMMON_EVENT_ENTER_DAYLIGHT_TIME_NORMAL = "COMMON_EVENT_ENTER_DAYLIGHT_TIME_NORMAL";
    public static final String COMMON_EVENT_EXIT_DAYLIGHT_TIME_NORMAL = "COMMON_EVENT_EXIT_DAYLIGHT_TIME_NORMAL";


    /**
     * A scratch list reused across pushResourcesCount calls. It is cleared at the start of each
     * call and then handed to the outgoing UpdateCountBean, so that bean refers to this same list
     * object rather than a copy made by this code.
     */
    private List<UpdateCountBean.MaterialCount> mUpdateCountBeans = new ArrayList<>();
    /**
     * Maps each tag constant to a CommonEventBean built once, in the constructor. Each bean's
     * event_time, device model and serial are therefore the values read when the controller was
     * first created, not when the event is looked up.
     */
    private HashMap<String, CommonEventBean> mMapCommonEvent = new HashMap<>();

    /**
     * Created lazily by getInstance on the first call and never replaced.
     */
    private static ZkCommonEventController instance;

    /**
     * Returns the stored bean object itself, so every caller asking for the same tag gets the same
     * instance. Any tag not among the 54 constants returns null.
     */
    public CommonEventBean getCommonEventInfo(String commonEvent) {
        return mMapCommonEvent.get(commonEvent);
    }

    /**
     * Synchronized so two threads making the first call at the same time cannot each build a
     * controller. Every later call also takes the lock and returns the existing instance.
     */
    public static synchronized ZkCommonEventController getInstance() {
        if (instance == null) {
            instance = new ZkCommonEventController();
        }
        return instance;
    }

    /**
     * Fills the registry with one entry per tag constant through the three-argument
     * buildCommonEvent. The current time, device name and serial are all read here, once, for
     * every entry.
     */
    private ZkCommonEventController() {
        // <common_event_tag,描述>
        mMapCommonEvent.put(COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "OTA包下载异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_OTA_INSTALL_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "OTA安装异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "主机时区不一致异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_SCREEN_LINK_RELATION_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "联屏关系异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_LOG_UPLOAD_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "日志上传异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "垫播图下载异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_RESOURCE_DOWNLOAD_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "资源下载异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_LIVE_BROADCAST_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "直播异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_PLAYBACK_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "播放异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_PLAYLIST_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "更新播放列表异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_PLAYLIST_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "删除播放清单异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_SCHEDULE_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "更新播放排期异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_SCHEDULE_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "删除播放排期异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_CREATE_SCREEN_LINK_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "创建联屏关系异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_SCREEN_LINK_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "删除联屏关系异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DEVICE_RESTART_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "设备重启异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DEVICE_SHUTDOWN_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "设备关机异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_VOLUME_UPDATE_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "音量更新异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_ADB_SWITCH_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "ADB开关异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_TIMEZONE_UPDATE_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "时区更新异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_CLEAR_ALL_ADS_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "清除所有广告异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_TIMED_POWER_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "更新定时开关机异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_TIMED_POWER_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "删除定时开关机异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_CLEAR_PADCAST_IMAGE_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "清除垫播图异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_GET_UTC_TIME_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "获取UTC时间异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_DST_RANGE_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "更新夏令时时间异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_ENTER_DAYLIGHT_TIME_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "进入夏令时异常", ""));
        mMapCommonEvent.put(COMMON_EVENT_EXIT_DAYLIGHT_TIME_ABNORMAL, buildCommonEvent(ABNORMAL_PRIORITY_HIGH, "退出夏令时异常", ""));

        // Normal entries use priority 2, while the abnormal entries above use 0, so a stored row's
        // priority tells the two kinds apart.
        mMapCommonEvent.put(COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "OTA包下载正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_OTA_INSTALL_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "OTA安装正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "时区一致", ""));
        mMapCommonEvent.put(COMMON_EVENT_SCREEN_LINK_RELATION_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "联屏关系正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_LOG_UPLOAD_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "日志上传正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "垫播图下载正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_RESOURCE_DOWNLOAD_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "资源下载正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_PLAYLIST_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "更新播放列表正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_PLAYLIST_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "删除播放清单正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_SCHEDULE_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "更新播放排期正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_SCHEDULE_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "删除播放排期正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_CREATE_SCREEN_LINK_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "创建联屏关系正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_SCREEN_LINK_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "删除联屏关系正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DEVICE_RESTART_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "设备重启正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DEVICE_SHUTDOWN_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "设备关机正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_VOLUME_UPDATE_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "音量更新正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_ADB_SWITCH_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "ADB开关正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_TIMEZONE_UPDATE_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "时区更新正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_CLEAR_ALL_ADS_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "清除所有广告正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_TIMED_POWER_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "更新定时开关机正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_DELETE_TIMED_POWER_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "删除定时开关机正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_CLEAR_PADCAST_IMAGE_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "清除垫播图正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_GET_UTC_TIME_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "获取UTC时间正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_UPDATE_DST_RANGE_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "更新夏令时时间正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_ENTER_DAYLIGHT_TIME_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "进入夏令时正常", ""));
        mMapCommonEvent.put(COMMON_EVENT_EXIT_DAYLIGHT_TIME_NORMAL, buildCommonEvent(ABNORMAL_PRIORITY_LOW, "退出夏令时正常", ""));
    }

    /**
     * 立即上抛清除广告信息
     */
    public void pushClearCommand(ZkCmdExecuteBean commandExecuteBean, DeviceClearAdBean.ClearAd clearAd) {
        // Publishes immediately on the caller's thread under the tag COMMON_EVENT_CLEAR_AD_001,
        // which is not in the registry. commandExecuteBean must be non-null because its id is read
        // without a check.
        DeviceClearAdBean mDeviceClearAdBean = new DeviceClearAdBean();
        mDeviceClearAdBean.setDeviceClearAD(clearAd);
        String payLoad = ZkIotJsonHelper.getUploadCommonEventPayload("COMMON_EVENT_CLEAR_AD_001", GsonUtils.toJson(mDeviceClearAdBean));
        int result = ZkIotManager.getInstance().publishUpdateCommonEvent(ZkDeviceUtil.getDeviceId(), payLoad);
        ZkLogUtils.d("DigiMax", "PushDevCheckInfo GlobalConst.COMMON_EVENT_CLEAR_AD_001 ret:" + result);
        // Only a 0 result finishes the command. Unlike pushCommonEvent, nothing is stored, so a
        // failed publish is reported as a failed command and not retried here.
        if (0 == result) {
            ZkIotManager.getInstance().cmdExecuteFinish(commandExecuteBean.getCmdId());
        } else {
            ZkIotManager.getInstance().cmdExecuteFailed(commandExecuteBean.getCmdId());
        }
    }

    /**
     * 立即上抛设备检查数据（磁盘、内存、CPU、播放计划）
     */
    public void PushDevCheckInfo(ZkCmdExecuteBean cmd, boolean isProgram, Context mContext) {
        // The log line calls each ZkDeviceUtil reader once, and the bean below calls them all
        // again. The logged figures and the uploaded figures therefore come from separate calls.
        ZkLogUtils.d("DigiMax",
                "磁盘总内存：" + (ZkDeviceUtil.getExternalTotalSizeMb()) + "--磁盘可用：" + ZkDeviceUtil.getExternalAvailableSizeMb() + "---总内存：" + ZkDeviceUtil.getTotalMemory(mContext) + "---可用内存：" + ZkDeviceUtil.getAvailableMemory(mContext) + "--cpu占用率：" + ZkDeviceUtil.readCpuUsed() + "---是否存在播放计划：" + isProgram);
        DeviceCheckBean mDeviceCheckBean = new DeviceCheckBean();
        DeviceCheckBean.CheckBean mCheckBean = new DeviceCheckBean.CheckBean();
        mCheckBean.setTotalMemory(ZkDeviceUtil.getTotalMemory(mContext));
        mCheckBean.setAvailableMemory(ZkDeviceUtil.getAvailableMemory(mContext));
        mCheckBean.setTotalDiskSpace(ZkDeviceUtil.getExternalTotalSizeMb());
        mCheckBean.setFreeDiskSpace(ZkDeviceUtil.getExternalAvailableSizeMb());
        mCheckBean.setUsageCpu(ZkDeviceUtil.readCpuUsed());
        // The boolean is sent as a string: true becomes "1" and false becomes "0".
        mCheckBean.setScheduleStatus(isProgram ? "1" : "0");
        mDeviceCheckBean.setDeviceCheckInfo(mCheckBean);
        // Uses the fixed tag COMMON_EVENT_DEVICE_CHECK_001, which is also outside the registry.
        // The device check object is nested under the DeviceCheckBean wrapper before
        // serialization.
        String payLoad = ZkIotJsonHelper.getUploadCommonEventPayload("COMMON_EVENT_DEVICE_CHECK_001", GsonUtils.toJson(mDeviceCheckBean));
        int result = ZkIotManager.getInstance().publishUpdateCommonEvent(ZkDeviceUtil.getDeviceId(), payLoad);
        ZkLogUtils.d("DigiMax", "PushDevCheckInfo GlobalConst.COMMON_EVENT_DEVICE_CHECK_001 ret:" + result);
        // Same rule as the clear-ad upload: 0 finishes the command, and any other value fails it.
        // cmd must be non-null.
        if (0 == result) {
            ZkIotManager.getInstance().cmdExecuteFinish(cmd.getCmdId());
        } else {
            ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
        }
    }

    /**
     * 上抛事件
     */
    public <T> void pushCommonEvent(String tag, T commonEventBean) {
        // Runs on a pool thread, so the caller returns before the row is written. The bean is cast
        // to CommonEventBean inside the task, so another type throws ClassCastException and a null
        // bean throws in getCommonEventListTable. Both are caught below, and in both cases nothing
        // is stored.
        ZKThreadPoolManager.getInstance().execute(() -> {
            try {
                ZkLogUtils.d("DigiMax", "pushCommonEvent " + tag + " start");
                // 构建数据
                CommonEventListTable mEventListTable = getCommonEventListTable(tag, (CommonEventBean) commonEventBean);
                // 数据入库
                ZkLogUtils.d("DigiMax", "pushCommonEvent save " + mEventListTable.toString());
                // The insert is the whole effect of this method. Sending the row is left to
                // startPushOfflineEvent.
                ZkMediaDatabaseManager.getInstance().getDataBase().commonEventDao().insert(mEventListTable);
                ZkLogUtils.d("DigiMax", "pushCommonEvent save database suc ");
            } catch (Exception e) {
                e.printStackTrace();
                ZkLogUtils.d("DigiMax", "pushCommonEvent error");
            }
        });
    }

    /**
     * Turns each play-count row into a MaterialCount and publishes them all as one payload under
     * COMMON_EVENT_RESOURCES_COUNT_001. A null zkCmdExecuteBean is allowed; the method then
     * publishes and updates rows but reports no command result.
     */
    public void pushResourcesCount(ZkCmdExecuteBean zkCmdExecuteBean, List<ResourcesCountTable> resourcesCountTables) {
        // Clearing first keeps entries from a previous call out of this payload.
        mUpdateCountBeans.clear();
        if (resourcesCountTables != null && resourcesCountTables.size() > 0) {
            UpdateCountBean mUpdateCountBean = new UpdateCountBean();
            for (ResourcesCountTable resources : resourcesCountTables) {
                UpdateCountBean.MaterialCount materialCount = new UpdateCountBean.MaterialCount();
                // resCount becomes count, resourcesId becomes materialId, and resDate becomes
                // playCountTime. For example, three rows produce three MaterialCount entries in
                // the same order.
                materialCount.setCount(resources.getResCount());
                materialCount.setMaterialId(resources.getResourcesId());
                materialCount.setPlayCountTime(resources.getResDate());
                mUpdateCountBeans.add(materialCount);
            }
            mUpdateCountBean.setMaterialPlayCount(mUpdateCountBeans);
            String payLoad = ZkIotJsonHelper.getUploadCommonEventPayload("COMMON_EVENT_RESOURCES_COUNT_001", GsonUtils.toJson(mUpdateCountBean));
            int result = ZkIotManager.getInstance().publishUpdateCommonEvent(ZkDeviceUtil.getDeviceId(), payLoad);
            // A 0 result finishes the command and any other value fails it.
            if (zkCmdExecuteBean != null) {
                if (0 == result) {
                    ZkIotManager.getInstance().cmdExecuteFinish(zkCmdExecuteBean.getCmdId());
                } else {
                    ZkIotManager.getInstance().cmdExecuteFailed(zkCmdExecuteBean.getCmdId());
                }
            }

            // On success, every row sent gets resStatus 1 and is written back with one update
            // each. On failure, the rows are left unchanged.
            if (0 == result) {
                for (ResourcesCountTable data : resourcesCountTables) {
                    data.setResStatus(1);
                    ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao().update(data);
                }
            }
            ZkLogUtils.d("DigiMax", "noticeUpdateSourcesCount GlobalConst.COMMON_EVENT_RESOURCES_COUNT_001 ret:" + result);
        } else {
            // With a null or empty list nothing is published, and a given command is marked
            // failed. The return value of cmdExecuteFailed is placed into the log message.
            if (zkCmdExecuteBean != null) {
                ZkLogUtils.d("DigiMax", "noticeUpdateSourcesCount data is null cmdExecuteFailed :"
                        + ZkIotManager.getInstance().cmdExecuteFailed(zkCmdExecuteBean.getCmdId()));
            }
        }
    }

    /**
     * Copies the tag and the detail's time, model, name, description and priority into a new row.
     * The detail's serial and the wrapper's own priority are not copied.
     */
    private CommonEventListTable getCommonEventListTable(String tag, CommonEventBean commonEventBean) {
        CommonEventListTable mEventListTable = new CommonEventListTable();
        CommonEventBean.EventDetail eventDetail = commonEventBean.getEventDetail();
        mEventListTable.setCommon_event_tag(tag);
        mEventListTable.setEvent_time(eventDetail.getEvent_time());
        mEventListTable.setDevice_model(eventDetail.getDevice_model());
        mEventListTable.setEvent_name(eventDetail.getEvent_name());
        mEventListTable.setDescription(eventDetail.getDescription());
        mEventListTable.setPriority(eventDetail.getPriority());
        return mEventListTable;
    }

    /**
     * Sets the same priority on both the detail and the wrapper bean, so either field can be read
     * for it. For example, a priority of 0 appears in both places.
     */
    public CommonEventBean buildCommonEvent(int priority, String event_time, String device_model, String device_sn, String event_name, String description) {
        CommonEventBean commonEventBean = new CommonEventBean();
        CommonEventBean.EventDetail eventDetail = new CommonEventBean.EventDetail();
        eventDetail.setEvent_time(event_time);
        eventDetail.setDevice_model(device_model);
        eventDetail.setDevice_sn(device_sn);
        eventDetail.setEvent_name(event_name);
        eventDetail.setDescription(description);
        eventDetail.setPriority(priority);
        commonEventBean.setEventDetail(eventDetail);
        commonEventBean.setPriority(priority);
        return commonEventBean;
    }

    /**
     * Stamps the bean with the current time, the name from ZkDeviceUtil.getDeviceSameName used as
     * the device model, and the serial. A caller that wants the moment of the event should build
     * through this method rather than reuse a registry bean, whose time is fixed.
     */
    public CommonEventBean buildCommonEvent(int priority, String event_name, String description) {
        return buildCommonEvent(
                priority,
                ZkTimeUtils.getCurrentTime(System.currentTimeMillis()),
                ZkDeviceUtil.getDeviceSameName(),
                ZkDeviceUtil.getDeviceSn(),
                event_name,
                description);
    }

    /**
     * 开始上抛离线保存的错误信息
     */
    public void startPushOfflineEvent() {
        // Walks every stored row in query order. A row that throws is skipped and kept, a row
        // whose publish fails is kept, and the loop stops at the first row seen while the status
        // is not 1000.
        for (CommonEventListTable mCommonEventListTable : ZkMediaDatabaseManager.getInstance().getDataBase().commonEventDao().queryForAll()) {
            try {
                // The payload is rebuilt from the stored row, so it carries the event_time and
                // device_model the event was kept with (the row keeps no serial). A null stored
                // priority throws here and the row is kept.
                CommonEventBean mCommonEventBean = buildCommonEvent(mCommonEventListTable.getPriority().intValue(),
                        mCommonEventListTable.getEvent_time(),
                        mCommonEventListTable.getDevice_model(),
                        ZkDeviceUtil.getDeviceSn(),
                        mCommonEventListTable.getEvent_name(),
                        mCommonEventListTable.getDescription());
                // Rows are replayed under the tag that was passed to pushCommonEvent, so registry
                // tags and any other tag string are sent the same way.
                String payLoad = ZkIotJsonHelper.getUploadCommonEventPayload(mCommonEventListTable.getCommon_event_tag(), GsonUtils.toJson(mCommonEventBean));
                // The status is checked again for each row, after its payload is built. If the
                // connection drops partway through, the loop stops at the next row, and that row
                // and all later rows stay stored.
                if (ZkPlayMainActivity.mIotStatus.get() == 1000) {
                    //向中台推送
                    int result = ZkIotManager.getInstance().publishUpdateCommonEvent(ZkDeviceUtil.getDeviceId(), payLoad);
                    // Only a 0 result deletes the row. Any other result leaves the row for a later
                    // call, and the loop moves on to the next row.
                    if (result == 0)
                        ZkMediaDatabaseManager.getInstance().getDataBase().commonEventDao().delete(mCommonEventListTable);
                } else {
                    // 未连接时停止上抛剩余事件
                    break;
                }
            } catch (Exception e) {
                // Catching per row lets one bad row, such as one with a null priority, be skipped
                // without stopping the rest.
                e.printStackTrace();
            }
        }
    }
}
