/*
 * Builds a generic event report: ZkDTBaseBean supplies the envelope and DataDTO holds the list of
 * events. The nested classes have only setters, so the report is put together in code and written
 * out by Gson, which reads the private fields directly.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：通用事件上报<br>
 */
public class ZkPayloadDeviceCommonEventBean extends ZkDTBaseBean<ZkPayloadDeviceCommonEventBean.DataDTO> {
    public static class DataDTO implements Serializable {
        @SerializedName(value = "events")
        private List<DeviceEventsDTO> events;

        public void setEvents(List<DeviceEventsDTO> events) {
            this.events = events;
        }

        public static class DeviceEventsDTO implements Serializable {
            @SerializedName(value = "time")
            private String time;
            @SerializedName(value = "event_push")
            private String eventPush;
            @SerializedName(value = "log_id")
            private String logId;
            @SerializedName(value = "event_type")
            private String eventType;
            /**
             * extend is typed Object, so Gson writes whatever is set, a map or another bean, as
             * nested JSON by its runtime type, and under default settings leaves it out when it is
             * null.
             */
            @SerializedName(value = "extend")
            private Object extend;

            public void setTime(String time) {
                this.time = time;
            }

            public void setEventPush(String eventPush) {
                this.eventPush = eventPush;
            }

            public void setLogId(String logId) {
                this.logId = logId;
            }

            public void setEventType(String eventType) {
                this.eventType = eventType;
            }

            public void setExtend(Object extend) {
                this.extend = extend;
            }
        }
    }
}
