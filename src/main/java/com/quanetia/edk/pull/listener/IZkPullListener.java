/*
 * Implementations receive the pull service's state as one int and return nothing.
 */
package com.quanetia.edk.pull.listener;

/**
 * 采集服务状态回调
 */
public interface IZkPullListener {

    void onPullState(int state);
}
