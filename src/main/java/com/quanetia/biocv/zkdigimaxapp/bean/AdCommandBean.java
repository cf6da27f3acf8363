/*
 * Serializable model of one remote command: a service code string plus an InputParam object.
 * InputParam holds the parameters that different commands use, such as a cron expression, on and
 * off times, an ADB switch, a daylight-saving range, a free-form param and a component map. Every
 * value is kept as the raw string or object that was set; nothing here parses or checks it.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 指令
 */
public class AdCommandBean implements Serializable {

    /**
     * service_code : ZKCAST:ADB_SWITCH
     * input_params : {"open":"Y"}
     */

    private String service_code;
    /**
     * Null until set, so chained calls such as getInput_params().getCron() throw a
     * NullPointerException when it was never filled.
     */
    private InputParam input_params;

    public String getService_code() {
        return service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public InputParam getInput_params() {
        return input_params;
    }

    public void setInput_params(InputParam input_params) {
        this.input_params = input_params;
    }

    /**
     * Implements Serializable because it is a non-transient field type of AdCommandBean, which
     * Java serialization of the outer bean requires.
     */
    public static class InputParam implements Serializable {
        /**
         * cron : 30 50 16 * * ?
         * onTime : 00:00:00
         * offTime : 00:00:00
         * adbSwitch : Y
         */

        private String cron;
        private String countDate;
        private String onTime;
        private String offTime;
        private String adbSwitch;
        private String param;
        private String startDSTRange;
        private String endDSTRange;

        private Map<String, Object> componentParams;


        /**
         * Returns the stored map itself, not a copy, so changes made through it alter this bean.
         */
        public Map<String, Object> getComponentParams() {
            return componentParams;
        }

        public void setComponentParams(Map<String, Object> componentParams) {
            this.componentParams = componentParams;
        }

        public String getCron() {
            return cron;
        }

        public void setCron(String cron) {
            this.cron = cron;
        }

        public String getCountDate() {
            return countDate;
        }

        public void setCountDate(String countDate) {
            this.countDate = countDate;
        }

        public String getOnTime() {
            return onTime;
        }

        public void setOnTime(String onTime) {
            this.onTime = onTime;
        }

        public String getOffTime() {
            return offTime;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public String getAdbSwitch() {
            return adbSwitch;
        }

        public void setAdbSwitch(String adbSwitch) {
            this.adbSwitch = adbSwitch;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getStartDSTRange() {
            return startDSTRange;
        }

        public void setStartDSTRange(String startDSTRange) {
            this.startDSTRange = startDSTRange;
        }

        public String getEndDSTRange() {
            return endDSTRange;
        }

        public void setEndDSTRange(String endDSTRange) {
            this.endDSTRange = endDSTRange;
        }
    }


}
