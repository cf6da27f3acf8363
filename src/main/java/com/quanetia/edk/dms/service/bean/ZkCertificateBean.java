/*
 * Holds a device certificate response as public fields: a result code, plus a nested object with
 * the endpoints, certificate, private key, site, role alias, bucket path and region.
 */
package com.quanetia.edk.dms.service.bean;

import java.io.Serializable;

/**
 * description：设备证书Bean<br>
 * code : DCMI0001
 * data : {"iotEndpoint":"...","certificatePem":"...","privateKey":"...","siteId":"...","credEndpoint":"...","roleAlias":"...","s3BucketPath":"...","region":"..."}
 */
public class ZkCertificateBean implements Serializable {

    public String code;
    public DataDTO data;

    /**
     * There are no SerializedName annotations here, so under Gson's default naming the field names
     * must match the JSON keys exactly.
     */
    public static class DataDTO implements Serializable {
        public String iotEndpoint;
        public String certificatePem;
        public String privateKey;
        public String siteId;
        public String credEndpoint;
        public String roleAlias;
        public String s3BucketPath;
        public String region;
    }
}
