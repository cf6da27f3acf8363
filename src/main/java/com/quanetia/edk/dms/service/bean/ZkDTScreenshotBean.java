/*
 * Forms the body of a screenshot report: a list of entries, each with a capture time, an image url
 * and a channel number, all strings written under snake_case names.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：截屏上报数据<br>
 */
public class ZkDTScreenshotBean implements Serializable {
    /**
     * Gson leaves this list null, not empty, when the key is absent.
     */
    @SerializedName(value = "screenshots")
    private List<ScreenshotsDTO> screenshots;

    public List<ScreenshotsDTO> getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(List<ScreenshotsDTO> screenshots) {
        this.screenshots = screenshots;
    }

    /**
     * The outer class does not extend ZkDTBaseBean but meets that envelope's Serializable bound,
     * so it can be its data. Each entry implements Serializable too, because serializing the list
     * serializes every entry in it.
     */
    public static class ScreenshotsDTO implements Serializable {
        @SerializedName(value = "time")
        private String time;
        @SerializedName(value = "url")
        private String url;
        @SerializedName(value = "channel_num")
        private String channelNum;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getChannelNum() {
            return channelNum;
        }

        public void setChannelNum(String channelNum) {
            this.channelNum = channelNum;
        }
    }
}
