/*
 * Pairs an event's detail with a priority. The outer bean and its EventDetail each have their own
 * priority field, and each is set separately. When the bean is serialized with Gson, the
 * snake_case field names of EventDetail become the output keys, so renaming a field changes the
 * reported JSON.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

/**
 * 公共事件：事件详情与优先级，Gson 序列化后作为 commonEvent 的 extend 上报
 */
public class CommonEventBean implements Serializable {

    private EventDetail eventDetail;
    /**
     * EventTrackingAspect reads this priority when it builds the pushed event. Nothing in this
     * class copies it into EventDetail's own priority.
     */
    private int priority;

    public EventDetail getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(EventDetail eventDetail) {
        this.eventDetail = eventDetail;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public static class EventDetail implements Serializable {
        private String event_time;
        private String device_model;
        private String device_sn;
        /**
         * EventTrackingAspect reads this name to build the pushed event.
         */
        private String event_name;
        /**
         * EventTrackingAspect passes its own description to buildCommonEvent and does not read
         * this field.
         */
        private String description;
        private int priority;

        public String getEvent_time() {
            return event_time;
        }

        public void setEvent_time(String event_time) {
            this.event_time = event_time;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public void setDevice_sn(String device_sn) {
            this.device_sn = device_sn;
        }

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
