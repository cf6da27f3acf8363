/*
 * Holds a command pushed by the server, which Gson reads through the SerializedName keys into
 * read-only fields. The generic data is the command body, and its type comes from the type token
 * the caller parses with.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：服务端下发的指令<br>
 * cmd_id : 指令标识
 * cmd_type : 功能标识，如 data.update.playList
 * timestamp : 毫秒时间戳
 * priority : "1" 紧急，"0" 普通
 * data : 指令内容
 */
public class ZkCmdFromServerBean<T> implements Serializable {

    @SerializedName(value = "cmd_id")
    private String cmdId;
    @SerializedName(value = "cmd_type")
    private String cmdType;
    @SerializedName(value = "timestamp")
    private String timestamp;
    @SerializedName(value = "priority")
    private String priority;
    /**
     * If the bean is parsed with a raw class, Gson cannot know T and fills data with maps and
     * lists instead of a bean.
     */
    @SerializedName(value = "data")
    private T data;

    public String getCmdId() {
        return cmdId;
    }

    public String getCmdType() {
        return cmdType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPriority() {
        return priority;
    }

    public T getData() {
        return data;
    }
}
