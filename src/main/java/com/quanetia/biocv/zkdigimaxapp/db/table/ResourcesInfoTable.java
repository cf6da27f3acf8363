/*
 * Holds one RESOURCES_INFO row: the resource id, the play lists it belongs to, and its path, sort
 * order, duration, target age range and gender. Every value except the id is a string, so numeric
 * fields must be parsed by callers.
 */
package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * One resource of a play list (table RESOURCES_INFO), with the age range and gender it targets.
 */
public class ResourcesInfoTable {
    // ID
    private long id;

    // PLAY_NUM
    private String playListId;

    // LINK_PLAY_NUM
    private String linkPlayListId;

    // RESOURCES_ID
    private String resourcesId;

    // RES_URL
    private String resPath;

    // RES_SORT
    private String resSort;

    // RES_DURATION
    private String resDuration;

    // MIN_AGE
    private String minAge;

    // MAX_AGE
    private String maxAge;

    // GANDER
    private String gender;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Links the resource to its play list through PLAY_NUM.
     */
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

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    /**
     * Backs the RES_URL column even though the field is named resPath.
     */
    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    /**
     * Kept as text, so anything that orders by it must parse it first: compared as strings, "10"
     * comes before "9".
     */
    public String getResSort() {
        return resSort;
    }

    public void setResSort(String resSort) {
        this.resSort = resSort;
    }

    public String getResDuration() {
        return resDuration;
    }

    public void setResDuration(String resDuration) {
        this.resDuration = resDuration;
    }

    /**
     * Age limits are strings; no check that minAge is at most maxAge.
     */
    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Backs the column spelled GANDER, while the field and accessors use gender.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
