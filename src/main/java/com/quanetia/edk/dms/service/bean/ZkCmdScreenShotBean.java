/*
 * Gson model of a screenshot command body: a pre-signed upload URL and a channel number, mapped
 * from snake_case keys.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：截屏指令内容Bean<br>
 */
public class ZkCmdScreenShotBean implements Serializable {

    /**
     * pre_sign_url : string
     * channel_num : 1
     */
    @SerializedName(value = "pre_sign_url")
    private String preSignUrl;
    /**
     * Kept as a String even though the sample shows a bare number; Gson reads a JSON number into a
     * String field as its text.
     */
    @SerializedName(value = "channel_num")
    private String channelNum;

    public String getPreSignUrl() {
        return preSignUrl;
    }

    public void setPreSignUrl(String preSignUrl) {
        this.preSignUrl = preSignUrl;
    }

    public String getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }
}
