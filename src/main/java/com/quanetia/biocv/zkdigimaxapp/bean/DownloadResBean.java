/*
 * Holds one resource download request: playlist id, download URL, checksum, command id and a
 * numeric uuid. Unlike the other beans it does not implement Serializable, so it cannot go into a
 * Bundle as a Serializable extra.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

/**
 * 资源下载更新
 */

public class DownloadResBean {

    private String playListId;
    private String url;
    private String checkSum;
    private String cmdId;
    /**
     * Primitive long, so an unset uuid reads as 0.
     */
    private long uuid;

    public String getPlayListId() {
        return playListId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public String getCmdId() {
        return cmdId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }
}
