/*
 * Holds one PLAY_LIST row: the schedule it belongs to (SCHEDULE_NUM), its own PLAY_NUM and
 * LINK_PLAY_NUM, start and end times as text, a text HAS_LAYOUT flag, and a sort value.
 * ZkPlayListDao selects these rows by SCHEDULE_NUM.
 */
package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * One play list of a schedule (table PLAY_LIST). An id of 0 lets the table assign the next one.
 */
public class PlayListTable {
    // ID
    private long id;

    // SCHEDULE_NUM
    private String playScheduleId;

    // PLAY_NUM
    private String playListId;

    // LINK_PLAY_NUM
    private String linkPlayListId;

    // START_TIME
    private String startTime;

    // END_TIME
    private String endTime;

    // HAS_LAYOUT, kept as text in this table
    private String hasLayout;

    // SORT
    private int sort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Links the row to PLAY_SCHEDULE; ZkPlayListDao deletes and selects by this value.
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

    /**
     * Times are stored as text, unlike the numeric timestamps of FinalPlayListTable.
     */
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
     * Text here, while FinalPlayListTable stores the same column as an int.
     */
    public String getHasLayout() {
        return hasLayout;
    }

    public void setHasLayout(String hasLayout) {
        this.hasLayout = hasLayout;
    }

    /**
     * Holds the order value that callers must apply themselves, since the DAO queries don't sort.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
