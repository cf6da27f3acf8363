package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * How often a resource played on one date (table RESOURCES_COUNT); status 1 once it is reported.
 */
public class ResourcesCountTable {
    // ID
    private long id;

    // PLAY_NUM
    private String playListId;

    // RESOURCES_ID
    private String resourcesId;

    // RES_DATE
    private String resDate;

    // RES_COUNT, may be null
    private Integer resCount;

    // RES_STATUS: 0 until the count is reported, then 1
    private Integer resStatus = 0;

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

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    public String getResDate() {
        return resDate;
    }

    public void setResDate(String resDate) {
        this.resDate = resDate;
    }

    public Integer getResCount() {
        return resCount;
    }

    public void setResCount(Integer resCount) {
        this.resCount = resCount;
    }

    public Integer getResStatus() {
        return resStatus;
    }

    public void setResStatus(Integer resStatus) {
        this.resStatus = resStatus;
    }
}
