/*
 * Extension for AWSIotMqttClient that writes the topic and payload to the debug log and to the
 * service log file, then publishes with QoS1 and timeout 0 by default.
 */
package com.quanetia.edk.dms.service.core

import com.amazonaws.services.iot.client.AWSIotMqttClient
import com.amazonaws.services.iot.client.AWSIotQos
import com.blankj.utilcode.util.LogUtils
import com.quanetia.edk.dms.service.utils.ZkLogUtils

inline fun AWSIotMqttClient.publishWithLog(topic:String, payload:String, qos: AWSIotQos = AWSIotQos.QOS1, timeout:Long = 0) {
    LogUtils.d("EDK-IOT-MQTT","topic:$topic\npayload:$payload")
    ZkLogUtils.writeLog("IOT_EDK_SERVICE","topic:$topic\npayload:$payload")
    publish(topic,qos,payload,timeout)
}
