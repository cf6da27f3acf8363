/*
 * Reads the server's acknowledgement of a device report, keeping only data_id to match it against
 * the report sent. Gson ignores the other keys.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：服务端对设备上报的应答<br>
 * data_id : 设备上报消息的 data_id
 */
public class ZkServerResponseDeviceBean implements Serializable {

    @SerializedName(value = "data_id")
    private String dataId;

    public String getDataId() {
        return dataId;
    }
}
