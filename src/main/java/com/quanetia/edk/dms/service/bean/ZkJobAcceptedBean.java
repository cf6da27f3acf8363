/*
 * Gson model of an accepted upgrade job. It holds a timestamp and an execution record with the job
 * id, status text, queue and update times, execution and version counters, and a job document
 * parsed into ZkCmdFromServerBean.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：升级指令<br>
 */
public class ZkJobAcceptedBean implements Serializable {

    /**
     * timestamp : 1639977057
     * execution : {"jobId":"2c92823c7d277c89017d290792cd0022_27","status":"IN_PROGRESS","statusDetails":{"details":null},"queuedAt":1639977057,"lastUpdatedAt":1639977057,"executionNumber":0,"versionNumber":1,"jobDocument":{"download_url":"http://10.22.122.50/11_with_package.bin","file_size":717184,"timestamp":1639977057,"b2db_id":"GD-X7TPFKE8XE","package_id":5310,"md5_checksum":"cdc2c3afabcdcf8d851d98ab1029b47f"}}
     */

    @SerializedName("timestamp")
    public Integer timestamp;
    /**
     * Null when the reply has no execution key, so check it before reading the job fields.
     */
    @SerializedName("execution")
    public ExecutionDTO execution;

    /**
     * The sample's statusDetails key has no matching field, so Gson skips it during parsing.
     */
    public static class ExecutionDTO implements Serializable {
        /**
         * jobId : 2c92823c7d277c89017d290792cd0022_27
         * status : IN_PROGRESS
         * statusDetails : {"details":null}
         * queuedAt : 1639977057
         * lastUpdatedAt : 1639977057
         * executionNumber : 0
         * versionNumber : 1
         * jobDocument : {"download_url":"http://10.22.122.50/11_with_package.bin","file_size":717184,"timestamp":1639977057,"b2db_id":"GD-X7TPFKE8XE","package_id":5310,"md5_checksum":"cdc2c3afabcdcf8d851d98ab1029b47f"}
         */

        @SerializedName("jobId")
        public String jobId;
        /**
         * Status is free text such as IN_PROGRESS; no enum restricts the values.
         */
        @SerializedName("status")
        public String status;
        /**
         * Integer wrappers stay null for missing keys, and unboxing a null throws. A ten-digit
         * seconds count fits, because int tops out at 2147483647.
         */
        @SerializedName("queuedAt")
        public Integer queuedAt;
        @SerializedName("lastUpdatedAt")
        public Integer lastUpdatedAt;
        @SerializedName("executionNumber")
        public Integer executionNumber;
        @SerializedName("versionNumber")
        public Integer versionNumber;
        /**
         * The nested job document is parsed directly into ZkCmdFromServerBean.
         */
        @SerializedName("jobDocument")
        public ZkCmdFromServerBean jobDocument;
    }

}
