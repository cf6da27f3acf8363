/*
 * Completes the device-state request by filling the shared result object and resuming the
 * coroutine with that same object. On success, ret becomes 0 and the random, stamp and signature
 * used for the request are stored along with the raw body. On error, only ret is set, to -1104,
 * and those other fields keep their previous values.
 */
package com.quanetia.edk.dms.service.core

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.quanetia.edk.dms.service.bean.ZkFlowGetDeviceStateResult
import com.quanetia.edk.dms.service.utils.ZkLogUtils
import kotlin.coroutines.Continuation

/**
 * 文件描述：获取设备在线状态流程中的请求<br>
 */
class ZkDeviceStateCallback(
  private val result: ZkFlowGetDeviceStateResult,
  private val random: String,
  private val stamp: String,
  private val signature: String,
  private val continuation: Continuation<Any>,
  private val manager: ZkIotServiceManager,
  private val deviceId: String,
  private val secretKey: String,
  private val httpUrl: String
) : StringCallback() {
  override fun onSuccess(response: Response<String>) {
    ZkLogUtils.writeIotServiceLog(
      "ZkIotServiceManager getDeviceState onSuccess Response body=" + response.body())
    result.ret = 0
    result.random = random
    result.stamp = stamp
    result.signature = signature
    result.response = response.body()
    manager.safeResume(continuation, result)
  }

  override fun onError(response: Response<String>) {
    super.onError(response)
    ZkLogUtils.writeIotServiceLog(
      "ZkIotServiceManager getDeviceState onError Response Exception=" + response.exception)
    result.ret = -1104
    manager.safeResume(continuation, result)
  }
}
