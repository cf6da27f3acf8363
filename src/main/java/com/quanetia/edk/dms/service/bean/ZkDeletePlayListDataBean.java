/*
 * Gson model of a delete-playlist command that lists the play numbers to remove as strings.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：删除播放列表<br>
 */
public class ZkDeletePlayListDataBean implements Serializable {
    /**
     * play_nums : ['2','22','222']
     */
    @SerializedName(value = "play_nums")
    private List<String> playNums;

    /**
     * Returns the stored list itself, or null when play_nums was missing from the JSON.
     */
    public List<String> getPlayNums() {
        return playNums;
    }

    public void setPlayNums(List<String> playNums) {
        this.playNums = playNums;
    }
}
