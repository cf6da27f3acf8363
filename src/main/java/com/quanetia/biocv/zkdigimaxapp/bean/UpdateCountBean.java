/*
 * Carries play counts per material in a list. It has only setters, so once filled its values leave
 * only through serialization.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 素材播放次数上报（COMMON_EVENT_RESOURCES_COUNT_001）
 */
public class UpdateCountBean implements Serializable {

    private List<MaterialCount> materialPlayCount;

    public void setMaterialPlayCount(List<MaterialCount> materialPlayCount) {
        this.materialPlayCount = materialPlayCount;
    }

    public static class MaterialCount implements Serializable {
        /**
         * A boxed Integer, so a count that is never set stays null rather than 0.
         */
        private Integer count;
        private String materialId;
        private String playCountTime;

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public void setPlayCountTime(String playCountTime) {
            this.playCountTime = playCountTime;
        }
    }
}
