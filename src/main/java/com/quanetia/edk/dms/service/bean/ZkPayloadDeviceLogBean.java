/*
 * Builds a device log report: the shared envelope with a body holding a list of log entries. Each
 * entry gives a time, a type, the related command id, a result code, a message and a log url.
 * Entries are built through setters and serialized by Gson.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：设备日志上报<br>
 */
public class ZkPayloadDeviceLogBean extends ZkDTBaseBean<ZkPayloadDeviceLogBean.DataDTO> {
    public static class DataDTO implements Serializable {
        @SerializedName(value = "device_log")
        private List<DeviceLogDTO> deviceLog;

        public void setDeviceLog(List<DeviceLogDTO> deviceLog) {
            this.deviceLog = deviceLog;
        }

        public static class DeviceLogDTO implements Serializable {
            @SerializedName(value = "time")
            private String time;
            @SerializedName(value = "type")
            private String type;
            /**
             * The Java name cmdID differs in case from the envelope's cmdId, but both serialize
             * under cmd_id. The receiver sees the JSON key, not the field name, so renaming this
             * field leaves the output unchanged.
             */
            @SerializedName(value = "cmd_id")
            private String cmdID;
            @SerializedName(value = "code")
            private String code;
            @SerializedName(value = "message")
            private String message;
            @SerializedName(value = "log_url")
            private String logUrl;

            public void setTime(String time) {
                this.time = time;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCmdID(String cmdID) {
                this.cmdID = cmdID;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setLogUrl(String logUrl) {
                this.logUrl = logUrl;
            }
        }
    }
}
