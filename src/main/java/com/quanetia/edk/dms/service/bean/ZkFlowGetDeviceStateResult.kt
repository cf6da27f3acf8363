package com.quanetia.edk.dms.service.bean

/**
 * Description 获取设备状态结果
 */
data class ZkFlowGetDeviceStateResult(var ret: Int = -1000, var random: String? = "",
                                      var stamp: String? = "", var signature: String? = "",
                                      var response: String? = "", var message: String? = "")
