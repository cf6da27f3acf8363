/*
 * Manages one device's MQTT connection to AWS IoT. init first fetches the device state with a
 * signed HTTP request and checks the reply, downloads the certificate files and endpoint settings
 * when they are missing, then replaces any old MQTT client with a new one and polls until it
 * connects. Every failed step restarts init with the same arguments, and all but the scope check
 * report their code through iotServiceCallback first; mIsInitializing keeps a second run from
 * starting until a run ends or a connection callback clears it. Topic strings are kept per
 * function name in ZkTopicParser's map and in mTopicListenerCache, so a new client can be given
 * its listeners and onMessage can route incoming messages. The publish methods check their
 * arguments and the connection, then send JSON to topics built from companyId, siteId and the
 * device id.
 */
package com.quanetia.edk.dms.service.core

import android.content.Context
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import com.amazonaws.services.iot.client.AWSIotConnectionStatus
import com.amazonaws.services.iot.client.AWSIotException
import com.amazonaws.services.iot.client.AWSIotMessage
import com.amazonaws.services.iot.client.AWSIotQos
import com.amazonaws.services.iot.client.AWSIotTopic
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.quanetia.edk.dms.service.base.ZkIotConstants
import com.quanetia.edk.dms.service.base.ZkIotServiceCallback
import com.quanetia.edk.dms.service.base.ZkIotStateCode
import com.quanetia.edk.dms.service.base.ZkUploadFileCallback
import com.quanetia.edk.dms.service.bean.S3TempAccessCredBean
import com.quanetia.edk.dms.service.bean.ZkDeviceStateBean
import com.quanetia.edk.dms.service.bean.ZkFlowGetDeviceStateResult
import com.quanetia.edk.dms.service.bean.ZkIotServiceResultBean
import com.quanetia.edk.dms.service.bean.ZkJobNotifyBean
import com.quanetia.edk.dms.service.bean.ZkServerResponseDeviceBean
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager
import com.quanetia.edk.dms.service.topic.IZkTopicCallback
import com.quanetia.edk.dms.service.topic.ZkTopicHelper
import com.quanetia.edk.dms.service.topic.ZkTopicListener
import com.quanetia.edk.dms.service.topic.ZkTopicParser
import com.quanetia.edk.dms.service.utils.ZkCertificateUtil
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils
import com.quanetia.edk.dms.service.utils.ZkGsonUtils
import com.quanetia.edk.dms.service.utils.ZkIoTUploadFileUtils
import com.quanetia.edk.dms.service.utils.ZkLogUtils
import com.quanetia.edk.dms.service.utils.ZkMockUtils
import com.quanetia.edk.dms.service.utils.ZkOkHttpUtils
import com.quanetia.edk.dms.service.utils.ZkSPUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Acts as its own topic callback, MQTT state callback and upload callback, so incoming messages,
 * connection changes and upload results all act on the same shared state declared below.
 */
class ZkIotServiceManager : IZkTopicCallback, ZkAWSIotMqttClient.Callback, ZkUploadFileCallback {

    /**
     * Created lazily under a lock. connectMqttClient also synchronizes on this instance, so the
     * client setup of two connect attempts never overlaps.
     */
    companion object {
        @JvmStatic
        val instance: ZkIotServiceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ZkIotServiceManager()
        }
    }

    /**
     * Receives every code passed to callbackResult and every forwarded topic message; while it is
     * null those are dropped.
     */
    private var iotServiceCallback: ZkIotServiceCallback? = null

    /**
     * Maps a function name such as "JOB_NOTIFY" to its listener. connectMqttClient copies these
     * entries into a new client, and topicSubscribe uses the old entry to unsubscribe before it
     * replaces it.
     */
    private val mTopicListenerCache: MutableMap<String, AWSIotTopic> = ConcurrentHashMap()

    /**
     * Set from the device-state reply in checkDeviceState and used in most topic names; it is null
     * until the first successful check.
     */
    private var companyId: String? = null
    /**
     * Taken from the certificate reply and used with companyId to build topic names.
     */
    internal var siteId: String? = null

    /**
     * Counts the one-second status polls in connectMqttClient; it is reset to 0 when the loop
     * ends, so each connect starts counting from zero.
     */
    private var mQueryConnectStatusTimes = 0
    /**
     * Delayed check launched by connectMqttClient. Any earlier one is cancelled before a new one
     * starts, and the current one is cancelled once connect() returns or throws.
     */
    private var mCheckJob: Job? = null
    /**
     * Cancelled and cleared by disconnectMqttClient whenever it is set.
     */
    internal var mCheckDisconnectJob: Job? = null
    /**
     * Set false just before connect() is called and true once that call returns or throws; the
     * delayed check job reads it.
     */
    internal var mIsConnectResponse = false
    /**
     * Set false before the client is asked to disconnect and true in the finally block afterwards.
     */
    internal var mIsDisconnectResponse = false

    /**
     * Current MQTT client. It is null before the first connect and after disconnectMqttClient, and
     * the publish methods test it before sending.
     */
    internal var awsIotMqttClient: ZkAWSIotMqttClient? = null
    /**
     * Set true by the status poll when the client reports CONNECTED, and by onConnectionSuccess.
     * Cleared at the start of init, on close or failure callbacks, and by disconnectMqttClient.
     */
    private val isConnectMqtt = AtomicBoolean(false)
    /**
     * Guards against two certificate downloads running at once. init cancels the request tagged
     * "getCertificate" and clears this flag when it finds it set.
     */
    internal val isGetCertificate = AtomicBoolean(false)
    /**
     * Reset to 0 after a connect succeeds.
     */
    internal var initRetryCount = 0
    /**
     * Claimed by compareAndSet inside the init coroutine. Every failure path and every connection
     * callback releases it, which lets the next init go ahead.
     */
    internal var mIsInitializing: AtomicBoolean = AtomicBoolean(false)

    /**
     * Serializes the body of init, so storing the arguments and the early-return check cannot
     * interleave between two callers.
     */
    private val lock = Any()
    private var mLastInitTime: Long = 0

    /**
     * Replaces any previous callback; passing null stops result reporting.
     */
    fun setIotServiceCallback(callback: ZkIotServiceCallback?) {
        iotServiceCallback = callback
    }

    /**
     * Returns the last recorded connection state and does not query the client.
     */
    fun isConnect(): Boolean {
        return isConnectMqtt.get()
    }

    /**
     * Starts or restarts the connection sequence. The arguments are stored before the in-progress
     * check, so a restart from onMessage always uses the newest values. requestDeviceUrl and
     * requestCertUrl are format strings that are filled with the device id, random value,
     * timestamp and signature.
     */
    fun init(
        context: Context,
        deviceId: String,
        secretKey: String,
        requestDeviceUrl: String,
        requestCertUrl: String
    ) {
        synchronized(lock) {
            LogUtils.i("EDK-IOT-MQTT", "ZkIotServiceManager start init")
            ZkLogUtils.writeIotServiceLog("ZkIotServiceManager start init")
            mContext = context
            mDeviceId = deviceId
            mSecretKey = secretKey
            mRequestDeviceUrl = requestDeviceUrl
            mRequestCertUrl = requestCertUrl

            // A run already holds mIsInitializing, so this call only refreshes the stored
            // arguments.
            if (mIsInitializing.get()) {
                ZkLogUtils.writeIotServiceLog("ZkIotServiceManager init IsInitializing=${mIsInitializing.get()}")
                return
            }

            // The client counts as disconnected from here on, until a new status poll or callback
            // says otherwise.
            isConnectMqtt.set(false)
            // Drops any certificate download still in flight so that this run can start its own.
            // Without clearing the flag, getCertificate would answer
            // ERR_REQUEST_DEVICE_CERTIFICATE_DOING.
            if (isGetCertificate.get()) {
                OkGo.getInstance().cancelTag("getCertificate")
                isGetCertificate.set(false)
            }

            try {
                ZkLogUtils.writeIotServiceLog("ZkIotServiceManager init GlobalScope.isActive=${GlobalScope.isActive}")
                if (GlobalScope.isActive) {
                    GlobalScope.cancel()
                }
            } catch (ex: Exception) {
            }
            // The whole sequence runs in a coroutine, so init returns at once and the caller
            // learns the outcome only through iotServiceCallback.
            GlobalScope.launch {
                run {
                    // A launched coroutine that loses this race exits without doing anything.
                    if (!mIsInitializing.compareAndSet(false, true)) {
                        return@run
                    }

                    ZkLogUtils.writeIotServiceLog("mIsInitializing set true")
                    ZkCertificateUtil.init(context)

                    // Each step suspends until its HTTP or MQTT callback resumes it. On failure
                    // the flag is released before init is called again, because otherwise init's
                    // own guard would return at once.
                    val deviceStateResult = getDeviceState(deviceId, secretKey, requestDeviceUrl)
                    if (deviceStateResult.ret < 0) {
                        callbackResult(deviceStateResult.ret)
                        ZkLogUtils.writeIotServiceLog("getDeviceState error, deviceState:${deviceStateResult.ret}")
                        mIsInitializing.set(false)
                        // Restarts with the same arguments straight away; this code applies no
                        // delay between attempts.
                        init(context, deviceId, secretKey, requestDeviceUrl, requestCertUrl)
                        return@run
                    }
                    ZkLogUtils.writeIotServiceLog("ZkIotServiceManager checkDeviceState fun before")

                    // Parses the body returned by getDeviceState and records companyId, which the
                    // topic names below depend on.
                    val checkState = checkDeviceState(deviceStateResult.response)
                    if (checkState < 0) {
                        callbackResult(checkState)
                        ZkLogUtils.writeIotServiceLog("checkDeviceState error, checkState:$checkState")
                        mIsInitializing.set(false)
                        init(context, deviceId, secretKey, requestDeviceUrl, requestCertUrl)
                        return@run
                    }

                    // A download is made when either certificate file is missing or when no
                    // endpoint is known. For example, after a process restart both files may
                    // exist, but the in-memory clientEndpoint is null again.
                    if (checkNeedGetCertificate() || clientEndpoint.isNullOrEmpty()) {
                        ZkLogUtils.writeIotServiceLog("ZkIotServiceManager getCertificate fun before")
                        // The certificate URL takes the same four values as the device state
                        // request: deviceId, random, stamp and signature.
                        val retCode = getCertificate(
                            String.format(
                                requestCertUrl, deviceId, deviceStateResult.random,
                                deviceStateResult.stamp, deviceStateResult.signature
                            )
                        )
                        ZkLogUtils.writeIotServiceLog("ZkIotServiceManager getCertificate fun after retCode=$retCode")
                        if (retCode < 0) {
                            ZkLogUtils.writeIotServiceLog("getCertificate error, retCode:$retCode")
                            callbackResult(retCode)
                            mIsInitializing.set(false)
                            init(context, deviceId, secretKey, requestDeviceUrl, requestCertUrl)
                            return@run
                        }
                    }

                    if (!GlobalScope.isActive) {
                        ZkLogUtils.writeIotServiceLog("ZkIotServiceManager GlobalScope is stop")
                        mIsInitializing.set(false)
                        init(context, deviceId, secretKey, requestDeviceUrl, requestCertUrl)
                        return@run
                    }

                    // The previous client is closed and dropped before the topic cache is rebuilt
                    // and a new client is created.
                    disconnectMqttClient()
                    // Fills the parser map and the listener cache for this device, so that
                    // connectMqttClient can attach the listeners to the new client.
                    insertReflectToCache(deviceId)

                    ZkLogUtils.writeIotServiceLog("ZkIotServiceManager connectMqttClient before")
                    val connectState = connectMqttClient(deviceId)
                    if (connectState < 0) {
                        callbackResult(connectState)
                        ZkLogUtils.writeIotServiceLog("connectMqttClient error, connectState:$connectState")
                        mIsInitializing.set(false)
                        init(context, deviceId, secretKey, requestDeviceUrl, requestCertUrl)
                    } else {
                        initRetryCount = 0
                        ZkLogUtils.writeIotServiceLog("connectMqttClient success")
                    }
                }
            }
            return
        }
    }

    /**
     * Deletes both certificate files, so checkNeedGetCertificate returns true and the next init
     * downloads new ones. onMessage calls this when a shadow delete is accepted.
     */
    fun deleteMqttCertificate() {
        ZkOkHttpUtils.getInstance().setAWSOkHttpClient()
        ZkFileUtils.delete(ZkCertificateUtil.certificateFile)
        ZkFileUtils.delete(ZkCertificateUtil.privateKeyFile)
    }

    // A certificate is needed when either the certificate or the private key file is missing
    private fun checkNeedGetCertificate(): Boolean {
        // A null path also counts as missing. For example, an existing certificate file with a
        // null private-key path falls through to the final return true.
        val certificatePath = ZkCertificateUtil.certificateFile
        if (certificatePath != null) {
            if (!File(certificatePath).exists()) return true
            val privateKeyPath = ZkCertificateUtil.privateKeyFile
            if (privateKeyPath != null) return !File(privateKeyPath).exists()
        }
        return true
    }

    /**
     * Builds a signed request for the device-state URL and suspends until OkGo reports back. A 503
     * maps to ZEND_SERVER_OFF_LINE, any other non-200 status to ZEND_SERVER_400_BAD_REQUEST, and a
     * transport error to ZEND_SERVER_ERROR. The random value, stamp and signature are kept on the
     * result so the certificate URL can reuse them.
     */
    internal suspend fun getDeviceState(
        deviceId: String,
        secretKey: String,
        httpUrl: String
    ): ZkFlowGetDeviceStateResult = suspendCoroutine { continuation ->
        val deviceStateResult = ZkFlowGetDeviceStateResult()
        // A signed 32-bit value, so it can start with a minus sign, for example "-42".
        val random = Random().nextInt().toString()
        // Seconds since the epoch: 1234567 ms becomes "1234".
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // The request is signed with the SHA-1 of the sorted parameters
        val params = mutableListOf(deviceId, secretKey, random, timestamp)
        // Sorts by string order. With deviceId "D1", secretKey "k", random "-42" and timestamp
        // "1000", the order is "-42", "1000", "D1", "k", because of the character codes '-' < '1'
        // < 'D' < 'k'. The joined string "-421000D1k" is what gets hashed.
        params.sort()

        val sb = StringBuilder()
        for (param in params) sb.append(param)

        // The hex digest is lowercased. The secret key enters only the hash and is not one of the
        // values placed in the URL.
        val sha1 = EncryptUtils.encryptSHA1ToString(sb.toString()).lowercase(Locale.getDefault())
        val requestString: String = java.lang.String.format(httpUrl, deviceId, random, timestamp, sha1)
        deviceStateResult.random = random
        deviceStateResult.stamp = timestamp
        deviceStateResult.signature = sha1

        LogUtils.d("EDK-IOT-HTTP", "getDeviceState: requestUrl:$requestString")
        ZkLogUtils.writeIotServiceLog("getDeviceState: requestUrl:$requestString")

        OkGo.get<String>(requestString)
            .execute(
                object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val body = response.body()
                        ZkLogUtils.writeIotServiceLog("getDeviceState: response:$body")
                        val responseCode: Int = response.code()
                        if (responseCode == 200) {
                            LogUtils.d("EDK-IOT-HTTP", "getDeviceState: response:$body")
                            deviceStateResult.ret = 0
                            deviceStateResult.response = body
                            safeResume(continuation, deviceStateResult)
                        } else if (responseCode == 503) {
                            deviceStateResult.ret = ZEND_SERVER_OFF_LINE
                            safeResume(continuation, deviceStateResult)
                        } else {
                            deviceStateResult.ret = ZEND_SERVER_400_BAD_REQUEST
                            deviceStateResult.message = body
                            safeResume(continuation, deviceStateResult)
                        }
                    }

                    override fun onError(response: Response<String>) {
                        deviceStateResult.ret = ZEND_SERVER_ERROR
                        deviceStateResult.message = response.message()
                        LogUtils.e("EDK-IOT-HTTP", "getDeviceState: onError", response.exception?.message)
                        ZkLogUtils.writeIotServiceLog(
                            "getDeviceState: onError message:" + response.exception?.message
                        )

                        // A missing preference defaults to true, so an error before any value is
                        // stored closes the MQTT connection. disconnect() then stores false, and
                        // later errors skip this step until checkDeviceState sees a company
                        // change.
                        val needDisconnect = ZkSPUtils.getParam(
                            mContext, "SP_NEED_DISCONNECT_AWS_STRING", true
                        ) as Boolean
                        if (needDisconnect) {
                            ZkLogUtils.writeIotServiceLog(
                                "ZkIotServiceManager getDeviceState IoT on Error and need disconnect AWS Server"
                            )
                            disconnect()
                        }
                        // When the disconnect branch ran, the old client is already closed by the
                        // time the init coroutine resumes and retries.
                        safeResume(continuation, deviceStateResult)
                        super.onError(response)
                    }
                }
            )
    }

    /**
     * Picks the result from the code field of the state reply. "DMSI0000" succeeds with 0 and
     * "DMSE0013" gives -1200. Any other code, a null bean or malformed JSON gives -1104. Nothing
     * here is asynchronous; the continuation is resumed before suspendCoroutine returns.
     */
    internal suspend fun checkDeviceState(response: String?): Int = suspendCoroutine { continuation ->
        try {
            val deviceStateBean: ZkDeviceStateBean? = ZkGsonUtils.gsonToBean(response, ZkDeviceStateBean::class.java)
            if (null == deviceStateBean) {
                ZkLogUtils.writeIotServiceLog("ZkIotServiceManager checkDeviceState null == deviceStateBean")
                safeResume(continuation, -1104)
            } else if (deviceStateBean.code == "DMSI0000") {
                companyId = deviceStateBean.data.companyId

                val spCompanyString: String = ZkSPUtils.getParam(
                    mContext, "SP_COMPANY_ID_STRING", ""
                ) as String

                // When the stored company id differs, for example when none has been stored yet
                // and companyId is set, this turns the disconnect-on-error flag back on after
                // disconnect() cleared it.
                if (spCompanyString != companyId) {
                    ZkLogUtils.writeIotServiceLog("Company id is change")
                    ZkSPUtils.setParam(mContext, "SP_NEED_DISCONNECT_AWS_STRING", true)
                }

                // Written every time, so the next run compares against the latest id.
                ZkSPUtils.setParam(mContext, "SP_COMPANY_ID_STRING", companyId)
                safeResume(continuation, 0)
            } else {
                ZkLogUtils.writeIotServiceLog(
                    "ZkIotServiceManager checkDeviceState deviceStateBean.code:${deviceStateBean.code}"
                )
                if (deviceStateBean.code.equals("DMSE0013")) {
                    continuation.resumeWith(Result.success(-1200))
                } else {
                    continuation.resumeWith(Result.success(-1104))
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            ZkLogUtils.writeIotServiceLog("ZkIotServiceManager checkDeviceState JsonSyntaxException:${e.message}")
            safeResume(continuation, -1104)
        }
    }

    /**
     * Paths copied from ZkCertificateUtil when a certificate download succeeds.
     */
    internal var certificateFile: String? = null
    internal var privateKeyFile: String? = null

    /**
     * These four fields, along with siteId and clientEndpoint, come from the iotServiceInfo map of
     * the certificate reply. uploadFile needs credEndpoint, roleAlias and s3BucketPath.
     */
    internal var credEndpoint: String? = null
    internal var roleAlias: String? = null
    internal var s3BucketPath: String? = null
    internal var mRegion: String? = null
    /**
     * Set by init. disconnect checks isInitialized because it can run before init has been called.
     */
    internal lateinit var mContext: Context
    /**
     * These stored values let onMessage restart init with the same arguments after a shadow
     * delete.
     */
    internal var mDeviceId = ""
    internal var mSecretKey = ""
    internal var mRequestDeviceUrl = ""
    internal var mRequestCertUrl = ""
    /**
     * MQTT endpoint for the client. While it is null, init downloads the certificate again even
     * when both files exist.
     */
    internal var clientEndpoint: String? = null

    /**
     * Downloads the certificate bundle, has ZkCertificateUtil write it to the certificate and key
     * files, then reads the endpoints and region from the same body. A call made while a download
     * is running resumes with ERR_REQUEST_DEVICE_CERTIFICATE_DOING and sends no request.
     */
    internal suspend fun getCertificate(url: String): Int = suspendCoroutine { continuation ->
        if (isGetCertificate.get()) safeResume(continuation, ZkIotStateCode.ERR_REQUEST_DEVICE_CERTIFICATE_DOING) else {
            isGetCertificate.set(true)

            // The tag lets init cancel this request with cancelTag.
            OkGo.get<String>(url).tag("getCertificate")
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        certificateFile = ZkCertificateUtil.certificateFile
                        privateKeyFile = ZkCertificateUtil.privateKeyFile

                        val result: Int = ZkCertificateUtil.storeCertificate(
                            companyId, mDeviceId, response?.body(), certificateFile, privateKeyFile
                        )

                        // A non-zero store result stops here, before any endpoint is read, and is
                        // reported as ERR_MQTT_WRITE_CERTIFICATE_FAILED.
                        if (result != 0) {
                            ZkLogUtils.writeIotServiceLog(
                                "getCertificate error, storeCertificate result:$result"
                            )
                            safeResume(continuation, ERR_MQTT_WRITE_CERTIFICATE_FAILED)
                            return
                        }

                        val iotServiceResult = ZkGsonUtils.gsonToBean(response?.body(), ZkIotServiceResultBean::class.java)

                        // A key missing from iotServiceInfo leaves its field null. A null
                        // clientEndpoint makes the next init download the certificate again.
                        clientEndpoint = iotServiceResult.iotServiceInfo[CREDENTIALS_IOT_ENDPOINT]
                        isGetCertificate.set(false)
                        credEndpoint = iotServiceResult.iotServiceInfo[CREDENTIALS_CRED_ENDPOINT]
                        roleAlias = iotServiceResult.iotServiceInfo[CREDENTIALS_ROLE_ALIAS]
                        s3BucketPath = iotServiceResult.iotServiceInfo[CREDENTIALS_S3BUCKET_PATH]
                        mRegion = iotServiceResult.iotServiceInfo[CREDENTIALS_REGION]
                        siteId = iotServiceResult.iotServiceInfo[CREDENTIALS_SITE_ID]

                        safeResume(continuation, ZK_CODE_GET_IOT_SERVICE_SUCCESS)
                    }

                    override fun onError(response: Response<String>?) {
                        ZkLogUtils.writeIotServiceLog(
                            "getCertificate: onError message:${response?.exception?.message}"
                        )
                        LogUtils.e("EDK-IOT-HTTP", "getIotService: onError", response?.exception?.message)
                        isGetCertificate.set(false)

                        val needDisconnect = ZkSPUtils.getParam(
                            mContext, "SP_NEED_DISCONNECT_AWS_STRING", true
                        ) as Boolean

                        if (needDisconnect) {
                            ZkLogUtils.writeIotServiceLog(
                                "ZkIotServiceManager getCertificate IoT on Error and need disconnect AWS Server"
                            )
                            disconnect()
                        }

                        // FileNotFoundException is a subclass of IOException, so it has to be
                        // tested first to keep its own code, ERR_MQTT_CERTIFICATE_FILE_LOSE.
                        if (response?.exception is FileNotFoundException) {
                            ZkLogUtils.writeIotServiceLog("getCertificate error:Encrypted certificate file missing")
                            safeResume(continuation, ERR_MQTT_CERTIFICATE_FILE_LOSE)
                        } else if (response?.exception is IOException) {
                            ZkLogUtils.writeIotServiceLog("getCertificate error:Disk write error, R/W exception")
                            safeResume(continuation, ERR_MQTT_WRITE_DISK_ERROR)
                        } else {
                            ZkLogUtils.writeIotServiceLog("getCertificate internet error:${response?.message()}")
                            safeResume(continuation, ERR_NETWORK_EXCEPTION)
                        }
                        super.onError(response)
                    }
                })
        }
    }

    /**
     * Asks the client to disconnect, non-blocking, with a 10000 ms timeout. Whatever happens, the
     * finally block clears awsIotMqttClient and the connected flag, so from then on
     * unsubscribeTopic and the publish methods see no client.
     */
    private fun disconnectMqttClient() {
        try {
            LogUtils.i("EDK-IOT-MQTT", "Start disconnectMqttClient isConnectMqtt:${isConnectMqtt.get()}")
            ZkLogUtils.writeIotServiceLog("awsIotMqttClient disconnect=${awsIotMqttClient}")
            mIsDisconnectResponse = false
            awsIotMqttClient?.disconnect(10000L, false)
            LogUtils.i("EDK-IOT-MQTT", "Finish disconnectMqttClient")
            ZkLogUtils.writeIotServiceLog("awsIotMqttClient Finish disconnectMqttClient")
        } catch (e: Exception) {
            LogUtils.i("EDK-IOT-MQTT", "disconnectMqttClient exception ${e.message}")
            ZkLogUtils.writeIotServiceLog("disconnectMqttClient awsIotMqttClient disconnect exception ${e.message}")
            if (mCheckDisconnectJob != null) {
                mCheckDisconnectJob?.cancel()
                mCheckDisconnectJob = null
                ZkLogUtils.writeIotServiceLog("awsIotMqttClient isDisconnectResponse = true and cancel check disconnect status job")
            }
        } finally {
            LogUtils.i("EDK-IOT-MQTT", "Finish disconnectMqttClient  finally")
            awsIotMqttClient = null
            isConnectMqtt.set(false)
            mIsDisconnectResponse = true
            if (mCheckDisconnectJob != null) {
                mCheckDisconnectJob?.cancel()
                mCheckDisconnectJob = null
                ZkLogUtils.writeIotServiceLog("awsIotMqttClient mIsDisconnectResponse = true and cancel check disconnect status job")
            }
        }

    }

    /**
     * Unsubscribes every topic string in the parser's map and does nothing when no client exists.
     * The map and mTopicListenerCache are left as they are, so a later connect attaches the same
     * listeners again.
     */
    fun unsubscribeTopic() {
        if (null != awsIotMqttClient) {
            val mTopicFunctionCache = ZkTopicParser.getInstance().topicFunctionReflect
            for ((key, value) in mTopicFunctionCache) {
                ZkLogUtils.writeIotServiceLog("unsubscribeTopic:$value")
                awsIotMqttClient!!.unsubscribe(value)
            }
            LogUtils.i("EDK-IOT-MQTT", "Finish unsubscribeTopic")
        }
    }

    /**
     * Builds a new client from the stored certificate and key, attaches the cached listeners, sets
     * the last-will message, starts the connect, then polls the status once a second for at most
     * ten polls. The first resume decides the result, and safeResume absorbs any later ones.
     */
    internal suspend fun connectMqttClient(deviceId: String): Int = suspendCoroutine { continuation ->
        synchronized(instance) {
            try {
                mIsConnectResponse = true
                LogUtils.i("EDK-IOT-MQTT", "Start connectMqttClient")
                ZkLogUtils.writeIotServiceLog("connectMqttClient function begin")

                // A null pair means no key store could be built. The call then ends with
                // ERR_CONNECT_IOT_SERVICE_FAILURE before any client exists.
                val ksPwPair = ZkCertificateUtil.getKeyStorePasswordPair(
                    ZkCertificateUtil.certificateFile, ZkCertificateUtil.privateKeyFile, null
                )
                if (null == ksPwPair) {
                    ZkLogUtils.writeIotServiceLog("ZkIotServiceManager connectMqttClient getKeyStorePasswordPair==null")
                    safeResume(continuation, ZkIotStateCode.ERR_CONNECT_IOT_SERVICE_FAILURE)
                } else {
                    ZkLogUtils.writeIotServiceLog("connectMqttClient awsIotMqttClient =${awsIotMqttClient}")
                    awsIotMqttClient = ZkAWSIotMqttClient(
                        clientEndpoint, deviceId, ksPwPair.keyStore, ksPwPair.keyPassword
                    )

                    awsIotMqttClient!!.setStateCallback(this)
                    // With clean session off, MQTT asks the broker to keep the session across
                    // reconnects.
                    awsIotMqttClient!!.setCleanSession(false)
                    awsIotMqttClient!!.keepAliveInterval = ZkIotConstants.MQTT_KEEP_ALIVE_TIME

                    // When the client's subscription map is empty, each function name in the
                    // parser map is looked up in mTopicListenerCache, and its listener is put
                    // straight into that map. Names without a cached listener are skipped.
                    if (awsIotMqttClient!!.subscriptions.isEmpty()) {
                        ZkLogUtils.writeIotServiceLog("connectMqttClient re insert function data to awsIotMqttClient.subscriptions")
                        val mTopicFunctionCache = ZkTopicParser.getInstance().topicFunctionReflect
                        if (!mTopicFunctionCache.isEmpty()) {
                            for (functionName in mTopicFunctionCache.keys) {
                                LogUtils.i("EDK-IOT-MQTT", "awsIotMqttClient functionName $functionName")
                                val topic = mTopicListenerCache[functionName]
                                if (null != topic) {
                                    LogUtils.i("EDK-IOT-MQTT", "awsIotMqttClient topic ${topic.topic}")
                                    awsIotMqttClient!!.subscriptions[topic.topic] = topic
                                }
                            }
                        }
                    }
                    ZkLogUtils.writeIotServiceLog(
                        "connectMqttClient: awsIotMqttClient!!.subscriptions final size->${awsIotMqttClient!!.subscriptions.size}"
                    )

                    // Must come before connect, because MQTT carries the will in the connect
                    // packet.
                    setLastWillAndTestamentMessage(deviceId)
                    if (mCheckJob != null) {
                        mCheckJob?.cancel()
                        mCheckJob = null
                        ZkLogUtils.writeIotServiceLog("awsIotMqttClient cancel check connect status job")
                    }
                    // Waits 15 s and then 45 s more, checking mIsConnectResponse each time. If the
                    // flag is still false after both waits, the continuation is resumed with
                    // ERR_CONNECT_IOT_SERVICE_FAILURE.
                    mCheckJob = GlobalScope.launch {
                        run {
                            delay(1000 * 15)
                            if (mIsConnectResponse) {
                                ZkLogUtils.writeIotServiceLog("connectMqttClient Connected response is received")
                                return@run
                            }

                            delay(1000 * 45)
                            if (mIsConnectResponse) {
                                ZkLogUtils.writeIotServiceLog("connectMqttClient Connected response is received")
                                return@run
                            }

                            LogUtils.i(
                                "EDK-IOT-MQTT", "connectMqttClient Connected response no received, isConnectMqtt=${isConnectMqtt.get()}"
                            )
                            ZkLogUtils.writeIotServiceLog("connectMqttClient Connected response no received, checkConnectedResponse=false")
                            ZkLogUtils.writeIotServiceLog(
                                "awsIotMqttClient isConnectResponse = false and resume Constant.ERR_MQTT_CONNECT_FAILED"
                            )
                            safeResume(continuation, ZkIotStateCode.ERR_CONNECT_IOT_SERVICE_FAILURE)
                        }
                    }

                    ZkLogUtils.writeIotServiceLog("connectMqttClient: start connect")
                    LogUtils.i("EDK-IOT-MQTT", "connectMqttClient: start connect")
                    try {
                        mIsConnectResponse = false
                        ZkLogUtils.writeIotServiceLog(
                            "awsIotMqttClient connectionStatus=${awsIotMqttClient!!.getConnectionStatus().name}"
                        )
                        // connect() is issued only from DISCONNECTED; in any other state the code
                        // goes straight to the status poll.
                        if (AWSIotConnectionStatus.DISCONNECTED.name == awsIotMqttClient!!.getConnectionStatus().name) {
                            LogUtils.i("EDK-IOT-MQTT", "awsIotMqttClient!!.connect()")
                            ZkLogUtils.writeIotServiceLog("awsIotMqttClient!!.connect()")
                            // Non-blocking, so the call returns before the connection is up, and
                            // the loop below waits for it.
                            awsIotMqttClient!!.connect(10000L, false)
                        }
                    } catch (e: Exception) {
                        if (mCheckJob != null) {
                            mCheckJob?.cancel()
                            mCheckJob = null
                            ZkLogUtils.writeIotServiceLog("awsIotMqttClient isConnectResponse = true and cancel check connect status job")
                        }
                        LogUtils.i("EDK-IOT-MQTT", "connectMqttClient: error->${e.message}")
                        ZkLogUtils.writeIotServiceLog("connectMqttClient: error->${e.message}")
                        // The caller receives this error code. The poll below still runs, but its
                        // resume is absorbed by safeResume.
                        safeResume(continuation, ZkIotStateCode.ERR_CONNECT_IOT_SERVICE_ERROR)
                    } finally {
                        mIsConnectResponse = true
                        if (mCheckJob != null) {
                            mCheckJob?.cancel()
                            mCheckJob = null
                            ZkLogUtils.writeIotServiceLog("awsIotMqttClient isConnectResponse = true and cancel check connect status job")
                        }
                    }

                    // Example: if CONNECTED appears on the third poll, the loop ends after about 3
                    // s with success. If it never appears, the tenth poll resets the counter and
                    // breaks, and the result is failure.
                    do {
                        SystemClock.sleep(1000)
                        // disconnectMqttClient does not take the instance lock, so it can clear
                        // the client while this loop runs; the loop then stops and reports
                        // failure.
                        if (null == awsIotMqttClient) {
                            ZkLogUtils.writeIotServiceLog(" query connectionStatus->null == awsIotMqttClient")
                            break
                        }
                        mQueryConnectStatusTimes++
                        Log.i(
                            "EDK-IOT-MQTT", "connectMqttClient connectMqttClient mQueryConnectStatusTimes ${mQueryConnectStatusTimes}"
                        )
                        LogUtils.i(
                            "EDK-IOT-MQTT", "connectMqttClient connectMqttClient connectionStatus ${awsIotMqttClient!!.getConnectionStatus()}"
                        )
                        ZkLogUtils.writeIotServiceLog(
                            "connectMqttClient: query connectionStatus->${awsIotMqttClient!!.getConnectionStatus()} and query times:$mQueryConnectStatusTimes"
                        )
                        isConnectMqtt.set(AWSIotConnectionStatus.CONNECTED == awsIotMqttClient!!.getConnectionStatus())

                        if (mQueryConnectStatusTimes >= 10) {
                            mQueryConnectStatusTimes = 0
                            break
                        }
                    } while (!isConnectMqtt.get())

                    mQueryConnectStatusTimes = 0
                    ZkLogUtils.writeIotServiceLog("awsIotMqttClient isConnectMqtt.get()：${isConnectMqtt.get()}")
                    if (isConnectMqtt.get()) {
                        LogUtils.i("EDK-IOT-MQTT", "Finish connectMqttClient")
                        ZkLogUtils.writeIotServiceLog("awsIotMqttClient SUCC_CONNECT_IOT_SERVICE_SUCCESS")
                        safeResume(continuation, ZkIotStateCode.SUCC_CONNECT_IOT_SERVICE_SUCCESS)
                    } else {
                        ZkLogUtils.writeIotServiceLog("awsIotMqttClient ERR_CONNECT_IOT_SERVICE_FAILURE")
                        safeResume(continuation, ZkIotStateCode.ERR_CONNECT_IOT_SERVICE_FAILURE)
                    }
                }
            } catch (e: AWSIotException) {
                e.printStackTrace()
                LogUtils.e("EDK-IOT-MQTT", "connectMqttClient Error", e.message)
                ZkLogUtils.writeIotServiceLog("awsIotMqttClient ERR_CONNECT_IOT_SERVICE_FAILURE Error:${e.message}")
                safeResume(continuation, ZkIotStateCode.ERR_CONNECT_IOT_SERVICE_FAILURE)
            }
        }
    }

    /**
     * Uses the same topic as the SHADOW_LAST_WILL_TESTAMENT entry, built from companyId and
     * siteId. If the device drops without disconnecting, the broker publishes {"connected":
     * "false"} there with QoS 1.
     */
    private fun setLastWillAndTestamentMessage(deviceId: String) {
        val topic = ZkTopicHelper.lastWillTestament(companyId, siteId, deviceId)
        LogUtils.i("EDK-IOT-MQTT", "lastWillTestament topic:$topic")
        awsIotMqttClient!!.setWillMessage(AWSIotMessage(topic, AWSIotQos.QOS1, "{\"connected\": \"false\" }"))
    }

    /**
     * Replaces the listener for one function name. The old topic is unsubscribed first so a
     * changed topic string does not stay subscribed, then the new listener is cached and
     * subscribed blocking. Does nothing without a client. An AWSIotException is only printed, and
     * when it comes from the unsubscribe, the new listener is neither cached nor subscribed.
     */
    private fun topicSubscribe(
        topic: String, qosLevel: AWSIotQos?, functionName: String, topicCallback: IZkTopicCallback?
    ) {
        try {
            if (null == awsIotMqttClient) return

            val oldTopic = mTopicListenerCache[functionName]
            if (null != oldTopic) awsIotMqttClient!!.unsubscribe(oldTopic.topic)

            val newTopic = ZkTopicListener(topic, qosLevel, topicCallback)
            mTopicListenerCache[functionName] = newTopic
            awsIotMqttClient!!.subscribe(newTopic, true)
        } catch (e: AWSIotException) {
            e.printStackTrace()
        }
    }

    /**
     * Caches a listener without contacting the broker, so connectMqttClient can attach it to a
     * client created later.
     */
    private fun saveCacheTopic(
        topic: String, qosLevel: AWSIotQos?, functionName: String, topicCallback: IZkTopicCallback?
    ) {
        val newTopic = ZkTopicListener(topic, qosLevel, topicCallback)
        mTopicListenerCache[functionName] = newTopic
    }

    /**
     * Rebuilds the function-name-to-topic map from scratch and caches one QoS 1 listener per name,
     * each with this manager as callback. companyId and siteId must already be set; init ensures
     * this by running checkDeviceState, and getCertificate when needed, before this call.
     */
    internal fun insertReflectToCache(deviceId: String) {
        ZkTopicParser.getInstance().clearReflect()

        val CMD_FROM_SERVER: String = ZkTopicHelper.cmdFromServer(companyId, siteId, deviceId)
        ZkTopicParser.getInstance().insertReflect("CMD_FROM_SERVER", CMD_FROM_SERVER)
        saveCacheTopic(CMD_FROM_SERVER, AWSIotQos.QOS1, "CMD_FROM_SERVER", this)

        val DT_SERVER_REPLY: String = ZkTopicHelper.dtServerReply(companyId, siteId, deviceId)
        ZkTopicParser.getInstance().insertReflect("DT_SERVER_REPLY", DT_SERVER_REPLY)
        saveCacheTopic(DT_SERVER_REPLY, AWSIotQos.QOS1, "DT_SERVER_REPLY", this)

        val CMD_DEVICE_REPLY: String = ZkTopicHelper.cmdDeviceReply(companyId, siteId, deviceId)
        ZkTopicParser.getInstance().insertReflect("CMD_DEVICE_REPLY", CMD_DEVICE_REPLY)
        saveCacheTopic(CMD_DEVICE_REPLY, AWSIotQos.QOS1, "CMD_DEVICE_REPLY", this)

        val DT_DEVICE_REPORTING: String = ZkTopicHelper.dtCommonTopic(companyId, siteId, deviceId)
        ZkTopicParser.getInstance().insertReflect("DT_DEVICE_REPORTING", DT_DEVICE_REPORTING)
        saveCacheTopic(DT_DEVICE_REPORTING, AWSIotQos.QOS1, "DT_DEVICE_REPORTING", this)

        val SHADOW_GET_ACCEPTED: String = ZkTopicHelper.shadowGetAccepted(deviceId)
        ZkTopicParser.getInstance().insertReflect("SHADOW_GET_ACCEPTED", SHADOW_GET_ACCEPTED)
        saveCacheTopic(SHADOW_GET_ACCEPTED, AWSIotQos.QOS1, "SHADOW_GET_ACCEPTED", this)

        val SHADOW_UPDATE_ACCEPTED: String = ZkTopicHelper.shadowUpdateAccepted(deviceId)
        ZkTopicParser.getInstance().insertReflect("SHADOW_UPDATE_ACCEPTED", SHADOW_UPDATE_ACCEPTED)
        saveCacheTopic(SHADOW_UPDATE_ACCEPTED, AWSIotQos.QOS1, "SHADOW_UPDATE_ACCEPTED", this)

        val SHADOW_GET_REJECTED: String = ZkTopicHelper.shadowGetRejected(deviceId)
        ZkTopicParser.getInstance().insertReflect("SHADOW_GET_REJECTED", SHADOW_GET_REJECTED)
        saveCacheTopic(SHADOW_GET_REJECTED, AWSIotQos.QOS1, "SHADOW_GET_REJECTED", this)

        val SHADOW_UPDATE_DELTA: String = ZkTopicHelper.shadowUpdateDelta(deviceId)
        ZkTopicParser.getInstance().insertReflect("SHADOW_UPDATE_DELTA", SHADOW_UPDATE_DELTA)
        saveCacheTopic(SHADOW_UPDATE_DELTA, AWSIotQos.QOS1, "SHADOW_UPDATE_DELTA", this)

        val SHADOW_UPDATE_REJECTED: String = ZkTopicHelper.shadowUpdateReject(deviceId)
        ZkTopicParser.getInstance().insertReflect("SHADOW_UPDATE_REJECTED", SHADOW_UPDATE_REJECTED)
        saveCacheTopic(SHADOW_UPDATE_REJECTED, AWSIotQos.QOS1, "SHADOW_UPDATE_REJECTED", this)

        val SHADOW_LAST_WILL_TESTAMENT: String = ZkTopicHelper.lastWillTestament(companyId, siteId, deviceId)
        ZkTopicParser.getInstance().insertReflect("SHADOW_LAST_WILL_TESTAMENT", SHADOW_LAST_WILL_TESTAMENT)
        saveCacheTopic(SHADOW_LAST_WILL_TESTAMENT, AWSIotQos.QOS1, "SHADOW_LAST_WILL_TESTAMENT", this)

        val SHADOW_DELETE_ACCEPTED: String = ZkTopicHelper.shadowDeleteAccepted(deviceId)
        ZkTopicParser.getInstance().insertReflect("SHADOW_DELETE_ACCEPTED", SHADOW_DELETE_ACCEPTED)
        saveCacheTopic(SHADOW_DELETE_ACCEPTED, AWSIotQos.QOS1, "SHADOW_DELETE_ACCEPTED", this)

        val JOB_NOTIFY: String = ZkTopicHelper.jobsNotify(deviceId)
        ZkTopicParser.getInstance().insertReflect("JOB_NOTIFY", JOB_NOTIFY)
        saveCacheTopic(JOB_NOTIFY, AWSIotQos.QOS1, "JOB_NOTIFY", this)

        // The "+" MQTT wildcard matches any job id at that level. Real message topics therefore
        // never equal this string, and onMessage sends those messages to the service callback.
        val JOB_GET_ACCEPTED: String = ZkTopicHelper.jobGetAccepted(deviceId, "+")
        ZkTopicParser.getInstance().insertReflect("JOB_GET_ACCEPTED", JOB_GET_ACCEPTED)
        saveCacheTopic(JOB_GET_ACCEPTED, AWSIotQos.QOS1, "JOB_GET_ACCEPTED", this)

        val JOB_UPDATE_REPLY: String = ZkTopicHelper.jobUpdateReply(deviceId)
        ZkTopicParser.getInstance().insertReflect("JOB_UPDATE_REPLY", JOB_UPDATE_REPLY)
        saveCacheTopic(JOB_UPDATE_REPLY, AWSIotQos.QOS1, "JOB_UPDATE_REPLY", this)
    }

    /**
     * Subscribes the same topic list as insertReflectToCache, but directly on the broker,
     * replacing the older listener for each name. With isResubscribe false or no client, it
     * returns before changing anything. It records deviceId as the current device before building
     * the topics.
     */
    internal fun subscribeTopic(isResubscribe: Boolean, deviceId: String) {
        try {
            ZkLogUtils.writeIotServiceLog("Start subscribeTopic isResubscribe $isResubscribe")
            if (!isResubscribe) return

            if (null == awsIotMqttClient) {
                LogUtils.e("EDK-IOT-MQTT", "Start subscribeTopic error, awsIotMqttClient is null")
                return
            }

            LogUtils.i("EDK-IOT-MQTT", "Start subscribeTopic")

            val topicQos: AWSIotQos? = AWSIotQos.QOS1

            ZkTopicParser.getInstance().clearReflect()
            updateDeviceId(deviceId)

            val cmdFromServer: String = ZkTopicHelper.cmdFromServer(companyId, siteId, deviceId)
            ZkTopicParser.getInstance().insertReflect("CMD_FROM_SERVER", cmdFromServer)
            topicSubscribe(cmdFromServer, topicQos, "CMD_FROM_SERVER", this)

            val DT_SERVER_REPLY: String = ZkTopicHelper.dtServerReply(companyId, siteId, deviceId)
            ZkTopicParser.getInstance().insertReflect("DT_SERVER_REPLY", DT_SERVER_REPLY)
            topicSubscribe(DT_SERVER_REPLY, topicQos, "DT_SERVER_REPLY", this)

            val CMD_DEVICE_REPLY: String = ZkTopicHelper.cmdDeviceReply(companyId, siteId, deviceId)
            ZkTopicParser.getInstance().insertReflect("CMD_DEVICE_REPLY", CMD_DEVICE_REPLY)
            topicSubscribe(CMD_DEVICE_REPLY, topicQos, "CMD_DEVICE_REPLY", this)

            val DT_DEVICE_REPORTING: String = ZkTopicHelper.dtCommonTopic(companyId, siteId, deviceId)
            ZkTopicParser.getInstance().insertReflect("DT_DEVICE_REPORTING", DT_DEVICE_REPORTING)
            topicSubscribe(DT_DEVICE_REPORTING, topicQos, "DT_DEVICE_REPORTING", this)

            val SHADOW_GET_ACCEPTED: String = ZkTopicHelper.shadowGetAccepted(deviceId)
            ZkTopicParser.getInstance().insertReflect("SHADOW_GET_ACCEPTED", SHADOW_GET_ACCEPTED)
            topicSubscribe(SHADOW_GET_ACCEPTED, topicQos, "SHADOW_GET_ACCEPTED", this)

            val SHADOW_UPDATE_ACCEPTED: String = ZkTopicHelper.shadowUpdateAccepted(deviceId)
            ZkTopicParser.getInstance().insertReflect("SHADOW_UPDATE_ACCEPTED", SHADOW_UPDATE_ACCEPTED)
            topicSubscribe(SHADOW_UPDATE_ACCEPTED, topicQos, "SHADOW_UPDATE_ACCEPTED", this)

            val SHADOW_GET_REJECTED: String = ZkTopicHelper.shadowGetRejected(deviceId)
            ZkTopicParser.getInstance().insertReflect("SHADOW_GET_REJECTED", SHADOW_GET_REJECTED)
            topicSubscribe(SHADOW_GET_REJECTED, topicQos, "SHADOW_GET_REJECTED", this)

            val SHADOW_UPDATE_DELTA: String = ZkTopicHelper.shadowUpdateDelta(deviceId)
            ZkTopicParser.getInstance().insertReflect("SHADOW_UPDATE_DELTA", SHADOW_UPDATE_DELTA)
            topicSubscribe(SHADOW_UPDATE_DELTA, topicQos, "SHADOW_UPDATE_DELTA", this)

            val SHADOW_UPDATE_REJECTED: String = ZkTopicHelper.shadowUpdateReject(deviceId)
            ZkTopicParser.getInstance().insertReflect("SHADOW_UPDATE_REJECTED", SHADOW_UPDATE_REJECTED)
            topicSubscribe(SHADOW_UPDATE_REJECTED, topicQos, "SHADOW_UPDATE_REJECTED", this)

            val SHADOW_LAST_WILL_TESTAMENT: String = ZkTopicHelper.lastWillTestament(companyId, siteId, deviceId)
            ZkTopicParser.getInstance().insertReflect("SHADOW_LAST_WILL_TESTAMENT", SHADOW_LAST_WILL_TESTAMENT)
            topicSubscribe(SHADOW_LAST_WILL_TESTAMENT, topicQos, "SHADOW_LAST_WILL_TESTAMENT", this)

            val SHADOW_DELETE_ACCEPTED: String = ZkTopicHelper.shadowDeleteAccepted(deviceId)
            ZkTopicParser.getInstance().insertReflect("SHADOW_DELETE_ACCEPTED", SHADOW_DELETE_ACCEPTED)
            topicSubscribe(SHADOW_DELETE_ACCEPTED, topicQos, "SHADOW_DELETE_ACCEPTED", this)

            val JOB_NOTIFY: String = ZkTopicHelper.jobsNotify(deviceId)
            ZkTopicParser.getInstance().insertReflect("JOB_NOTIFY", JOB_NOTIFY)
            topicSubscribe(JOB_NOTIFY, topicQos, "JOB_NOTIFY", this)

            val JOB_GET_ACCEPTED: String = ZkTopicHelper.jobGetAccepted(deviceId, "+")
            ZkTopicParser.getInstance().insertReflect("JOB_GET_ACCEPTED", JOB_GET_ACCEPTED)
            topicSubscribe(JOB_GET_ACCEPTED, topicQos, "JOB_GET_ACCEPTED", this)

            val JOB_UPDATE_REPLY: String = ZkTopicHelper.jobUpdateReply(deviceId)
            ZkTopicParser.getInstance().insertReflect("JOB_UPDATE_REPLY", JOB_UPDATE_REPLY)
            topicSubscribe(JOB_UPDATE_REPLY, topicQos, "JOB_UPDATE_REPLY", this)

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.i("EDK-IOT-MQTT", "Start subscribeTopic Exception ${e.message}")
        }
    }

    /**
     * Subscribes an extra topic chosen by the caller. It is not put in the cache, so
     * connectMqttClient does not attach it to a new client. A QoS of 1 maps to QOS1, and every
     * other value, 2 included, maps to QOS0. Returns -1001 for a null or empty topic and -1005 on
     * AWSIotException.
     */
    fun subscribeTopic(topic: String?, awsIotQos: Int, blocking: Boolean): Int {
        var code = 0
        try {
            if (topic.isNullOrEmpty()) return -1001

            val newTopic = when (awsIotQos) {
                1 -> ZkTopicListener(topic, AWSIotQos.QOS1, this)
                else -> ZkTopicListener(topic, AWSIotQos.QOS0, this)
            }
            awsIotMqttClient!!.subscribe(newTopic, blocking)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }
        return code
    }

    /**
     * Publishes to the shadow get topic. Codes shared by most publish methods: -1001 for an empty
     * id or a payload that is not a JSON object, -1100 when there is no client or it is not
     * connected, -1005 when the client throws AWSIotException, and 0 otherwise.
     */
    fun publishGetDeviceInfo(deviceId: String?, payload: String): Int {
        var code = 0
        try {
            if (deviceId.isNullOrEmpty()) return -1001
            if (payload.isEmpty() || validateNotJson(payload)) return -1001

            if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

            val topic = ZkTopicHelper.shadowGet(deviceId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }
        return code
    }

    /**
     * Same checks and codes as publishGetDeviceInfo, sent to the shadow update topic.
     */
    fun publishUpdateDeviceInfo(deviceId: String?, payload: String): Int {
        var code = 0
        try {
            if (deviceId.isNullOrEmpty()) return -1001
            if (payload.isEmpty() || validateNotJson(payload)) return -1001

            if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

            val topic = ZkTopicHelper.shadowUpdate(deviceId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }
        return code
    }

    /**
     * Same checks and codes; sends to the common data topic built from companyId, siteId and
     * deviceId.
     */
    fun publishUploadEventTopic(deviceId: String?, payload: String): Int {
        var code = 0
        if (deviceId.isNullOrEmpty()) return -1001
        if (payload.isEmpty() || validateNotJson(payload)) return -1001

        if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

        try {
            val topic = ZkTopicHelper.dtCommonTopic(companyId, siteId, deviceId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }
        return code
    }

    /**
     * Same checks and the same common data topic as publishUploadEventTopic.
     */
    fun publishUploadPlayScheduleStatusTopic(deviceId: String?, payload: String): Int {
        var code = 0
        if (deviceId.isNullOrEmpty()) return -1001
        if (payload.isEmpty() || validateNotJson(payload)) return -1001

        if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

        try {
            val topic = ZkTopicHelper.dtCommonTopic(companyId, siteId, deviceId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }

        return code
    }

    /**
     * Same checks, also sent to the common data topic.
     */
    fun publishUploadToDMS(deviceId: String?, payload: String): Int {
        var code = 0
        if (deviceId.isNullOrEmpty()) return -1001
        if (payload.isEmpty() || validateNotJson(payload)) return -1001

        if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

        try {
            val dtCommonTopic = ZkTopicHelper.dtCommonTopic(companyId, siteId, deviceId)
            awsIotMqttClient!!.publishWithLog(dtCommonTopic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }

        return code
    }

    /**
     * functionId must be non-empty, but the topic is the common data topic whatever its value.
     * Rejections and errors are also written to the service log.
     */
    fun publishTopic(deviceId: String?, functionId: String?, payload: String): Int {
        var code = 0
        if (functionId.isNullOrEmpty() || deviceId.isNullOrEmpty() || payload.isEmpty() || validateNotJson(payload)) {
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "publishTopic  payload.isEmpty()")
            LogUtils.v("EDK-IOT-HTTP", "publishTopic -1001")
            return -1001
        }

        if (null == awsIotMqttClient || !isConnectMqtt.get()) {
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "ERR_MQTT_NOT_CONNECT")
            return -1100
        }

        try {
            val topic: String = ZkTopicHelper.dtCommonTopic(companyId, siteId, deviceId)

            Log.d("uploadFile", "topic$topic")
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadFile topic$topic")
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            ZkLogUtils.writeIotServiceLog("uploadFile AWSIotException:${e.errorCode}---:${e.message}")
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadFile AWSIotException:${e.errorCode}---:${e.message}")
            code = -1005
        }
        return code
    }

    /**
     * Publishes with no argument checks. Without a client the call does nothing and still returns
     * 0; any exception gives -1000.
     */
    fun publishTopic(topic: String, payload: String): Int {
        var code = 0
        try {
            LogUtils.d("EDK-IOT-MQTT", "publishTopic", topic, payload)
            awsIotMqttClient?.publishWithLog(topic, payload)
        } catch (e: Exception) {
            LogUtils.d("EDK-IOT-MQTT", "publishTopic", "Error ${e.message}")
            code = -1000
        }
        return code
    }

    /**
     * Same checks as publishTopic, sent to the command device-reply topic.
     */
    fun publishReplyTopic(deviceId: String?, functionId: String?, payload: String): Int {
        var code = 0
        if (functionId.isNullOrEmpty() || deviceId.isNullOrEmpty() || payload.isEmpty() || validateNotJson(payload)) {
            return -1001
        }

        if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

        try {
            val topic: String = ZkTopicHelper.cmdDeviceReply(companyId, siteId, deviceId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }
        return code
    }

    /**
     * Sends to the job get topic for jobId. The payload is checked only for emptiness and is not
     * parsed as JSON.
     */
    fun publishGetJobInfo(deviceId: String?, jobId: String, payload: String): Int {
        var code = 0
        try {
            if (deviceId.isNullOrEmpty() || jobId.isEmpty() || payload.isEmpty()) return -1001
            if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

            val topic = ZkTopicHelper.jobGet(deviceId, jobId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }
        return code
    }

    /**
     * Sends to the OTA data topic, with the same checks and codes.
     */
    fun publishOTAStatus(deviceId: String?, payload: String): Int {
        var code = 0
        if (deviceId.isNullOrEmpty() || payload.isEmpty() || validateNotJson(payload)) return -1001

        if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

        try {
            val dtOtaTopic = ZkTopicHelper.dtOTATopic(companyId, siteId, deviceId)
            awsIotMqttClient!!.publishWithLog(dtOtaTopic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }

        return code
    }

    /**
     * jobId may be null or empty; it goes to ZkTopicHelper.jobUpdate unchecked.
     */
    fun publishJobUpdate(deviceId: String?, jobId: String?, payload: String): Int {
        var code = 0
        if (deviceId.isNullOrEmpty() || payload.isEmpty() || validateNotJson(payload)) {
            return -1001
        }

        if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

        try {
            val topic = ZkTopicHelper.jobUpdate(deviceId, jobId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }

        return code
    }

    /**
     * Returns true for anything that is not a JSON object. "{}" gives false, while "[1]" and "42"
     * give true, and text the parser rejects, such as "{", also gives true through the catch.
     */
    private fun validateNotJson(jsonStr: String): Boolean {
        val je: JsonElement?
        try {
            je = JsonParser.parseString(jsonStr)
        } catch (e: Exception) {
            return true
        }
        return !(je != null && je.isJsonObject)
    }

    /**
     * Routes by exact topic equality against the parser map. Server replies update the command
     * queue and are not forwarded. A shadow delete wipes the certificate, restarts init and is
     * forwarded. A job notification with queued jobs triggers a job-info request and is not
     * forwarded. Every other topic goes to iotServiceCallback.
     */
    override fun onMessage(message: AWSIotMessage) {
        LogUtils.d("EDK-IOT-MQTT", message.topic, message.stringPayload)
        ZkLogUtils.writeIotServiceLog("topic:${message.topic}  payLoad:${message.stringPayload}")

        val topicResponse = ZkTopicParser.getInstance().queryReflect("DT_SERVER_REPLY")
        val deviceInfoAccepted = ZkTopicParser.getInstance().queryReflect("SHADOW_DELETE_ACCEPTED")
        val appNotifyTopic = ZkTopicParser.getInstance().queryReflect("JOB_NOTIFY")
        ZkTopicParser.getInstance().queryReflect("JOB_GET_ACCEPTED")

        when (message.topic) {
            topicResponse -> {
                LogUtils.d("EDK-IOT-MQTT", message.topic, message.stringPayload)
                updateDatabaseCommandExecuteFlag(message.stringPayload)
            }
            deviceInfoAccepted -> {
                ZkLogUtils.writeIotServiceLog("SHADOW_DELETE_ACCEPTED:deleteDevice")
                deleteMqttCertificate()
                mIsInitializing.set(false)
                // The flag is cleared first so that a run still holding it cannot block this init.
                // The arguments stored by the last init are reused.
                init(mContext, mDeviceId, mSecretKey, mRequestDeviceUrl, mRequestCertUrl)
                iotServiceCallback?.onSubscribeMessage(message.topic, message.stringPayload)
            }
            appNotifyTopic -> {
                LogUtils.d("EDK-IOT-MQTT", message.topic, message.stringPayload)
                val response = message.stringPayload
                val notifyBean = ZkGsonUtils.gsonToBean(response, ZkJobNotifyBean::class.java)

                if (notifyBean.jobs.qUEUED.isEmpty()) return

                // After one second on the main dispatcher, the last queued job's id is requested
                // with an empty JSON object as payload.
                MainScope().launch {
                    delay(1000)
                    val jobId = notifyBean.jobs.qUEUED.last().jobId
                    LogUtils.d("EDK-IOT-MQTT", "publishGetJobInfo ret=" + publishGetJobInfo(mDeviceId, jobId, "{}"))
                }
            }
            else -> iotServiceCallback?.onSubscribeMessage(message.topic, message.stringPayload)
        }
    }

    /**
     * Sets flag 200 on the queued command whose id matches the reply's dataId. Without a DAO
     * nothing changes, and any exception is caught and logged.
     */
    private fun updateDatabaseCommandExecuteFlag(message: String) {
        try {
            val bean = ZkGsonUtils.gsonToBean(message, ZkServerResponseDeviceBean::class.java)
            val databaseManager = ZkIoTDatabaseManager.getInstance()
            val dao = databaseManager.dataBase.cmdSendQueueDao() ?: return
            val executeFlag = 200
            dao.updateFlag(bean.dataId, executeFlag)
            LogUtils.d("EDK-IOT-MQTT", "Update flag to completed, id:${bean.dataId}")
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("EDK-IOT-MQTT", "Update flag error: ${e.message}")
        }
    }

    /**
     * Clears the disconnect-on-error preference, then closes the client only when it is CONNECTED
     * or RECONNECTING. In any other state the client object is kept and 0 is returned. -1005 comes
     * from an AWSIotException raised while reading the status.
     */
    fun disconnect(): Int {
        return try {
            ZkLogUtils.writeIotServiceLog("Disconnect is trigger")
            if (::mContext.isInitialized) {
                ZkSPUtils.setParam(
                    mContext,
                    "SP_NEED_DISCONNECT_AWS_STRING",
                    false
                )
            }
            if (null == awsIotMqttClient) return 0

            if (AWSIotConnectionStatus.CONNECTED.name != awsIotMqttClient!!.getConnectionStatus().name
                && AWSIotConnectionStatus.RECONNECTING.name != awsIotMqttClient!!.getConnectionStatus().name
            ) return 0

            disconnectMqttClient()

            0
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            -1005
        }
    }

    /**
     * Delegates to ZkIoTUploadFileUtils with the current client and topic ids; the return code
     * comes from there.
     */
    fun publishScreenshot(
        deviceId: String?, screenshotImageData: ParcelFileDescriptor?, width: Int, height: Int, length: Int
    ): Int {
        return ZkIoTUploadFileUtils.publishScreenshot(
            awsIotMqttClient, deviceId, companyId, siteId, screenshotImageData, width, height, length
        )
    }

    /**
     * Same as the method above, with a channel number passed through.
     */
    fun publishScreenshot(
        deviceId: String?, channelNum: String, screenshotImageData: ParcelFileDescriptor?, width: Int, height: Int, length: Int
    ): Int {
        return ZkIoTUploadFileUtils.publishScreenshot(
            awsIotMqttClient, deviceId, channelNum, companyId, siteId, screenshotImageData, width, height, length
        )
    }


    /**
     * Returns once the credentials request is queued: -1101 when not connected, -1116 when
     * credEndpoint, roleAlias or s3BucketPath is missing, and 0 otherwise. The credentials
     * endpoint is called with the thing-name header that the AWS IoT credentials provider uses.
     * The upload outcome arrives later through onUploadSuccess or onUploadFail.
     */
    fun uploadFile(
        deviceId: String?,
        s3FileDirectory: String,
        s3Filename: String,
        fileData: ParcelFileDescriptor?,
        length: Int,
        functionId: String
    ): Int {
        if (!isConnect()) return -1101
        val credEndpoint = credEndpoint

        if (credEndpoint.isNullOrEmpty() || roleAlias.isNullOrEmpty() || s3BucketPath.isNullOrEmpty()) {
            return -1116
        }

        val url = java.lang.String.format(
            "https://%s/role-aliases/%s/credentials", credEndpoint, roleAlias
        )
        ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadFile=$url")

        // Sets the OkHttp client on the shared OkGo instance, so later OkGo requests in the
        // process use it as well.
        OkGo.getInstance().setOkHttpClient(ZkOkHttpUtils.getInstance().getAWSOkHttpClient())
        OkGo.get<String>(url).headers("x-amzn-iot-thingname", deviceId).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                Log.d("uploadFile", "-------onSuccess-----")
                val s3TempAccessCredBean = ZkGsonUtils.gsonToBean(
                    response.body(), S3TempAccessCredBean::class.java
                )
                // The raw credentials reply is kept in preferences under SP_TEMP_ACCESS.
                ZkSPUtils.setParam(mContext, "SP_TEMP_ACCESS", response.body())
                val ret = publishFileToS3(
                    mContext,
                    s3TempAccessCredBean,
                    s3FileDirectory,
                    s3Filename,
                    deviceId,
                    fileData,
                    length,
                    this@ZkIotServiceManager,
                    functionId
                )
                ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadFile------onSuccess----ret:$ret")
            }

            override fun onError(response: Response<String>) {
                Log.d("uploadFile", "-------onError-----")
                ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadFile----------onError-----")
                // A null deviceId or exception message becomes an empty string before it is
                // reported.
                onUploadFail(deviceId ?: "", response.exception?.message ?: "", functionId)
                super.onError(response)
            }
        })

        return 0
    }

    /**
     * Hands the temporary credentials, bucket path and region to the upload utility; callback
     * receives the result for the given functionId.
     */
    fun publishFileToS3(
        context: Context,
        bean: S3TempAccessCredBean,
        s3FileDirectory: String,
        s3Filename: String,
        deviceId: String?,
        screenshotImageData: ParcelFileDescriptor?,
        length: Int,
        callback: ZkUploadFileCallback,
        functionId: String
    ): Int {
        return ZkIoTUploadFileUtils.publishFile(
            context,
            bean,
            awsIotMqttClient,
            deviceId,
            s3BucketPath,
            s3FileDirectory,
            s3Filename,
            mRegion,
            screenshotImageData,
            length,
            callback,
            functionId
        )
    }


    private fun updateDeviceId(deviceId: String) {
        mDeviceId = deviceId
    }

    fun getDeviceId(): String {
        return mDeviceId
    }

    /**
     * Each connection callback releases mIsInitializing so a later init can start, and reports its
     * code: -1105 when closed, -1101 on failure, 1000 on success.
     */
    override fun onConnectionClosed() {
        isConnectMqtt.set(false)
        mIsInitializing.set(false)
        callbackResult(-1105)
    }

    override fun onConnectionFailure() {
        isConnectMqtt.set(false)
        mIsInitializing.set(false)
        callbackResult(-1101)
    }

    override fun onConnectionSuccess() {
        isConnectMqtt.set(true)
        mIsInitializing.set(false)
        callbackResult(1000)
    }

    /**
     * Only the two listed functionIds produce a payload; for any other id nothing is published.
     * The payload goes through publishTopic, so it must be a JSON object there.
     */
    override fun onUploadSuccess(deviceId: String, savePath: String, functionId: String) {
        val payload: String = when (functionId) {
            "data.upload.devRealStatus" -> ZkMockUtils.getUploadFileSuccessPayload(savePath)

            "data.upload.deviceLog" -> ZkMockUtils.getUploadLogZipSuccessPayload(savePath)

            else -> ""
        }
        if (payload.isEmpty()) {
            Log.d("uploadFile", "publishTopic  payload.isEmpty()")
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "publishTopic  onUploadSuccess  payload.isEmpty()")
            return
        }
        publishTopic(deviceId, functionId, payload)
    }

    /**
     * Only log uploads report a failure; for any other functionId the call ends silently.
     */
    override fun onUploadFail(deviceId: String, errorMessage: String, functionId: String) {
        Log.d("TAG", "onUploadFail: $errorMessage")
        val payload: String = when (functionId) {
            "data.upload.deviceLog" -> ZkMockUtils.getUploadLogZipFailedPayload(errorMessage)
            else -> ""
        }
        if (payload.isEmpty()) return

        publishTopic(deviceId, functionId, payload)
    }

    /**
     * Same checks and the same common data topic as publishUploadEventTopic.
     */
    fun publishUpdateResourcesCountTopic(deviceId: String?, payload: String): Int {
        LogUtils.d("mgc-publishUpdateResourcesCount--", "$deviceId--------$payload")
        var code = 0
        if (deviceId.isNullOrEmpty()) return -1001
        if (payload.isEmpty() || validateNotJson(payload)) return -1001

        if (null == awsIotMqttClient || !isConnectMqtt.get()) return -1100

        try {
            val topic =
                ZkTopicHelper.dtCommonTopic(companyId, siteId, deviceId)
            awsIotMqttClient!!.publishWithLog(topic, payload)
        } catch (e: AWSIotException) {
            LogUtils.e("EDK-IOT-MQTT", e.errorCode, e.message)
            code = -1005
        }
        return code
    }


    /**
     * With no callback set, the code is dropped.
     */
    internal fun callbackResult(code: Int) {
        iotServiceCallback?.requestResult(code)
    }

    /**
     * Resuming a suspendCoroutine continuation a second time throws IllegalStateException.
     * Catching it lets several callbacks race to finish one suspended call, and only the first
     * result counts.
     */
    fun <T> safeResume(continuation: Continuation<T>, data: T) {
        try {
            continuation.resumeWith(Result.success(data))
        } catch (ignore: IllegalStateException) {
            ignore.message
        }
    }
}
