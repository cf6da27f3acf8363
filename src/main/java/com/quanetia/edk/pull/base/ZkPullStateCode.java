/*
 * Connection states sent to the pull listener: SERVICE_BIND (100) and SERVICE_UNBIND (-100).
 */
package com.quanetia.edk.pull.base;

public @interface ZkPullStateCode {
    /**
     * 服务连接成功
     */
    int SERVICE_BIND = 100;
    /**
     * 服务连接断开
     */
    int SERVICE_UNBIND = -100;
}
