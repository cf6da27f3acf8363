/*
 * Gson model of a device shadow document. The state splits into desired and reported sections,
 * each holding device type, protocol type and a parameter block with firmware version, model and
 * IP. A timestamp and version number sit alongside the state.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：来自影子的设备信息Bean<br>
 */
public class ZkDeviceShadowBean implements Serializable {


    @SerializedName("state")
    public StateDTO state;
    @SerializedName("timestamp")
    public long timestamp;
    /**
     * An int version defaults to 0 when the key is missing, so a missing version cannot be told
     * apart from an explicit zero.
     */
    @SerializedName("version")
    public int version;

    /**
     * Desired and reported use separate classes with identical fields, so moving values between
     * them means copying field by field.
     */
    public static class StateDTO implements Serializable {
        /**
         * Either section may come back null when the JSON omits it, so check it before reading
         * nested fields.
         */
        @SerializedName("desired")
        public DesiredDTO desired;
        @SerializedName("reported")
        public ReportedDTO reported;

        public static class DesiredDTO implements Serializable {
            @SerializedName("dev_type")
            public String devType;
            @SerializedName("prot_type")
            public String protType;
            @SerializedName("dev_param")
            public DevParamDTO devParam;

            public static class DevParamDTO implements Serializable {
                @SerializedName("fw_ver")
                public String fwVer;
                @SerializedName("dev_model")
                public String devModel;
                @SerializedName("ip")
                public String ip;
            }
        }

        public static class ReportedDTO implements Serializable {
            @SerializedName("dev_type")
            public String devType;
            @SerializedName("prot_type")
            public String protType;
            @SerializedName("dev_param")
            public DevParamDTOX devParam;

            public static class DevParamDTOX implements Serializable {
                @SerializedName("fw_ver")
                public String fwVer;
                @SerializedName("dev_model")
                public String devModel;
                @SerializedName("ip")
                public String ip;
            }
        }
    }
}
