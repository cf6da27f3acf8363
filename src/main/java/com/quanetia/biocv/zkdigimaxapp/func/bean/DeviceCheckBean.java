/*
 * Wraps a single nested record of device health readings: memory, CPU usage, disk space and a
 * schedule status. Each value is a String with a plain getter and setter. The outer bean only
 * stores and returns that record, so a null record simply means no readings were set.
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

public class DeviceCheckBean extends BaseBean{

    private CheckBean deviceCheckInfo;

    public CheckBean getDeviceCheckInfo() {
        return deviceCheckInfo;
    }

    public void setDeviceCheckInfo(CheckBean deviceCheckInfo) {
        this.deviceCheckInfo = deviceCheckInfo;
    }

    /**
     * Static nested class, so an instance can be built without an enclosing DeviceCheckBean; it
     * extends nothing and declares no interfaces of its own.
     */
    public static class CheckBean{
        /**
         * Every reading is a String, so units and numeric parsing are left to whoever reads these
         * values; nothing here checks that they are numbers.
         */
        private String availableMemory;
        private String totalMemory;
        private String usageCpu;
        private String freeDiskSpace;
        private String totalDiskSpace;
        private String scheduleStatus;

        public String getAvailableMemory() {
            return availableMemory;
        }

        public void setAvailableMemory(String availableMemory) {
            this.availableMemory = availableMemory;
        }

        public String getTotalMemory() {
            return totalMemory;
        }

        public void setTotalMemory(String totalMemory) {
            this.totalMemory = totalMemory;
        }

        public String getUsageCpu() {
            return usageCpu;
        }

        public void setUsageCpu(String usageCpu) {
            this.usageCpu = usageCpu;
        }

        public String getFreeDiskSpace() {
            return freeDiskSpace;
        }

        public void setFreeDiskSpace(String freeDiskSpace) {
            this.freeDiskSpace = freeDiskSpace;
        }

        public String getTotalDiskSpace() {
            return totalDiskSpace;
        }

        public void setTotalDiskSpace(String totalDiskSpace) {
            this.totalDiskSpace = totalDiskSpace;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }
    }

}
