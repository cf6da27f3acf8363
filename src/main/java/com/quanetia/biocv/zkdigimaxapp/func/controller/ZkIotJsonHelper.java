/*
 * Builds JSON message strings for two IoT uploads: a play-schedule status report and a single
 * common device event. Both static methods fill a payload bean with a fixed data type, an id, the
 * current epoch time in milliseconds as a string and version "1.0.0", attach a data object, and
 * serialize it with GsonUtils. The methods share no state, so they can be called without the
 * singleton.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quanetia.biocv.zkdigimaxapp.bean.ZkPayloadScheduleStatusBean;
import com.quanetia.edk.dms.service.utils.ZkDateUtils;
import com.quanetia.edk.dms.service.bean.ZkPayloadDeviceCommonEventBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ZkIotJsonHelper {
    private static ZkIotJsonHelper mInstance;

    /**
     * Creates the instance on first use; the second null check under the class lock stops two
     * threads that both passed the first check from each building one.
     */
    public static ZkIotJsonHelper getInstance() {
        if (mInstance == null) {
            synchronized (ZkIotJsonHelper.class) {
                if (mInstance == null) {
                    mInstance = new ZkIotJsonHelper();
                }
            }
        }
        return mInstance;
    }


    public static String getPlayScheduleStatusPayload(String trackId, List<ZkPayloadScheduleStatusBean.DataDTO.PlaySchedulesDTO> playSchedules) {
        ZkPayloadScheduleStatusBean zkPayloadDownloadStatusBean = new ZkPayloadScheduleStatusBean();
        zkPayloadDownloadStatusBean.setDataType("data.upload.adsPlayScheduleStatus");
        // The caller's trackId becomes dataId, so every report for the same track carries the same
        // id, unlike the event payload, which gets a random one.
        zkPayloadDownloadStatusBean.setDataId(trackId);

        zkPayloadDownloadStatusBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
        zkPayloadDownloadStatusBean.setVersion("1.0.0");
        ZkPayloadScheduleStatusBean.DataDTO data = new ZkPayloadScheduleStatusBean.DataDTO();
        data.setPlaySchedules(playSchedules);
        zkPayloadDownloadStatusBean.setData(data);

        return GsonUtils.toJson(zkPayloadDownloadStatusBean);
    }

    /**
     * 上报公共事件
     */
    public static String getUploadCommonEventPayload(String eventType, String message) {
        ZkPayloadDeviceCommonEventBean zkPayloadDeviceCommonEventBean = new ZkPayloadDeviceCommonEventBean();
        zkPayloadDeviceCommonEventBean.setDataType("data.upload.commonEvent");
        zkPayloadDeviceCommonEventBean.setDataId(UUID.randomUUID().toString());
        zkPayloadDeviceCommonEventBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
        zkPayloadDeviceCommonEventBean.setVersion("1.0.0");
        ZkPayloadDeviceCommonEventBean.DataDTO data = new ZkPayloadDeviceCommonEventBean.DataDTO();
        List<ZkPayloadDeviceCommonEventBean.DataDTO.DeviceEventsDTO> deviceEventsDTOList = new ArrayList<>();
        ZkPayloadDeviceCommonEventBean.DataDTO.DeviceEventsDTO deviceEventsDTO = new ZkPayloadDeviceCommonEventBean.DataDTO.DeviceEventsDTO();
        // The event time is formatted by ZkDateUtils while the envelope timestamp stays raw
        // milliseconds; the two come from separate clock reads.
        deviceEventsDTO.setTime(ZkDateUtils.timestamp2IoTDateString(System.currentTimeMillis()));
        deviceEventsDTO.setEventPush("1");
        deviceEventsDTO.setLogId(UUID.randomUUID().toString());
        deviceEventsDTO.setEventType(eventType);
        // Extend stays null for a null or empty message; otherwise Jackson parses the message into
        // plain maps, lists and values, so Gson nests it as JSON structure, e.g. {"a":1} is
        // written as an object rather than an escaped string.
        Object extendPayload = null;
        if (!TextUtils.isEmpty(message)) {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                extendPayload = objectMapper.readValue(message, Object.class);
            } catch (JsonProcessingException e) {
                String subPayloadStr = GsonUtils.toJson(zkPayloadDeviceCommonEventBean);
                throw new RuntimeException(e);
            }
        }
        deviceEventsDTO.setExtend(extendPayload);
        // Each call reports exactly one event.
        deviceEventsDTOList.add(deviceEventsDTO);
        data.setEvents(deviceEventsDTOList);
        zkPayloadDeviceCommonEventBean.setData(data);
        return GsonUtils.toJson(zkPayloadDeviceCommonEventBean);
    }
}
