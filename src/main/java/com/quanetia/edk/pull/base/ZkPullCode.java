/*
 * Int status codes used by the manager: 0 for success and consecutive negatives below ERROR for
 * failures, e.g. ERR_BIND_SERVICE_FAILED is -1001 and ERR_OPTION_FILE_COPY_ERROR is -1006.
 */
package com.quanetia.edk.pull.base;

public interface ZkPullCode {

    int ERROR = -1000;
    /**
     * 成功
     */
    int SUCCESS = 0;
    /**
     * 绑定服务失败
     */
    int ERR_BIND_SERVICE_FAILED = ERROR - 1;
    /**
     * 执行远程函数失败
     */
    int ERR_EXEC_REMOTE_FUN_FAILED = ERROR - 2;
    /**
     * 参数数据错误
     */
    int ERR_PARAMS_DATA_ERROR = ERROR - 3;
    /**
     * 参数选项名称为空
     */
    int ERR_PARAMS_OPTION_NAME_IS_EMPTY = ERROR - 4;
    /**
     * 参数选项文件路径参数为空
     */
    int ERR_PARAMS_OPTION_FILE_PATH_IS_EMPTY = ERROR - 5;
    /**
     * 配置文件复制失败
     */
    int ERR_OPTION_FILE_COPY_ERROR = ERROR - 6;
}
