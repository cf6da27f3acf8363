/*
 * Gson model of a delete-schedule command that lists the schedule numbers to remove as strings.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：删除播放列表计划<br>
 */
public class ZkDeleteScheduleListDataBean implements Serializable {
    /**
     * "play_schedule_nums": ["1","11","111"]
     */
    @SerializedName(value = "play_schedule_nums")
    private List<String> playScheduleNums;

    /**
     * Returns the stored list, not a copy, or null when play_schedule_nums was absent.
     */
    public List<String> getPlayScheduleNums() {
        return playScheduleNums;
    }

    public void setPlayScheduleNums(List<String> playScheduleNums) {
        this.playScheduleNums = playScheduleNums;
    }
}
