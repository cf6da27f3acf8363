/*
 * Public-field model of a shadow state.reported section: device type, protocol, and a dev_param
 * object describing the device. dev_param covers model, platform, firmware version, network
 * address, screen orientation and resolution, time zone, storage figures, brightness and volume.
 * Every value is a String, even numbers and sizes with units. Field names are the snake_case JSON
 * keys, so renaming one changes its key.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

public class DeviceShadowBean implements Serializable {

    /**
     * state : {"reported":{"dev_type":"ZAHS-MAX33","prot_type":"MQTT","dev_param":{"adb_switch":"Y","custom_command_support":"","device_model":"C40","device_platform":"MTK6765","device_reboot_support":"","device_shutdown_support":"","firmware_version":"V2.0.0","ip":"192.168.1.43","mac":"02:00:00:00:00:01","screen_orientation":"landscape","screen_resolution":"1920x1080","time_zone":"GMT-11:00","sd_card_max_capacity":"6.6GB","brightness": "100","volume":"2","sd_card_used_capacity":"1.2GB"}}}
     */

    public StateDTO state;

    /**
     * Separate from DeviceParamShadowBean.StateDTO despite the same simple name: this one wraps
     * reported, that one desired, so imports must pick the right outer class.
     */
    public static class StateDTO implements Serializable {
        /**
         * reported : {"dev_type":"ZAHS-MAX33","prot_type":"MQTT","dev_param":{"adb_switch":"Y","custom_command_support":"","device_model":"C40","device_platform":"MTK6765","device_reboot_support":"","device_shutdown_support":"","firmware_version":"V2.0.0","ip":"192.168.1.43","mac":"02:00:00:00:00:01","screen_orientation":"landscape","screen_resolution":"1920x1080","time_zone":"GMT-11:00","sd_card_max_capacity":"6.6GB","volume":"2","sd_card_used_capacity":"1.2GB"}}
         */

        public ReportedDTO reported;

        public static class ReportedDTO implements Serializable {
            /**
             * dev_type : ZAHS-MAX33
             * prot_type : MQTT
             * dev_param : {"adb_switch":"Y","custom_command_support":"","device_model":"C40","device_platform":"MTK6765","device_reboot_support":"","device_shutdown_support":"","firmware_version":"V2.0.0","ip":"192.168.1.43","mac":"02:00:00:00:00:01","screen_orientation":"landscape","screen_resolution":"1920x1080","time_zone":"GMT-11:00","sd_card_max_capacity":"6.6GB","volume":"2","sd_card_used_capacity":"1.2GB"}
             */

            public String dev_type;
            public String prot_type;
            public DevParamDTOX dev_param;

            public static class DevParamDTOX implements Serializable {
                /**
                 * adb_switch : Y
                 * custom_command_support :
                 * device_model : C40
                 * device_platform : MTK6765
                 * device_reboot_support :
                 * device_shutdown_support :
                 * firmware_version : V2.0.0
                 * ip : 192.168.1.43
                 * mac : 02:00:00:00:00:01
                 * screen_orientation : landscape
                 * screen_resolution : 1920x1080
                 * time_zone : GMT-11:00
                 * sd_card_max_capacity : 6.6GB
                 * volume : 2
                 * sd_card_used_capacity : 1.2GB
                 */

                public String adb_switch;
                /**
                 * In the sample the support flags are empty strings, so consumers must handle an
                 * empty string as well as null.
                 */
                public String custom_command_support;
                public String device_model;
                public String device_platform;
                public String device_reboot_support;
                public String device_shutdown_support;
                public String firmware_version;
                public String ip;
                public String mac;
                public String brightness;
                public String screen_orientation;
                /**
                 * Width and height in one string, such as "1920x1080"; splitting it is left to
                 * callers.
                 */
                public String screen_resolution;
                /**
                 * Zone kept as text such as "GMT-11:00", not as a parsed zone object.
                 */
                public String time_zone;
                /**
                 * Sizes carry a unit suffix, such as "6.6GB" and "1.2GB", so a numeric comparison
                 * needs the suffix removed first.
                 */
                public String sd_card_max_capacity;
                public String volume;
                public String sd_card_used_capacity;
            }
        }
    }
}
