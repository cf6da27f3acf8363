package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * A play list that failed, with its status (table PLAY_LIST_ERROR).
 */
public class PlayListErrorTable {
    // ID
    private long id;

    // PLAY_NUM
    private String playListId;

    // STATUS
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
