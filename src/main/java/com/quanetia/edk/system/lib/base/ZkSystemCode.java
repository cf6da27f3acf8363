package com.quanetia.edk.system.lib.base;

/**
 * 错误码
 */
public interface ZkSystemCode {
    /**
     * 0 操作成功
     */
    int SUCCESS = 0;
    /**
     * -1000 错误
     */
    int ERROR = -1000;

    // 客户端错误码

    /**
     * -1001 绑定服务失败
     */
    int ERR_BIND_SERVICE_FAILED = -1001;
    /**
     * -1002 服务未连接
     */
    int ERR_SERVICE_NOT_CONNECTED = -1002;
    /**
     * -1003 远程调用服务失败
     */
    int ERR_INVOKE_REMOTE_METHOD_FAILED = -1003;
    /**
     * -1004 传递参数错误
     */
    int ERR_PARAMS_DATA_ERROR = -1004;
    /**
     * -1101 不支持此功能
     */
    int ERR_UNSUPPORT = -1101;
}
