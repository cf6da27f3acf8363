/*
 * A generic message envelope whose content type is T, with data_type telling the reader which T to
 * expect. Only data_type and data can be read back. The id, timestamp and version can only be set.
 */
package com.quanetia.biocv.zkdigimaxapp.bean.ai;

import java.io.Serializable;

/**
 * 客显AI服务消息：data_type 区分消息类型，data 为消息内容（如 ClientAttributeData）
 */
public class PayloadBean<T> implements Serializable {

    private String data_type;
    private String data_id;
    private String timestamp;
    private String version;
    private T data;

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public T getData() {
        return data;
    }
}
