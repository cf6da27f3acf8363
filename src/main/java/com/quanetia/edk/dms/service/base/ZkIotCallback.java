package com.quanetia.edk.dms.service.base;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

/**
 * Receives the result of each executed command and the overall request result code.
 */
public interface ZkIotCallback {

    /**
     * 单条指令执行结果
     *
     * @param executeBean 指令
     * @param result      执行结果
     */
    void onExecute(ZkCmdExecuteBean executeBean, String result);

    /**
     * 请求结果
     *
     * @param code 错误码
     */
    void onRequestResult(int code);
}
