/*
 * Gson model of a play-schedule update. The payload is a list of schedules, each with a number,
 * start and end times, and week, date and month filters. Each schedule also holds play entries,
 * with a sort key, time window and screen layout, and linked entries, with a sort key and time
 * window. Every leaf value is a String, and nothing in this class validates formats or ranges.
 * Getters return the stored lists directly and setters keep the passed reference, so a caller that
 * edits a returned list edits the bean.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：数据投放数据bean<br>
 */
public class ZkUpdateScheduleListDataBean implements Serializable {

    /**
     * play_schedules : []
     */

    @SerializedName(value = "play_schedules")
    private List<PlaySchedulesDTO> playSchedules;

    /**
     * Returns the live list, or null when play_schedules was missing; an empty JSON array gives an
     * empty list instead.
     */
    public List<PlaySchedulesDTO> getPlaySchedules() {
        return playSchedules;
    }

    public void setPlaySchedules(List<PlaySchedulesDTO> playSchedules) {
        this.playSchedules = playSchedules;
    }

    /**
     * One schedule; its fields arrive as strings or lists, and nothing here checks that the start
     * time comes before the end time.
     */
    public static class PlaySchedulesDTO implements Serializable {
        /**
         * play_schedule_num : 1
         * start_time : 2022-01-13 15:56:00
         * end_time : 2022-01-14 15:56:00
         * play_weeks : ["0"]
         * play_dates : ["0"]
         * play_months : ["0"]
         * play_nums : []
         * link_play_nums : []
         */

        @SerializedName(value = "play_schedule_num")
        private String playScheduleNum;
        /**
         * Times are text in the sample's yyyy-MM-dd HH:mm:ss shape; nothing parses them here.
         */
        @SerializedName(value = "start_time")
        private String startTime;
        @SerializedName(value = "end_time")
        private String endTime;
        /**
         * The week, date and month filters are string lists, and this class does not interpret
         * their values.
         */
        @SerializedName(value = "play_weeks")
        private List<String> playWeeks;
        @SerializedName(value = "play_dates")
        private List<String> playDates;
        @SerializedName(value = "play_months")
        private List<String> playMonths;
        /**
         * Here play_nums maps to a list of objects, while the delete bean's play_nums is a list of
         * plain strings, so the same key has two shapes.
         */
        @SerializedName(value = "play_nums")
        private List<PlayNumsDTO> playNums;
        @SerializedName(value = "link_play_nums")
        private List<LinkPlayNumsDTO> linkPlayNums;

        public String getPlayScheduleNum() {
            return playScheduleNum;
        }

        public void setPlayScheduleNum(String playScheduleNum) {
            this.playScheduleNum = playScheduleNum;
        }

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

        public List<String> getPlayWeeks() {
            return playWeeks;
        }

        /**
         * Stores the caller's list without copying, so later changes to that list show through
         * this bean.
         */
        public void setPlayWeeks(List<String> playWeeks) {
            this.playWeeks = playWeeks;
        }

        public List<String> getPlayDates() {
            return playDates;
        }

        public void setPlayDates(List<String> playDates) {
            this.playDates = playDates;
        }

        public List<String> getPlayMonths() {
            return playMonths;
        }

        public void setPlayMonths(List<String> playMonths) {
            this.playMonths = playMonths;
        }

        /**
         * Returns the live list of play entries, or null when the key was absent.
         */
        public List<PlayNumsDTO> getPlayNums() {
            return playNums;
        }

        public void setPlayNums(List<PlayNumsDTO> playNums) {
            this.playNums = playNums;
        }

        public List<LinkPlayNumsDTO> getLinkPlayNums() {
            return linkPlayNums;
        }

        public void setLinkPlayNums(List<LinkPlayNumsDTO> linkPlayNums) {
            this.linkPlayNums = linkPlayNums;
        }

        /**
         * One play entry; the sample above has no sort key, and in that case sort stays null.
         */
        public static class PlayNumsDTO implements Serializable {
            /**
             * play_num : 3
             * start_time : 2021-09-10 16:20:00
             * end_time : 2021-09-10 16:23:00
             * layout : [{"play_num":"3","lt":"0,0","rt":"1280,0","rd":"1280,720","ld":"0,720"}]
             */

            @SerializedName(value = "sort")
            private String sort;
            @SerializedName(value = "play_num")
            private String playNum;
            @SerializedName(value = "start_time")
            private String startTime;
            @SerializedName(value = "end_time")
            private String endTime;
            /**
             * Null if the entry has no layout key; otherwise one item per placement on screen.
             */
            @SerializedName(value = "layout")
            private List<LayoutDTO> layout;

            /**
             * Sort is text, so ordering by it compares characters: "10" comes before "9" unless
             * each value is parsed to a number first.
             */
            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getPlayNum() {
                return playNum;
            }

            public void setPlayNum(String playNum) {
                this.playNum = playNum;
            }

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

            public List<LayoutDTO> getLayout() {
                return layout;
            }

            public void setLayout(List<LayoutDTO> layout) {
                this.layout = layout;
            }

            /**
             * Layout item with its own play number and four point strings, each a comma-separated
             * pair in the sample such as "1280,720"; nothing here splits or checks them.
             */
            public static class LayoutDTO implements Serializable {
                /**
                 * play_num : 3
                 * lt : 0,0
                 * rt : 1280,0
                 * rd : 1280,720
                 * ld : 0,720
                 */

                @SerializedName(value = "play_num")
                private String playNum;
                @SerializedName(value = "lt")
                private String lt;
                @SerializedName(value = "rt")
                private String rt;
                @SerializedName(value = "rd")
                private String rd;
                @SerializedName(value = "ld")
                private String ld;

                /**
                 * In the sample this repeats the parent entry's play number; nothing here checks
                 * that the two match.
                 */
                public String getPlayNum() {
                    return playNum;
                }

                public void setPlayNum(String playNum) {
                    this.playNum = playNum;
                }

                public String getLt() {
                    return lt;
                }

                public void setLt(String lt) {
                    this.lt = lt;
                }

                public String getRt() {
                    return rt;
                }

                public void setRt(String rt) {
                    this.rt = rt;
                }

                public String getRd() {
                    return rd;
                }

                public void setRd(String rd) {
                    this.rd = rd;
                }

                public String getLd() {
                    return ld;
                }

                public void setLd(String ld) {
                    this.ld = ld;
                }
            }
        }

        /**
         * Linked entry with a sort key, a link play number and a time window; unlike PlayNumsDTO,
         * it carries no layout.
         */
        public static class LinkPlayNumsDTO implements Serializable {
            /**
             * link_play_num : 3
             * start_time : 2021-09-10 16:28:00
             * end_time : 2021-09-10 16:31:00
             */

            @SerializedName(value = "sort")
            private String sort;
            @SerializedName(value = "link_play_num")
            private String linkPlayNum;
            @SerializedName(value = "start_time")
            private String startTime;
            @SerializedName(value = "end_time")
            private String endTime;

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            /**
             * The link play number is plain text, just like the play number in PlayNumsDTO.
             */
            public String getLinkPlayNum() {
                return linkPlayNum;
            }

            public void setLinkPlayNum(String linkPlayNum) {
                this.linkPlayNum = linkPlayNum;
            }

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
        }
    }
}
