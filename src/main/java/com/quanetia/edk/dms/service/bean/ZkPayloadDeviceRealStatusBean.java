/*
 * Builds a real-time status report: the shared envelope with a body listing status entries. Each
 * entry has a tamper value, a time, a screenshot url and a list of screens, filled through setters
 * for Gson to write.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：设备实时状态上报<br>
 */
public class ZkPayloadDeviceRealStatusBean extends ZkDTBaseBean<ZkPayloadDeviceRealStatusBean.DataDTO> {
    public static class DataDTO implements Serializable {
        @SerializedName(value = "dev_real_status")
        private List<DevRealStatusDTO> devRealStatus;

        public void setDevRealStatus(List<DevRealStatusDTO> devRealStatus) {
            this.devRealStatus = devRealStatus;
        }

        public static class DevRealStatusDTO implements Serializable {
            @SerializedName(value = "tamper")
            private String tamper;
            @SerializedName(value = "time")
            private String time;
            @SerializedName(value = "screenshot_url")
            private String screenshotUrl;
            /**
             * multi_screens is a wildcard list, so any element type can be set; Gson writes each
             * element by its runtime type. An empty list gives [], while under default settings a
             * null list is left out.
             */
            @SerializedName(value = "multi_screens")
            private List<?> multiScreens;

            public void setTamper(String tamper) {
                this.tamper = tamper;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setScreenshotUrl(String screenshotUrl) {
                this.screenshotUrl = screenshotUrl;
            }

            public void setMultiScreens(List<?> multiScreens) {
                this.multiScreens = multiScreens;
            }
        }
    }
}
