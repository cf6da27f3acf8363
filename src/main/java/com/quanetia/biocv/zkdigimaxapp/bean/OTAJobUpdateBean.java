/*
 * Status update for an OTA job, built with one of the three status constants. The constructor adds
 * an empty statusDetails object, so that field is not null after construction.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

public class OTAJobUpdateBean implements Serializable {


    /**
     * Constant names differ from their values: SUCCESS holds "SUCCEEDED" and FAIL holds "FAILED".
     */
    public static final String SUCCESS = "SUCCEEDED";

    public static final String FAIL = "FAILED";

    public static final String IN_PROGRESS = "IN_PROGRESS";

    /**
     * status : SUCCEEDED
     * statusDetails : {}
     */

    public OTAJobUpdateBean(String status) {
        this.status = status;
        statusDetails = new StatusDetailsDTO();
    }

    public String status;

    public StatusDetailsDTO statusDetails;

    public static class StatusDetailsDTO implements Serializable {
    }
}
