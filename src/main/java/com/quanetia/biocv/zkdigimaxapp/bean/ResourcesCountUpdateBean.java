/*
 * Models an update message whose payload, data type, data id, version and timestamp are bound by
 * Gson to the snake_case JSON keys named in each @SerializedName annotation.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourcesCountUpdateBean implements Serializable {


    @SerializedName("data")
    private Data data;
    @SerializedName("data_type")
    private String dataType;
    @SerializedName("data_id")
    private String dataId;
    /**
     * 数据版本
     */
    @SerializedName("version")
    private String version;

    @SerializedName("timestamp")
    private String timestamp;


    private class Data implements Serializable{
    }

}
