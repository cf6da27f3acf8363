/*
 * Result codes handed back to callers, with the connection and certificate state codes from
 * ZkIotStateCode inherited. Both sets therefore share one namespace and one constant lookup.
 */
package com.quanetia.edk.dms.service.base;

/**
 * description：所有错误码<br>
 */
public interface ZkIotCode extends ZkIotStateCode {
    /**
     * Zero is the only non-negative value here; the errors below are negative, while the inherited
     * connect success code is positive 1000.
     */
    int SUCCESS = 0;
    /**
     * New values must not collide with the inherited -1101 to -1112 and -1200 codes; the current
     * -1100, -1102, -1103 and -1114 to -1119 avoid them.
     */
    int ERROR = -1000;
    /**
     * 参数或数据错误
     */
    int ERR_PARAMS_DATA_ERROR = -1001;
    /**
     * 远程服务绑定异常
     */
    int ERR_BINDER_EXCEPTION = -1002;
    /**
     * 数据库异常
     */
    int ERR_DATABASE_EXCEPTION = -1003;
    /**
     * 远程服务未绑定
     */
    int ERR_SERVICE_NOT_CONNECTED = -1004;
    /**
     * 尝试调用远程服务提供的方法失败
     */
    int ERR_INVOKE_REMOTE_METHOD_FAILED = -1005;
    /**
     * 未激活
     */
    int ERR_INACTIVE = -1006;
    /**
     * 服务初始化失败
     */
    int ERR_SERVICE_INIT = -1007;
    /**
     * MQTT未连接
     */
    int ERR_MQTT_NOT_CONNECT = -1100;
    /**
     * 设备ID为空
     */
    int ERR_DEVICE_ID_NULL = -1102;
    /**
     * Secret Key为空
     */
    int ERR_DEVICE_SECRET_KEY_NULL = -1103;
    /**
     * 服务正在初始化
     */
    int ERR_INIT_BUSY = -1115;
    /**
     * 权限不足
     */
    int ERR_PERMISSION_DENIED = -1114;
    /**
     * 上传时传入的本地路径都有问题
     */
    int ERR_UPLOAD_FAILED = -1117;
    /**
     * 上传时数据库有记录，但无法通过ID获取Bean
     */
    int ERR_UPLOAD_GET_ACCESS = -1116;
    /**
     * 上传时传入的所有数据都有问题
     */
    int ERR_UPLOAD_RESOURCES_COUNT = -1119;
    /**
     * 上传时设置cloud文件的状态为1失败
     */
    int ERR_UPLOAD_SCHEDULE_STATUS_FAILED = -1118;
}
