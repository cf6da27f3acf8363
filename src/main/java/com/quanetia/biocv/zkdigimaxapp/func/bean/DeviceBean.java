/*
 * Serializable holder of six public string fields: a device's id, sn, code, key and two URLs.
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

public class DeviceBean extends BaseBean {
    public String id;
    public String sn;
    public String deviceCode;
    public String secretKey;
    public String deviceCertUrl;
    public String deviceStatusUrl;
}
