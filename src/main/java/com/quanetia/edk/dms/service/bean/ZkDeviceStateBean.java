/*
 * Model of the device-state reply: a status code, a message, and a data block carrying the device
 * id and company id.
 */
package com.quanetia.edk.dms.service.bean;

import java.io.Serializable;

/**
 * description：设备信息Bean<br>
 */
public class ZkDeviceStateBean implements Serializable {

    /**
     * code : DMSI0000
     * message : get device state success
     * data : {"id":"2c92824c7bea3dee017be72dea370081","companyId":"77"}
     */

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        /**
         * id : 2c92824c7bea3dee017be72dea370081
         * companyId : 77
         */

        public String id;
        public String companyId;

        /**
         * Prints both fields in quotes; for example, id a and companyId b give DataDTO{id='a',
         * companyId='b'}.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
                    "id='" + id + '\'' +
                    ", companyId='" + companyId + '\'' +
                    '}';
        }
    }
}
