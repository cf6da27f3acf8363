/*
 * Models a batch reply as overall counts, a success value, an untyped error list and per-device
 * entries, each holding a code, message, mid and a nested sn.
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceSnBean extends BaseBean{

    /**
     * The JSON key contains spaces, which no Java identifier can hold, so the annotation maps it
     * onto this field.
     */
    @SerializedName("total data in a request")
    public Integer totalDataInARequest;
    public List<?> error;
    public List<DevicesDTO> devices;
    public Integer errorCount;
    public String success;
    public Integer successCount;

    public static class DevicesDTO {

        public DataDTO data;
        public String code;
        public String message;
        public String mid;

        public static class DataDTO {

            public String sn;
        }
    }
}
