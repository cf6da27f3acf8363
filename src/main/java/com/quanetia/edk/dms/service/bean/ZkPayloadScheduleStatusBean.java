/*
 * Builds a schedule status report: the shared envelope with a body listing pairs of schedule
 * number and status. Both values are strings, set in code and written by Gson under snake_case
 * names.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：排程状态上报<br>
 */
public class ZkPayloadScheduleStatusBean extends ZkDTBaseBean<ZkPayloadScheduleStatusBean.DataDTO> {
    public static class DataDTO implements Serializable {
        @SerializedName(value = "play_schedules")
        private List<PlaySchedulesDTO> playSchedules;

        public void setPlaySchedules(List<PlaySchedulesDTO> playSchedules) {
            this.playSchedules = playSchedules;
        }

        public static class PlaySchedulesDTO implements Serializable {
            @SerializedName(value = "play_schedule_num")
            private String playScheduleNum;
            /**
             * Status is kept as a string, so a numeric code is written quoted, as "1" rather than
             * 1.
             */
            @SerializedName(value = "play_schedule_status")
            private String playScheduleStatus;

            public void setPlayScheduleNum(String playScheduleNum) {
                this.playScheduleNum = playScheduleNum;
            }

            public void setPlayScheduleStatus(String playScheduleStatus) {
                this.playScheduleStatus = playScheduleStatus;
            }
        }
    }
}
