/*
 * Runs device initialisation as a suspend extension on ZkIotServiceManager. It fetches the device
 * state, validates it, then requests a certificate signed with the random, stamp and signature
 * that the state call returned. It then drops any existing MQTT session, connects a new client and
 * subscribes. Each stage moves on only on a zero or success code: a failure reports its code
 * through callbackResult, while some failures call init again after clearing mIsInitializing.
 * mIsInitializing is raised at the start and lowered on every exit, including the finally block.
 */
package com.quanetia.edk.dms.service.core

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.quanetia.edk.dms.service.base.ZkIotStateCode
import com.quanetia.edk.dms.service.utils.ZkCertificateUtil
import com.quanetia.edk.dms.service.utils.ZkLogUtils
import com.quanetia.edk.dms.service.utils.ZkSPUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 初始化流程
 *
 * @param scope 协程作用域
 * @param context 上下文
 * @param deviceId 设备id
 * @param secretKey 设备秘钥
 * @param requestDeviceUrl 接入层请求设备信息地址
 * @param requestCertUrl 请求设备证书地址
 */
suspend fun ZkIotServiceManager.init(
    scope: CoroutineScope,
    context: Context,
    deviceId: String,
    secretKey: String,
    requestDeviceUrl: String,
    requestCertUrl: String,
) {
    try {
        ZkLogUtils.writeIotServiceLog("ZkIotServiceManager GlobalScope launch start")
        mIsInitializing.set(true)
        var deviceStateUrl = requestDeviceUrl
        if (TextUtils.isEmpty(deviceStateUrl)) {
            deviceStateUrl =
                "https://dms.device-cloud.example/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s"
        }
        // Blank arguments fall back to built-in URLs; the certificate template's four %s slots are
        // filled below in the order deviceId, random, stamp, signature.
        var certificateUrl = requestCertUrl
        if (TextUtils.isEmpty(certificateUrl)) {
            certificateUrl =
                "https://dcm.device-cloud.example/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s"
        }

        ZkLogUtils.writeIotServiceLog("ZkCertificateUtil.init start")
        ZkCertificateUtil.init(mContext)
        ZkLogUtils.writeIotServiceLog("ZkCertificateUtil.init suc")
        //1. 通过接入层获取设备信息
        //获取设备信息
        val deviceStateResult =
            getDeviceState(
                deviceId, secretKey, deviceStateUrl
            )
        // A ret of 0 is the only success path, and the random, stamp and signature it carries are
        // needed later to sign the certificate request, so step 3 cannot run without this call.
        if (deviceStateResult.ret == 0) {
            LogUtils.i("EDK-IOT-MQTT", "init getDeviceState ret:$deviceStateResult")
            ZkLogUtils.writeIotServiceLog("init getDeviceState ret:$deviceStateResult")
            val random = deviceStateResult.random
            val stamp = deviceStateResult.stamp
            val signature = deviceStateResult.signature
            val response = deviceStateResult.response
            //2. 校验设备信息
            val ret = checkDeviceState(response)
            if (ret == 0) {
                LogUtils.i("EDK-IOT-MQTT", "init checkDeviceState ret:$ret")
                ZkLogUtils.writeIotServiceLog("init getDeviceState ret:$ret")
                // Site settings are read back from preferences with an empty-string default; the
                // as String casts throw if a key holds another type, which the generic catch
                // reports as -1101.
                siteId = ZkSPUtils.getParam(context, "SP_SITE_ID_STRING", "") as String
                clientEndpoint =
                    ZkSPUtils.getParam(context, "SP_SITE_CLIENT_ENDPOINT", "") as String
                credEndpoint = ZkSPUtils.getParam(context, "SP_CRED_ENDPOINT", "") as String
                roleAlias = ZkSPUtils.getParam(context, "SP_ROLE_ALIAS", "") as String
                s3BucketPath = ZkSPUtils.getParam(context, "SP_S3_PATH", "") as String
                mRegion = ZkSPUtils.getParam(context, "SP_REGION", "") as String
                LogUtils.i("EDK-IOT-MQTT", "init siteId ret:$siteId, clientEndpoint:$clientEndpoint")
                ZkLogUtils.writeIotServiceLog("init siteId ret:$siteId, clientEndpoint:$clientEndpoint")
                val savedDeviceId = ZkSPUtils.getParam(context, "SP_DEVICE_ID_STRING", "") as String
                //3. 获取设备证书
                val realRequestUrl =
                    String.format(
                        certificateUrl,
                        deviceId,
                        random,
                        stamp,
                        signature
                    )
                LogUtils.d("EDK-IOT-HTTP", "getCertificate: requestUrl:$realRequestUrl")
                ZkLogUtils.writeIotServiceLog("getCertificate: requestUrl:$realRequestUrl")
                val getCertificateResult = getCertificate(
                    realRequestUrl
                )
                LogUtils.i("EDK-IOT-MQTT", "init getCertificate ret:$getCertificateResult")
                if (getCertificateResult == 0) {
                    // 设备DeviceId发生变化时，标记需要断开之前的MQTT连接
                    if (savedDeviceId != deviceId) {
                        ZkLogUtils.writeIotServiceLog("Device id is change")
                        //设置需要断开AWS的标记true
                        ZkSPUtils.setParam(mContext, "SP_NEED_DISCONNECT_AWS_STRING", true)
                    }
                    ZkSPUtils.setParam(context, "SP_DEVICE_ID_STRING", deviceId)
                    // The default of true means a device with no stored flag is treated as needing
                    // a disconnect; nothing here resets the flag to false.
                    val isNeedDisconnect = ZkSPUtils.getParam(
                        context,
                        "SP_NEED_DISCONNECT_AWS_STRING",
                        true
                    ) as Boolean
                    ZkLogUtils.writeIotServiceLog(
                        "ZkIotServiceManager isNeedDisconnect=$isNeedDisconnect"
                    )
                    //4. 初始化MQTT客户端
                    ZkLogUtils.writeIotServiceLog("isNeedReSubscribe:disconnect()")
                    // Any earlier watchdog is cancelled first so that only one 20-second timer can
                    // be pending at a time.
                    if (mCheckDisconnectJob != null) {
                        mCheckDisconnectJob?.cancel()
                        mCheckDisconnectJob = null
                        ZkLogUtils.writeIotServiceLog("awsIotMqttClient cancel check disconnect status job1")
                    }
                    /**
                     * 20 秒后检查是否收到断开响应，未收到则重新初始化
                     */
                    mCheckDisconnectJob = scope.launch {
                        delay(20000L)
                        ZkLogUtils.writeIotServiceLog(
                            "awsIotMqttClient check disconnect status" +
                                    " isDisconnectResponse=$mIsDisconnectResponse"
                        )
                        // If this fires and no disconnect response arrived, init restarts from the
                        // stored mContext, mDeviceId and other fields, not from this call's
                        // arguments.
                        if (!mIsDisconnectResponse) {
                            mIsInitializing.set(false)
                            init(mContext, mDeviceId, mSecretKey, mRequestDeviceUrl, mRequestCertUrl)
                        }
                    }
                    // The watchdog is cancelled as soon as disconnect() returns, so it only acts
                    // when disconnect() itself is still running after 20 seconds.
                    disconnect()
                    if (mCheckDisconnectJob != null) {
                        mCheckDisconnectJob?.cancel()
                        mCheckDisconnectJob = null
                        ZkLogUtils.writeIotServiceLog("awsIotMqttClient cancel check disconnect status job2")
                    }
                    //初始化MQTT客户端
                    insertReflectToCache(deviceId)
                    val initMqttClientResult = connectMqttClient(deviceId)
                    LogUtils.i("EDK-IOT-MQTT", "init initClient ret:$initMqttClientResult")
                    // On success the retry counter returns to 0, so later failures start a fresh
                    // count of three.
                    if (initMqttClientResult == ZkIotStateCode.SUCC_CONNECT_IOT_SERVICE_SUCCESS) {
                        mIsInitializing.set(false)
                        initRetryCount = 0
                        //订阅主题
                        subscribeTopic(isNeedDisconnect, deviceId)
                        LogUtils.i("EDK-IOT-MQTT", "callbackResult ret:$initMqttClientResult")
                        callbackResult(initMqttClientResult)
                    } else {
                        // initRetryCount is a manager field and persists across nested calls.
                        // Failures 1 and 2 call init again; the third reaches 3, reports the code
                        // and resets to 0.
                        initRetryCount++
                        if (initRetryCount >= 3) {
                            callbackResult(initMqttClientResult)
                            initRetryCount = 0
                            mIsInitializing.set(false)
                        } else {
                            //出错重连
                            LogUtils.i("EDK-IOT-MQTT", "callbackResult deleteMqttCertificate:reInit")
                            // Only the connect-error code deletes the stored MQTT certificate
                            // before retrying, so the next pass has to request a new one.
                            if (initMqttClientResult == ZkIotStateCode.ERR_CONNECT_IOT_SERVICE_ERROR) {
                                ZkLogUtils.writeIotServiceLog("deleteMqttCertificate()")
                                deleteMqttCertificate()
                            }
                            mIsInitializing.set(false)
                            ZkLogUtils.writeIotServiceLog("ZkIotServiceManager connectMqttClient fail and reInit")
                            // The retry passes the resolved URLs rather than the raw arguments, so
                            // the built-in defaults carry over into it.
                            init(
                                context,
                                deviceId,
                                secretKey,
                                deviceStateUrl,
                                certificateUrl
                            )
                        }
                    }
                } else {
                    ZkLogUtils.writeIotServiceLog("ZkIotServiceManager getCertificate not success ret=${getCertificateResult}")
                    //拿证书返回错误 ERR_REQUEST_DEVICE_CERTIFICATE_BUSY 等待一段时间重连
                    if (getCertificateResult == ZkIotStateCode.ERR_REQUEST_DEVICE_CERTIFICATE_BUSY) {
                        delay(25000L)
                        mIsInitializing.set(false)
                        ZkLogUtils.writeIotServiceLog("ZkIotServiceManager getCertificate ERR_REQUEST_DEVICE_CERTIFICATE_BUSY reInit")
                        init(context, deviceId, secretKey, deviceStateUrl, certificateUrl)
                    } else if (getCertificateResult != ZkIotStateCode.ERR_REQUEST_DEVICE_CERTIFICATE_DOING) {
                        //-1108 以外的错误回调出错
                        callbackResult(getCertificateResult)
                    }
                    mIsInitializing.set(false)
                }
            } else {
                ZkLogUtils.writeIotServiceLog("ZkIotServiceManager checkDeviceState not success ret=${ret}")
                //出错回调
                callbackResult(ret)
                mIsInitializing.set(false)
            }
        } else {
            ZkLogUtils.writeIotServiceLog("ZkIotServiceManager getDeviceState not success ret=${deviceStateResult.ret}")
            //出错回调
            callbackResult(deviceStateResult.ret)
            mIsInitializing.set(false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        ZkLogUtils.writeIotServiceLog("ZkIotServiceManager init exception=${e.message}")
        LogUtils.e("EDK-IOT-MQTT", "init", e.message)
        mIsInitializing.set(false)
        // Any other exception anywhere in the flow is reported as -1101.
        callbackResult(-1101)
    } finally {
        // Runs after every path, including a rethrown cancellation and the return of any nested
        // init call, so the flag always ends up false.
        ZkLogUtils.writeIotServiceLog("ZkIotServiceManager init finally")
        LogUtils.e("EDK-IOT-MQTT", "init finally")
        //修改为false
        mIsInitializing.set(false)
    }
}
