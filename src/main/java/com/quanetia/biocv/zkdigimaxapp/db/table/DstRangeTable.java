/*
 * Holds one DST_RANGE row: an id plus the start and end of the period, both kept as strings with
 * no parsing or ordering check.
 */
package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * One daylight-saving period (table DST_RANGE).
 */
public class DstRangeTable {
    // ID
    private long id;

    // DST_START_TIME
    private String dstStartTime;

    // DST_END_TIME
    private String dstEndTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDstStartTime() {
        return dstStartTime;
    }

    /**
     * Stored exactly as given; this class fixes no time format.
     */
    public void setDstStartTime(String dstStartTime) {
        this.dstStartTime = dstStartTime;
    }

    public String getDstEndTime() {
        return dstEndTime;
    }

    public void setDstEndTime(String dstEndTime) {
        this.dstEndTime = dstEndTime;
    }
}
