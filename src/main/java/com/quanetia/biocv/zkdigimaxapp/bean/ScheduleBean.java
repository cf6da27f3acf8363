/*
 * Holds one playback schedule: an id, two maps from a time-slot key to lists of playlist ids (one
 * for plain playback, one for linked playback) and an update timestamp, with plain getters,
 * setters and a toString.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.util.List;
import java.util.Map;

public class ScheduleBean {

    /// 排期ID
    private String scheduleId;

    /// 普通播放组与时间段（key:时间段  value：playlist_id的数组）
    private Map<String, List<String>> playListTimeSlotMap;

    /// 联动播放组与时间段（key:时间段  value：playlist_id的数组）
    private Map<String, List<String>> linkPlayListTimeSlotMap;

    /// 数据更新时间
    private long insertTimeStamp;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Returns the stored map itself, not a copy, so edits made by the caller change this bean.
     */
    public Map<String, List<String>> getPlayListTimeSlotMap() {
        return playListTimeSlotMap;
    }

    /**
     * Stores the caller's reference as is; a null map is accepted and later returned as null.
     */
    public void setPlayListTimeSlotMap(Map<String, List<String>> playListTimeSlotMap) {
        this.playListTimeSlotMap = playListTimeSlotMap;
    }

    public Map<String, List<String>> getLinkPlayListTimeSlotMap() {
        return linkPlayListTimeSlotMap;
    }

    public void setLinkPlayListTimeSlotMap(Map<String, List<String>> linkPlayListTimeSlotMap) {
        this.linkPlayListTimeSlotMap = linkPlayListTimeSlotMap;
    }

    public long getInsertTimeStamp() {
        return insertTimeStamp;
    }

    public void setInsertTimeStamp(long insertTimeStamp) {
        this.insertTimeStamp = insertTimeStamp;
    }

    /**
     * The maps print through their own toString, for example {slotA=[p1, p2]}, and a null field
     * prints as null.
     */
    @Override
    public String toString() {
        return "ScheduleBean{" +
                "scheduleId='" + scheduleId + '\'' +
                ", playListTimeSlotMap=" + playListTimeSlotMap +
                ", linkPlayListTimeSlotMap=" + linkPlayListTimeSlotMap +
                ", insertTimeStamp=" + insertTimeStamp +
                '}';
    }
}
