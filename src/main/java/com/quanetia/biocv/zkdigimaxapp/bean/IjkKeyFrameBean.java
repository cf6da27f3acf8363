/*
 * Gson model of a frames array whose entries each carry a pict_type string, such as "I" in the
 * sample. @SerializedName pins the JSON keys, so the accessors can be named getPictType and
 * setPictType while the key stays pict_type.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IjkKeyFrameBean implements Serializable {

    /**
     * frames : [{"pict_type":"I"},{"pict_type":"I"},{"pict_type":"I"}]
     */
    @SerializedName("frames")
    private List<FramesDTO> frames;

    public List<FramesDTO> getFrames() {
        return frames;
    }

    public void setFrames(List<FramesDTO> frames) {
        this.frames = frames;
    }

    public static class FramesDTO implements Serializable {
        /**
         * pict_type : I
         */
        @SerializedName("pict_type")
        private String pict_type;

        public String getPictType() {
            return pict_type;
        }

        public void setPictType(String pict_type) {
            this.pict_type = pict_type;
        }
    }
}
