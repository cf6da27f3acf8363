/*
 * Serves as the common envelope for device reports and command replies, with snake_case JSON names
 * given through SerializedName. Subclasses fix the body type by extending this class with their
 * own DataDTO, so this class carries the fields every message shares and each subclass declares
 * only what goes under data. The Serializable bound on T keeps the whole envelope serializable.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：设备上报与指令应答的公共结构<br>
 */
public class ZkDTBaseBean<T extends Serializable> implements Serializable {
    /**
     * data_id names this report; ZkServerResponseDeviceBean returns the same key, so an
     * acknowledgement can be matched to the report it answers.
     */
    @SerializedName(value = "data_id")
    private String dataId;
    @SerializedName(value = "data_type")
    private String dataType;
    @SerializedName(value = "version")
    private String version;
    @SerializedName(value = "timestamp")
    private String timestamp;
    /**
     * cmd_id uses the same key as ZkCmdFromServerBean, which lets a reply name the command it
     * answers.
     */
    @SerializedName(value = "cmd_id")
    private String cmdId;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "data")
    private T data;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCmdId() {
        return cmdId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
