package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

/**
 * Envelope for an OTA progress report. data carries the job_id and a percent such as "75", both as
 * text.
 */
public class OTAPayloadBean implements Serializable {

    /**
     * version : 0.0.1
     * timestamp : 2022-11-14T18:34:00.946+0000
     * data_id : 49093ceb-f6ab-4f89-bd85-8d3a8d6f9b52
     * priority : ROUTINE
     * data : {"status":"IN_PROGRESS","state":"DOWNLOADING","code":"DOWNLOADING","message":"DOWNLOADING","percent":"75","job_id":"JOB_2c52e600eea811ed82cd0242ac130002"}
     * data_type : ota
     */

    public String version;

    public String timestamp;

    public String data_id;

    public String priority;

    public DataDTO data;

    public String data_type;

    public static class DataDTO implements Serializable {

        /**
         * state : DOWNLOADING
         * code : DOWNLOADING
         * message : DOWNLOADING
         * percent : 75
         * job_id : JOB_2c52e600eea811ed82cd0242ac130002
         */

        public String state;

        public String code;

        public String message;

        /**
         * Text, not a number, so parse it before doing arithmetic.
         */
        public String percent;

        public String job_id;
    }
}
