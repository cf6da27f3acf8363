package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * description：设备证书接口返回的 IoT 服务信息<br>
 * It reads the same response as ZkCertificateBean, its "data" object as a map:
 * {"code":"DCMI0001","data":{"iotEndpoint":"...","credEndpoint":"...","roleAlias":"...","s3BucketPath":"...","region":"...","siteId":"...",...}}
 */
public class ZkIotServiceResultBean implements Serializable {

    @SerializedName("data")
    public Map<String, String> iotServiceInfo;
}
