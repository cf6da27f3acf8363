/*
 * Public-field model of a shadow state.desired section: device type, protocol, and a dev_param
 * object with ADB switch and volume. Field names are the snake_case JSON keys, so a mapper that
 * binds by field name fills them without annotations, and renaming a field changes its key.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

public class DeviceParamShadowBean implements Serializable {

    /**
     * state : {"desired":{"dev_type":null,"prot_type":"MQTT","dev_param":{"adb_switch":"Y","volume":"43"}}}
     */

    public StateDTO state;

    public static class StateDTO implements Serializable {
        /**
         * desired : {"dev_type":null,"prot_type":"MQTT","dev_param":{"adb_switch":"Y","volume":"43"}}
         */

        public DesiredDTO desired;

        public static class DesiredDTO implements Serializable {
            /**
             * dev_type : null
             * prot_type : MQTT
             * dev_param : {"adb_switch":"Y","volume":"43"}
             */

            public String dev_type;
            public String prot_type;
            public DevParamDTOX dev_param;

            public static class DevParamDTOX implements Serializable {
                /**
                 * adb_switch : Y
                 * volume : 43
                 */

                public String adb_switch;
                /**
                 * Kept as a string such as "43"; callers must parse it.
                 */
                public String volume;
            }
        }
    }
}
