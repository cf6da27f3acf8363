/*
 * Holds a versioned, timestamped state record: a site id plus a set of device parameters (screen
 * colour temperature, luminance, adb switch, time zone, volume), all kept as Strings. The getters
 * and setters only store and return values. StateDTO and DevParamDTO are inner, non-static
 * classes, so creating one directly needs an enclosing instance, as in bean.new StateDTO().
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

public class DeviceUpdateInfoBean extends BaseBean {

    /**
     * A boxed Integer, so it is null when absent; its maximum of 2147483647 covers a count of
     * seconds but not of milliseconds.
     */
    private Integer timestamp;
    private Integer version;
    private StateDTO state;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public StateDTO getState() {
        return state;
    }

    public void setState(StateDTO state) {
        this.state = state;
    }

    /**
     * Inner class bound to an enclosing DeviceUpdateInfoBean; it has no constructor of its own, so
     * the default one is the only way to create it.
     */
    public class StateDTO {
        /**
         * Field names are snake_case, so any mapper that reads field names as keys sees these
         * exact names without an annotation.
         */
        private DevParamDTO dev_param;

        private String site_id;


        public DevParamDTO getDev_param() {
            return dev_param;
        }

        public void setDev_param(DevParamDTO dev_param) {
            this.dev_param = dev_param;
        }

        public String getSite_id() {
            return site_id;
        }

        public void setSite_id(String site_id) {
            this.site_id = site_id;
        }

        /**
         * Also an inner class, so direct construction needs a StateDTO instance, for example
         * state.new DevParamDTO().
         */
        public class DevParamDTO {

            private String screen_colour_temperature;
            private String screen_luminance;
            private String adb_switch;
            private String time_zone;
            /**
             * Volume and the other parameters are Strings, so no numeric range is checked or
             * enforced here.
             */
            private String volume;

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getScreen_colour_temperature() {
                return screen_colour_temperature;
            }

            public void setScreen_colour_temperature(String screen_colour_temperature) {
                this.screen_colour_temperature = screen_colour_temperature;
            }

            public String getScreen_luminance() {
                return screen_luminance;
            }

            public void setScreen_luminance(String screen_luminance) {
                this.screen_luminance = screen_luminance;
            }

            public String getAdb_switch() {
                return adb_switch;
            }

            public void setAdb_switch(String adb_switch) {
                this.adb_switch = adb_switch;
            }

            public String getTime_zone() {
                return time_zone;
            }

            public void setTime_zone(String time_zone) {
                this.time_zone = time_zone;
            }
        }
    }

}
