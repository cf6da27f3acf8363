package com.quanetia.edk.dms.service.base;

/**
 * description：状态码<br>
 */
public interface ZkIotStateCode {
    /**
     * 成功连接IOT平台
     */
    int SUCC_CONNECT_IOT_SERVICE_SUCCESS = 1000;
    /**
     * 连接IOT平台失败
     */
    int ERR_CONNECT_IOT_SERVICE_FAILURE = -1101;
    /**
     * 连接IOT平台断开
     */
    int ERR_CONNECT_IOT_SERVICE_CLOSE = -1105;
    /**
     * 连接IOT平台异常
     */
    int ERR_CONNECT_IOT_SERVICE_ERROR = -1112;
    /**
     * 获取设备状态请求失败
     */
    int ERR_REQUEST_DEVICE_STATE_FAILURE = -1104;
    /**
     * 获取设备证书请求失败
     */
    int ERR_REQUEST_DEVICE_CERTIFICATE_FAILURE = -1107;
    /**
     * 正在获取设备证书
     */
    int ERR_REQUEST_DEVICE_CERTIFICATE_DOING = -1108;
    /**
     * 获取设备证书繁忙（次数过多）
     */
    int ERR_REQUEST_DEVICE_CERTIFICATE_BUSY = -1109;
    /**
     * 获取证书文件的PEM内容为空
     */
    int ERR_REQUEST_CERTIFICATE_PEM_NULL = -1110;
    /**
     * 获取PrivateKey文件的PEM内容为空
     */
    int ERR_REQUEST_PRIVATE_KEY_NULL = -1111;
    /**
     * 隐患 - 删除本地状态失败
     */
    int ERR_DELETE_DEVICE_STATE = -1200;
}
