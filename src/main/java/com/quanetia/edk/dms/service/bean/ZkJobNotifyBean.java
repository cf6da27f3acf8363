/*
 * Gson model of a job notification: a timestamp and a jobs object whose QUEUED list holds each
 * queued job's id, times and counters.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * description：升级通知<br>
 */
public class ZkJobNotifyBean implements Serializable {

    /**
     * timestamp : 1639977057
     * jobs : {"QUEUED":[{"jobId":"2c92823c7d277c89017d290792cd0022_27","queuedAt":1639977057,"lastUpdatedAt":1639977057,"versionNumber":1,"executionNumber":0}]}
     */
    public Integer timestamp;

    public JobsDTO jobs;

    public static class JobsDTO implements Serializable {
        /**
         * Only the QUEUED key is mapped, so jobs listed under any other status key are dropped,
         * and the list is null when QUEUED is absent.
         */
        @SerializedName("QUEUED")
        public List<QUEUEDDTO> qUEUED;

        public static class QUEUEDDTO implements Serializable {
            /**
             * jobId : 2c92823c7d277c89017d290792cd0022_27
             * queuedAt : 1639977057
             * lastUpdatedAt : 1639977057
             * versionNumber : 1
             * executionNumber : 0
             */

            public String jobId;
            /**
             * Integer wrappers keep missing keys as null, so unbox them only after a null check.
             */
            public Integer queuedAt;
            public Integer lastUpdatedAt;
            public Integer versionNumber;
            public Integer executionNumber;
        }
    }

}
