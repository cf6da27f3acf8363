package com.quanetia.edk.dms.service.base

/**
 * description 上传文件回调
 */
interface ZkUploadFileCallback {

    /**
     * description 文件上传成功
     *
     * @param deviceId 设备标识
     * @param savePath 文件存储地址
     * @param functionId 功能标识
     **/
    fun onUploadSuccess(deviceId: String, savePath: String, functionId: String)

    /**
     * description 文件上传失败
     *
     * @param deviceId 设备标识
     * @param errorMessage 错误信息
     * @param functionId 功能标识
     **/
    fun onUploadFail(deviceId: String, errorMessage: String, functionId: String)

}
