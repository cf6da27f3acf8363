/*
 * Handles the reply to the certificate request and resumes the waiting coroutine with a numeric
 * result code. The success callback and the error callback both clear the manager's
 * isGetCertificate flag first. A reply is accepted only when its parsed code equals "DCMI0001".
 * Its fields are then copied onto the manager and saved to shared preferences, and the certificate
 * and private key are written to local files before 0 is delivered. Every other path resumes with
 * a negative code.
 */
package com.quanetia.edk.dms.service.core

import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.quanetia.edk.dms.service.bean.ZkCertificateBean
import com.quanetia.edk.dms.service.utils.ZkCertificateUtil
import com.quanetia.edk.dms.service.utils.ZkGsonUtils
import com.quanetia.edk.dms.service.utils.ZkLogUtils
import com.quanetia.edk.dms.service.utils.ZkOkHttpUtils
import com.quanetia.edk.dms.service.utils.ZkSPUtils
import kotlin.coroutines.Continuation

/**
 * 文件描述：获取证书回调<br>
 */
class ZkCertificateCallback(
  private val continuation: Continuation<Any>,
  private val manager: ZkIotServiceManager,
  private val url: String
) : StringCallback() {
  override fun onSuccess(response: Response<String>) {
    ZkLogUtils.writeIotServiceLog(
      "ZkIotServiceManager getCertificate onSuccess")
    manager.isGetCertificate.set(false)
    try {
      getCertificateSuccess(url, response)
    } catch (e: Exception) {
      LogUtils.e("EDK-IOT-MQTT", "getCertificate Exception", e.message)
      ZkLogUtils.writeIotServiceLog("ZkIotServiceManager getCertificate Exception=${e.message}")
      // Any exception from parsing, saving or writing files is logged and turned into result
      // -1109.
      manager.safeResume(continuation, -1109)
    }
  }

  private fun getCertificateSuccess(url: String, response: Response<String>) {
    val bean = ZkGsonUtils.gsonToBean(response.body(), ZkCertificateBean::class.java)
    // A null bean and any code other than "DCMI0001" both go to the failure branch below.
    if (bean != null && bean.code == "DCMI0001") {
      manager.clientEndpoint = bean.data.iotEndpoint
      manager.certificateFile = bean.data.certificatePem
      manager.privateKeyFile = bean.data.privateKey
      manager.siteId = bean.data.siteId
      manager.credEndpoint = bean.data.credEndpoint
      manager.roleAlias = bean.data.roleAlias
      manager.s3BucketPath = bean.data.s3BucketPath
      manager.mRegion = bean.data.region
      LogUtils.i("EDK-IOT-MQTT",
        "Device site id:${manager.siteId}, clientEndpoint:${manager.clientEndpoint}")
      // The stored site id is read before it is overwritten below, so a differing site id sets
      // SP_NEED_DISCONNECT_AWS_STRING to true.
      val currentSiteId =
        ZkSPUtils.getParam(manager.mContext, "SP_SITE_ID_STRING", "") as String
      //判断站点是否发生改变
      if (currentSiteId != manager.siteId) {
        ZkLogUtils.writeIotServiceLog("Site id is change")
        ZkSPUtils.setParam(manager.mContext,
          "SP_NEED_DISCONNECT_AWS_STRING",
          true)
      }
      ZkSPUtils.setParam(manager.mContext,
        "SP_SITE_ID_STRING",
        manager.siteId)
      ZkSPUtils.setParam(manager.mContext,
        "SP_SITE_CLIENT_ENDPOINT",
        manager.clientEndpoint)
      ZkSPUtils.setParam(manager.mContext,
        "SP_SITE_ID_STRING",
        manager.siteId)
      ZkSPUtils.setParam(manager.mContext,
        "SP_SITE_CLIENT_ENDPOINT",
        manager.clientEndpoint)
      ZkSPUtils.setParam(manager.mContext,
        "SP_CRED_ENDPOINT",
        manager.credEndpoint)
      ZkSPUtils.setParam(manager.mContext, "SP_ROLE_ALIAS", manager.roleAlias)
      ZkSPUtils.setParam(manager.mContext, "SP_S3_PATH", manager.s3BucketPath)
      ZkSPUtils.setParam(manager.mContext, "SP_REGION", manager.mRegion)
      // The certificate is written before the private key is checked, so a -1111 result still
      // leaves the new certificate on disk. A -1110 result means neither file was written.
      if (!TextUtils.isEmpty(manager.certificateFile)) {
        //写入证书文件到本地
        FileIOUtils.writeFileFromString(ZkCertificateUtil.certificateFile,
          manager.certificateFile,
          false)
        if (!TextUtils.isEmpty(manager.privateKeyFile)) {
          //写入私钥文件到本地
          FileIOUtils.writeFileFromString(ZkCertificateUtil.privateKeyFile,
            manager.privateKeyFile,
            false)
          // The AWS HTTP client is set up only once both files are written, and 0 is delivered
          // last.
          ZkOkHttpUtils.getInstance().setAWSOkHttpClient()
          manager.safeResume(continuation, 0)
        } else {
          manager.safeResume(continuation,
            -1111)
        }
      } else {
        manager.safeResume(continuation,
          -1110)
      }
    } else {
      ZkLogUtils.writeIotServiceLog("ZkIotServiceManager getCertificateSuccess")
      // The manager's result callback gets -1107 for every rejected reply. Only the coroutine
      // result tells "DCME0019" apart, as -1109.
      manager.callbackResult(-1107)
      if (bean?.code == "DCME0019") {
        manager.safeResume(continuation,
          -1109)
      } else {
        manager.safeResume(continuation, -1107)
      }
    }
  }

  override fun onError(response: Response<String>) {
    super.onError(response)
    ZkLogUtils.writeIotServiceLog(
      "ZkIotServiceManager getCertificate onError Response code=" + response.code())
    // Transport failures resume with -1107, the same value as a rejected reply.
    manager.isGetCertificate.set(false)
    manager.safeResume(continuation, -1107)
  }
}
