package com.quanetia.biocv.zkdigimaxapp.bean;

/**
 * description：排程状态上报 payload（data.upload.adsPlayScheduleStatus）<br>
 * The same payload as the IoT client's bean of this name; DataDTO and PlaySchedulesDTO are its
 * own, reached through this name.
 */
public class ZkPayloadScheduleStatusBean extends com.quanetia.edk.dms.service.bean.ZkPayloadScheduleStatusBean {
}
