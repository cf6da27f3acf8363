/*
 * Builds the JSON strings for upload messages: device real status, schedule status, log upload
 * success or failure, and common events. Each builder fills an envelope with a data type, a data
 * id, the current epoch milliseconds as a string and version "1.0.0". It then attaches a data DTO
 * and serialises the whole bean with GsonUtils. The file upload builder reuses the device status
 * builder, while inner time fields are UTC ISO 8601 strings or come from ZkDateUtils.
 */
package com.quanetia.edk.dms.service.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.quanetia.edk.dms.service.bean.ZkPayloadDeviceCommonEventBean;
import com.quanetia.edk.dms.service.bean.ZkPayloadDeviceLogBean;
import com.quanetia.edk.dms.service.bean.ZkPayloadDeviceRealStatusBean;
import com.quanetia.edk.dms.service.bean.ZkPayloadScheduleStatusBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * @ClassName ZkMockUtils
 * @Description 构造上报消息的 payload
 */
public class ZkMockUtils {

    /**
     * devRealStatusNum becomes the envelope dataId; the list is attached as given, with no copy or
     * check.
     */
    public static String getDeviceRealStatusPayload(String devRealStatusNum, List<ZkPayloadDeviceRealStatusBean.DataDTO.DevRealStatusDTO> devRealStatusList) {
        ZkPayloadDeviceRealStatusBean deviceRealStatusBean = new ZkPayloadDeviceRealStatusBean();
        deviceRealStatusBean.setDataType("data.upload.devRealStatus");
        deviceRealStatusBean.setDataId(devRealStatusNum);
        // The envelope timestamp is epoch milliseconds written as a decimal string, unlike the ISO
        // strings used for inner time fields.
        deviceRealStatusBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
        deviceRealStatusBean.setVersion("1.0.0");

        ZkPayloadDeviceRealStatusBean.DataDTO dataDTO = new ZkPayloadDeviceRealStatusBean.DataDTO();
        dataDTO.setDevRealStatus(devRealStatusList);
        deviceRealStatusBean.setData(dataDTO);
        return GsonUtils.toJson(deviceRealStatusBean);
    }

    public static String getPlayScheduleStatusPayload(String dataId, List<ZkPayloadScheduleStatusBean.DataDTO.PlaySchedulesDTO> data) {
        ZkPayloadScheduleStatusBean scheduleStatusBean = new ZkPayloadScheduleStatusBean();
        scheduleStatusBean.setDataType("data.upload.adsPlayScheduleStatus");
        scheduleStatusBean.setDataId(dataId);
        scheduleStatusBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
        scheduleStatusBean.setVersion("1.0.0");

        ZkPayloadScheduleStatusBean.DataDTO dataDTO = new ZkPayloadScheduleStatusBean.DataDTO();
        dataDTO.setPlaySchedules(data);

        scheduleStatusBean.setData(dataDTO);
        return GsonUtils.toJson(scheduleStatusBean);
    }


    /**
     * Wraps the uploaded file URL as the screenshot URL of a single status entry, with tamper "0"
     * and an empty multiScreens list, under a fresh random dataId.
     */
    public static String getUploadFileSuccessPayload(String fileURL) {
        List<ZkPayloadDeviceRealStatusBean.DataDTO.DevRealStatusDTO> devRealStatusList = new ArrayList<>();
        ZkPayloadDeviceRealStatusBean.DataDTO.DevRealStatusDTO devRealStatusDTO = new ZkPayloadDeviceRealStatusBean.DataDTO.DevRealStatusDTO();
        devRealStatusDTO.setTamper("0");
        devRealStatusDTO.setTime(ZkDateUtils.timestamp2IoTDateString(System.currentTimeMillis()));
        devRealStatusDTO.setScreenshotUrl(fileURL);
        devRealStatusDTO.setMultiScreens(new ArrayList<>());
        devRealStatusList.add(devRealStatusDTO);
        return getDeviceRealStatusPayload(UUID.randomUUID().toString(), devRealStatusList);
    }

    /**
     * Success and failure log payloads differ only in code, message and logUrl; cmdID is a new
     * random UUID rather than a value taken from any argument.
     */
    public static String getUploadLogZipSuccessPayload(String fileURL) {
        ZkPayloadDeviceLogBean deviceLogBean = new ZkPayloadDeviceLogBean();
        deviceLogBean.setDataType("data.upload.deviceLog");
        deviceLogBean.setDataId(UUID.randomUUID().toString());
        deviceLogBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
        deviceLogBean.setVersion("1.0.0");

        ZkPayloadDeviceLogBean.DataDTO dataDTO = new ZkPayloadDeviceLogBean.DataDTO();
        List<ZkPayloadDeviceLogBean.DataDTO.DeviceLogDTO> deviceLogList = new ArrayList<>();
        ZkPayloadDeviceLogBean.DataDTO.DeviceLogDTO deviceLogDTO = new ZkPayloadDeviceLogBean.DataDTO.DeviceLogDTO();
        // ISO8601Utils with false drops milliseconds, and with the UTC zone the string ends in
        // "Z".
        deviceLogDTO.setTime(ISO8601Utils.format(new Date(), false, TimeZone.getTimeZone("UTC")));
        deviceLogDTO.setType("0");
        deviceLogDTO.setCmdID(UUID.randomUUID().toString());
        deviceLogDTO.setCode("A0ADS000");
        deviceLogDTO.setMessage("upload success");
        deviceLogDTO.setLogUrl(fileURL);

        deviceLogList.add(deviceLogDTO);
        dataDTO.setDeviceLog(deviceLogList);
        deviceLogBean.setData(dataDTO);
        return GsonUtils.toJson(deviceLogBean);
    }

    /**
     * msg is appended after "upload failed:"; a null msg becomes the text "null" through string
     * concatenation.
     */
    public static String getUploadLogZipFailedPayload(String msg) {
        ZkPayloadDeviceLogBean deviceLogBean = new ZkPayloadDeviceLogBean();
        deviceLogBean.setDataType("data.upload.deviceLog");
        deviceLogBean.setDataId(UUID.randomUUID().toString());
        deviceLogBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
        deviceLogBean.setVersion("1.0.0");

        ZkPayloadDeviceLogBean.DataDTO dataDTO = new ZkPayloadDeviceLogBean.DataDTO();
        List<ZkPayloadDeviceLogBean.DataDTO.DeviceLogDTO> deviceLogList = new ArrayList<>();
        ZkPayloadDeviceLogBean.DataDTO.DeviceLogDTO deviceLogDTO = new ZkPayloadDeviceLogBean.DataDTO.DeviceLogDTO();
        deviceLogDTO.setTime(ISO8601Utils.format(new Date(), false, TimeZone.getTimeZone("UTC")));
        deviceLogDTO.setType("0");
        deviceLogDTO.setCmdID(UUID.randomUUID().toString());
        deviceLogDTO.setCode("A0ADS001");
        deviceLogDTO.setMessage("upload failed:" + msg);
        deviceLogDTO.setLogUrl("");

        deviceLogList.add(deviceLogDTO);
        dataDTO.setDeviceLog(deviceLogList);
        deviceLogBean.setData(dataDTO);
        return GsonUtils.toJson(deviceLogBean);
    }


    /**
     * msg, when present, must be JSON text; it is parsed and embedded as nested JSON under extend
     * instead of as a quoted string.
     */
    public static String getUploadUpdateCommonEventPayload(String eventType, String msg) {

        ZkPayloadDeviceCommonEventBean eventBean = new ZkPayloadDeviceCommonEventBean();
        eventBean.setDataType("data.upload.commonEvent");
        eventBean.setDataId(UUID.randomUUID().toString());
        eventBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
        eventBean.setVersion("1.0.0");

        ZkPayloadDeviceCommonEventBean.DataDTO dataDTO = new ZkPayloadDeviceCommonEventBean.DataDTO();
        List<ZkPayloadDeviceCommonEventBean.DataDTO.DeviceEventsDTO> deviceEventsList = new ArrayList<>();
        ZkPayloadDeviceCommonEventBean.DataDTO.DeviceEventsDTO DeviceEventsDTO = new ZkPayloadDeviceCommonEventBean.DataDTO.DeviceEventsDTO();
        DeviceEventsDTO.setTime(ISO8601Utils.format(new Date(), false, TimeZone.getTimeZone("UTC")));
        DeviceEventsDTO.setEventPush("1");
        DeviceEventsDTO.setLogId(UUID.randomUUID().toString());
        DeviceEventsDTO.setEventType(eventType);
        Object extendObject = null;
        // A null or empty msg leaves extend null.
        if (!TextUtils.isEmpty(msg)) {
            try {
                // Parsing into Object.class yields Jackson's generic maps, lists and scalars,
                // which Gson can then serialise.
                extendObject = new ObjectMapper().readValue(msg, Object.class);
            } catch (JsonProcessingException e) {
                GsonUtils.toJson(eventBean);
                // Invalid JSON ends the call with an unchecked exception wrapping the parse error,
                // and no payload is returned.
                throw new RuntimeException(e);
            }
        }
        DeviceEventsDTO.setExtend(extendObject);

        deviceEventsList.add(DeviceEventsDTO);
        dataDTO.setEvents(deviceEventsList);
        eventBean.setData(dataDTO);
        return GsonUtils.toJson(eventBean);
    }

}
