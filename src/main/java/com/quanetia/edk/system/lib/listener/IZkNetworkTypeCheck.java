package com.quanetia.edk.system.lib.listener;

/**
 * 用于检测网络类型
 */
public interface IZkNetworkTypeCheck {
    /**
     * 检查网络类型
     *
     * @return 网络类型
     */
    int getNetworkType();
}
