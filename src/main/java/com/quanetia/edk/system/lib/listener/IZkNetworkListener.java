package com.quanetia.edk.system.lib.listener;

/**
 * 网络状态监听器
 */
public interface IZkNetworkListener {
    /**
     * 网络连接状态变化通知回调
     *
     * @param connected   <code>true</code>, 网络已连接；<code>false</code>, 网络已断开
     * @param networkType 网络类型，详见 ${@link ZkNetworkType}
     */
    void onNetworkConnectivityChange(boolean connected, int networkType);
}
