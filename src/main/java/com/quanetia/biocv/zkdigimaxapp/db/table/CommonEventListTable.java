/*
 * Holds one COMMON_EVENT_LIST row as a plain bean. Each field maps to the column named in its
 * comment, and getters and setters pass values through unchanged. Only priority is boxed, so it
 * alone can hold null. toString prints every field on one line.
 */
package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * A common event kept until it can be reported (table COMMON_EVENT_LIST).
 * priority is public: ZkCommonEventDao_Impl reads and writes the field itself.
 */
public class CommonEventListTable {
    // ID
    private long id;

    // COMMON_EVENT_TAG
    private String common_event_tag;

    // PRIORITY, may be null
    public Integer priority;

    // EVENT_TIME
    private String event_time;

    // DEVICE_MODEL
    private String device_model;

    // EVENT_NAME
    private String event_name;

    // DESCRIPTION
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCommon_event_tag() {
        return common_event_tag;
    }

    public void setCommon_event_tag(String common_event_tag) {
        this.common_event_tag = common_event_tag;
    }

    /**
     * Returns null when no priority was set, so unboxing it into an int needs a null check first.
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Writes the same public field that ZkCommonEventDao_Impl can also set directly; both paths
     * hold one value.
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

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

    @Override
    public String toString() {
        // Lists each field as name=value in declaration order; null fields print as null, and
        // strings are printed without quotes.
        return "CommonEventListTable{" +
                "id=" + id + ", " +
                "common_event_tag=" + common_event_tag + ", " +
                "priority=" + priority + ", " +
                "event_time=" + event_time + ", " +
                "device_model=" + device_model + ", " +
                "event_name=" + event_name + ", " +
                "description=" + description + "}";
    }
}
