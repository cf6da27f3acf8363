/*
 * Describes one scheduled playlist slot. It holds its id and linked id, the dates it plays on, a
 * priority level, start, end and insert times as long timestamps, a layout flag, the parallel
 * schedule id, a preview window and a sort order. Timestamps stay raw longs; only toString turns
 * them into readable dates through ZkTimeUtils.stampToDate.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;

import java.io.Serializable;

/**
 * 播放模式
 */
public class PlayListBean implements Serializable {

    /**
     * playListId : 112458459823454111
     * linkPlayListId : 112458459823454111
     * playDate : 1618214400000,1618300800000
     * playLevel : 1
     * autoPlay : 0
     * startTime : 10:00:00
     * endTime : 22:00:00
     */
    private String playListId;
    /**
     * Stored separately from playListId. In the sample the two hold the same value, and nothing
     * here keeps them in sync.
     */
    private String linkPlayListId;
    /**
     * Comma-separated numeric values held as one string. The two in the sample differ by
     * 86,400,000, one day in milliseconds.
     */
    private String playDate;
    /**
     * Primitive int, so an unset level reads as 0.
     */
    private int playLevel;
    /**
     * Primitive longs, so an unset timestamp is 0 rather than null, and toString still formats it.
     */
    private long startTimeStamp;
    private long endTimeStamp;
    private long insertTimeStamp;
    private boolean hasLayout;// 模式

    private String scheduleId;// 并联的id
    private long preStartTimeStamp;// 该时段预览开始时间
    private long preEndTimeStamp; // 该时段预览结束时间
    private int sort; // 排序

    public String getPlayListId() {
        return playListId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public String getLinkPlayListId() {
        return linkPlayListId;
    }

    public void setLinkPlayListId(String linkPlayListId) {
        this.linkPlayListId = linkPlayListId;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public int getPlayLevel() {
        return playLevel;
    }

    public void setPlayLevel(int playLevel) {
        this.playLevel = playLevel;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public long getInsertTimeStamp() {
        return insertTimeStamp;
    }

    public void setInsertTimeStamp(long insertTimeStamp) {
        this.insertTimeStamp = insertTimeStamp;
    }

    public boolean isHasLayout() {
        return hasLayout;
    }

    public void setHasLayout(boolean hasLayout) {
        this.hasLayout = hasLayout;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public long getPreStartTimeStamp() {
        return preStartTimeStamp;
    }

    public void setPreStartTimeStamp(long preStartTimeStamp) {
        this.preStartTimeStamp = preStartTimeStamp;
    }

    public long getPreEndTimeStamp() {
        return preEndTimeStamp;
    }

    public void setPreEndTimeStamp(long preEndTimeStamp) {
        this.preEndTimeStamp = preEndTimeStamp;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Each long goes through String.valueOf before stampToDate, so every timestamp, even an
        // unset 0, prints as a date; playDate and the ids print raw.
        return "PlayListBean{" +
                "playListId='" + playListId + '\'' +
                ", linkPlayListId='" + linkPlayListId + '\'' +
                ", playDate='" + playDate + '\'' +
                ", playLevel=" + playLevel +
                ", startTimeStamp=" + ZkTimeUtils.stampToDate(String.valueOf(startTimeStamp)) +
                ", endTimeStamp=" + ZkTimeUtils.stampToDate(String.valueOf(endTimeStamp)) +
                ", insertTimeStamp=" + ZkTimeUtils.stampToDate(String.valueOf(insertTimeStamp)) +
                ", hasLayout=" + hasLayout +
                ", scheduleId=" + scheduleId +
                ", preStartTimeStamp=" + ZkTimeUtils.stampToDate(String.valueOf(preStartTimeStamp)) +
                ", preEndTimeStamp=" + ZkTimeUtils.stampToDate(String.valueOf(preEndTimeStamp)) +
                ", sort=" + sort +
                '}';
    }
}
