/*
 * Holds one PLAY_SCHEDULE row, keyed by its SCHEDULE_NUM string. It carries the play list numbers,
 * start and end times, and the months, weeks and dates the schedule covers, all as text, plus an
 * insert date as a long and send and status flags as strings. No field is parsed or checked here.
 */
package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * One play schedule (table PLAY_SCHEDULE), keyed by its schedule number.
 */
public class PlayScheduleTable {
    // SCHEDULE_NUM, primary key
    private String playScheduleId;

    // PLAY_NUM
    private String playListId;

    // LINK_PLAY_NUM
    private String linkPlayListId;

    // START_TIME
    private String startTime;

    // END_TIME
    private String endTime;

    // PLAY_MONTHS
    private String playMonths;

    // PLAY_WEEKS
    private String playWeeks;

    // PLAY_DATES
    private String playDates;

    // INSERT_DATE
    private long insertDate;

    // SEND_FLAG
    private String sendFlag;

    // SCHEDULE_STATUS
    private String scheduleStatus;

    /**
     * The primary key, and the value that PLAY_LIST rows use in SCHEDULE_NUM to point back at this
     * schedule.
     */
    public String getPlayScheduleId() {
        return playScheduleId;
    }

    public void setPlayScheduleId(String playScheduleId) {
        this.playScheduleId = playScheduleId;
    }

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Kept as one string; its format is not parsed by this class.
     */
    public String getPlayMonths() {
        return playMonths;
    }

    public void setPlayMonths(String playMonths) {
        this.playMonths = playMonths;
    }

    /**
     * Kept as one string, like the months and dates.
     */
    public String getPlayWeeks() {
        return playWeeks;
    }

    public void setPlayWeeks(String playWeeks) {
        this.playWeeks = playWeeks;
    }

    public String getPlayDates() {
        return playDates;
    }

    public void setPlayDates(String playDates) {
        this.playDates = playDates;
    }

    /**
     * A primitive long, so an unset insert date reads as 0.
     */
    public long getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(long insertDate) {
        this.insertDate = insertDate;
    }

    /**
     * A string flag; its values are not checked here.
     */
    public String getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(String sendFlag) {
        this.sendFlag = sendFlag;
    }

    /**
     * A string flag; its values are not checked here.
     */
    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }
}
