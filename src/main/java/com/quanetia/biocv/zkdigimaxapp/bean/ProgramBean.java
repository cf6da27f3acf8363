/*
 * Groups playback entries under a play date as a list of PlayListDTO items. Each item has its own
 * play date, start and end times as longs, play number and linked play number, level, sort order,
 * resources, layouts, total duration and a scene-change flag. Resources pair program entries,
 * typed by the IoT service's playlist bean, with AdBean ads, and each layout carries its own ad
 * list as well.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 节目bean
 */

public class ProgramBean implements Serializable {


    private String playDate;
    private List<PlayListDTO> playList;

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public List<PlayListDTO> getPlayList() {
        return playList;
    }

    public void setPlayList(List<PlayListDTO> playList) {
        this.playList = playList;
    }

    public static class PlayListDTO implements Serializable {

        /**
         * Independent of the outer playDate; setting one does not update the other.
         */
        private String playDate;
        private long startTime;
        private long endTime;
        private String playNum;
        private String linkPlayNum;
        private int playLevel;
        private int sort;
        private ResourcesDTO resources;// 播放资源
        /**
         * Each LayoutBean holds its own ads in LayoutBean.ResourcesDTO, separate from
         * resources.adses on this entry.
         */
        private List<LayoutBean> layoutBeanList;
        /**
         * Stored as given; nothing here sums resource lengths to fill it.
         */
        private long duration;// 资源总时长
        /**
         * Defaults to true, unlike the other fields, so a new entry asks for a scene change until
         * setNeedSceneChange(false) is called.
         */
        private boolean isNeedSceneChange = true;


        public String getPlayDate() {
            return playDate;
        }

        public void setPlayDate(String playDate) {
            this.playDate = playDate;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getPlayNum() {
            return playNum;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }

        public String getLinkPlayNum() {
            return linkPlayNum;
        }

        public void setLinkPlayNum(String linkPlayNum) {
            this.linkPlayNum = linkPlayNum;
        }

        public ResourcesDTO getResources() {
            return resources;
        }

        public void setResources(ResourcesDTO resources) {
            this.resources = resources;
        }

        public List<LayoutBean> getLayoutBeanList() {
            return layoutBeanList;
        }

        public void setLayoutBeanList(List<LayoutBean> layoutBeanList) {
            this.layoutBeanList = layoutBeanList;
        }

        public int getPlayLevel() {
            return playLevel;
        }

        public void setPlayLevel(int playLevel) {
            this.playLevel = playLevel;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public boolean isNeedSceneChange() {
            return isNeedSceneChange;
        }

        /**
         * The setter drops the is prefix, so the property pair reads as isNeedSceneChange and
         * setNeedSceneChange.
         */
        public void setNeedSceneChange(boolean needSceneChange) {
            isNeedSceneChange = needSceneChange;
        }

        /**
         * Same simple name as LayoutBean.ResourcesDTO, but a different type that adds a programs
         * list.
         */
        public static class ResourcesDTO implements Serializable {


            /**
             * The element type is nested inside ZkUpdatePlayListDataBean, so changes to that
             * library type change what this list holds.
             */
            private List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO> programs;
            private List<AdBean> adses;

            public List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO> getPrograms() {
                return programs;
            }

            public void setPrograms(List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO> programs) {
                this.programs = programs;
            }

            public List<AdBean> getAdses() {
                return adses;
            }

            public void setAdses(List<AdBean> adses) {
                this.adses = adses;
            }
        }
    }

}
