package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * The multiscreen role of one device (table MULTI_SCREEN), keyed by device id.
 */
public class MultiscreenTable {
    // DEVICE_ID, primary key
    private String deviceId;

    // ROLE
    private String role;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "MultiscreenTable{" +
                "deviceId=" + deviceId + ", " +
                "role=" + role + "}";
    }
}
