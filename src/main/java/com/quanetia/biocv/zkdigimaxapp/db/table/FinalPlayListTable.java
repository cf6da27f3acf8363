/*
 * Holds one FINAL_PLAY_LIST row as a plain bean. Unlike PlayListTable, its start and end are
 * numeric timestamps and HAS_LAYOUT is an int, so values copied over from PLAY_LIST need
 * converting.
 */
package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * One entry of the play list worked out for a date (table FINAL_PLAY_LIST).
 */
public class FinalPlayListTable {
    // ID
    private long id;

    // PLAY_NUM
    private String playListId;

    // LINK_PLAY_NUM
    private String linkPlayListId;

    // PLAY_DATE
    private String playDate;

    // PLAY_LEVEL
    private int playLevel;

    // START_TIME_STAMP
    private long startTimeStamp;

    // END_TIME_STAMP
    private long endTimeStamp;

    // HAS_LAYOUT, kept as a number in this table
    private int hasLayout;

    // SORT
    private int sort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    /**
     * A primitive int, so a level that was never set reads as 0.
     */
    public int getPlayLevel() {
        return playLevel;
    }

    public void setPlayLevel(int playLevel) {
        this.playLevel = playLevel;
    }

    /**
     * Kept as a long; this class sets no unit and no check that start is before end.
     */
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

    /**
     * Stored as a number here, while PlayListTable keeps the same column as text.
     */
    public int getHasLayout() {
        return hasLayout;
    }

    public void setHasLayout(int hasLayout) {
        this.hasLayout = hasLayout;
    }

    /**
     * Defaults to 0, so entries whose sort was never set tie with each other.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
