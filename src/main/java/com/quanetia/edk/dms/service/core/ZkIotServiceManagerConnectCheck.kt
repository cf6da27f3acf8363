/*
 * Waits a fixed 20 seconds and logs the MQTT client's status. If no connect response has arrived
 * by then, it clears the initializing flag and calls init again with the manager's stored context,
 * device id, key and URLs.
 */
package com.quanetia.edk.dms.service.core

import com.blankj.utilcode.util.LogUtils
import com.quanetia.edk.dms.service.utils.ZkLogUtils
import kotlinx.coroutines.delay

/**
 * 文件描述：初始化之后检查连接<br>
 */
internal suspend fun ZkIotServiceManager.checkConnectStatusAfterDelay() {
  delay(20000)
  // awsIotMqttClient!! throws if the client is still null when the delay ends.
  LogUtils.i("EDK-IOT-MQTT",
    "delay 20 seconds query connect status:${awsIotMqttClient!!.connectionStatus.name}  isConnectResponse:$mIsConnectResponse")
  ZkLogUtils.writeIotServiceLog("awsIotMqttClient check connect status isConnectResponse=$mIsConnectResponse")
  if (!mIsConnectResponse) {
    mIsInitializing.set(false)
    init(mContext,
      mDeviceId,
      mSecretKey,
      mRequestDeviceUrl,
      mRequestCertUrl)
  }
}
