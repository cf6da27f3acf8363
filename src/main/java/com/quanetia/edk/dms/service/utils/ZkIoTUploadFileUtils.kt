/*
 * Moves image or file bytes out of shared memory to cloud storage and queues the device's reply
 * for later sending. Each public entry point validates its arguments and copies `length` bytes
 * from a ParcelFileDescriptor into a byte array. From there, generic files are written to a local
 * file and handed to ZkS3Uploader. Screenshots instead look up the latest matching command in the
 * database, PUT the bytes to the presigned URL stored in that command, and on success queue a
 * reply row through a pool thread. Return codes are synchronous, so 0 means the work was started
 * or handed off, not that it finished.
 */
package com.quanetia.edk.dms.service.utils

import android.content.Context
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import com.amazonaws.services.iot.client.AWSIotMqttClient
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.quanetia.edk.dms.service.base.ZkUploadFileCallback
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager
import com.quanetia.edk.dms.service.bean.S3TempAccessCredBean
import com.quanetia.edk.dms.service.bean.ZkCmdScreenShotBean
import com.quanetia.edk.dms.service.bean.ZkDTBaseBean
import com.quanetia.edk.dms.service.bean.ZkDTScreenshotBean
import com.quanetia.edk.dms.service.core.ZkFlagCheck
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager
import com.quanetia.edk.dms.service.db.table.ZkCmdSendQueue
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.UUID

/**
 * Device upload file tool class
 */
object ZkIoTUploadFileUtils {

    /**
     * Maximum number of retries
     */
    private const val MAX_RETRY_COUNT = 3

    /**
     * Upload a file to S3
     */
    fun publishFile(
        context: Context,
        bean: S3TempAccessCredBean,
        awsIotMqttClient: AWSIotMqttClient?,
        deviceId: String?,
        s3BucketPath: String?,
        s3FileDirectory: String?,
        s3Filename: String?,
        region: String?,
        screenshotImageData: ParcelFileDescriptor?,
        length: Int,
        callback: ZkUploadFileCallback,
        functionId: String
    ): Int {
        // An empty device id, bucket path, directory or region, a null file name, or a length of
        // zero or less, returns -1001 before any shared memory is read.
        return if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(s3BucketPath) || TextUtils.isEmpty(s3FileDirectory) || TextUtils.isEmpty(
                region
            )
            || s3Filename == null
            || length <= 0
        ) {
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uZkIotCode.ERR_PARAMS_DATA_ERROR------")
            -1001
        } else {
            // Drop a trailing slash from the bucket path
            val filePath = if (s3BucketPath!!.endsWith("/")) {
                // dropLast(1) removes a single character only, so "bucket/dir/" becomes
                // "bucket/dir" but "bucket/dir//" becomes "bucket/dir/".
                s3BucketPath.dropLast(1)
            } else {
                s3BucketPath
            }
            // The buffer is sized exactly to `length`, and the shared-memory read happens before
            // the client check, so it runs even when -1100 is returned.
            val imageCacheData = ByteArray(length)
            ZkShareMemoryUtil.readShareMemory(screenshotImageData, imageCacheData, length)
            // The MQTT client is only tested for null here and is not passed on to the upload.
            if (awsIotMqttClient == null) {
                ZkLogUtils.writeLog("IOT_EDK_SERVICE", " ZkIotCode.ERR_MQTT_NOT_CONNECT")
                -1100
            } else {
                // The !! assertions cannot throw here, because the guard above already rejected a
                // null or empty directory, file name and region. functionId is passed through as
                // fileType, and the method's 0 or -1005 becomes this method's result.
                uploadFileToS3(
                    context,
                    filePath,
                    s3FileDirectory!!,
                    s3Filename!!,
                    region!!,
                    bean,
                    imageCacheData,
                    callback,
                    deviceId,
                    functionId
                )
            }
        }
    }

    /**
     * Publish screenshot
     *
     * @param awsIotMqttClient    MQTT client
     * @param deviceId            device ID
     * @param companyId           company id
     * @param siteId              site id
     * @param screenshotImageData Picture data
     * @param width               Picture width
     * @param height              Picture height
     * @param length              Picture Size
     * @return result code
     */
    fun publishScreenshot(
        awsIotMqttClient: AWSIotMqttClient?,
        deviceId: String?,
        companyId: String?,
        siteId: String?,
        screenshotImageData: ParcelFileDescriptor?,
        width: Int,
        height: Int,
        length: Int
    ): Int {
        // companyId, siteId, width and height are only checked for presence and positivity; none
        // of them reaches the upload itself.
        return if (TextUtils.isEmpty(deviceId)
            || TextUtils.isEmpty(companyId)
            || TextUtils.isEmpty(siteId)
            || length <= 0
            || width <= 0
            || height <= 0
        ) {
            -1001
        } else {
            //Parsing File Descriptor Data
            val imageCacheData = ByteArray(length)
            // The read happens before the client check, so the descriptor is read even on the
            // -1100 path.
            ZkShareMemoryUtil.readShareMemory(screenshotImageData, imageCacheData, length)
            if (awsIotMqttClient == null) { //MQTT not connected
                -1100
            } else {
                // The result is whatever uploadScreenShotByS3 returns, so 0 means a PUT was
                // started or the command was already finished.
                uploadScreenShotByS3(imageCacheData)
            }
        }
    }

    /**
     * Publish screenshot of a channel
     *
     * @param awsIotMqttClient    MQTT client
     * @param deviceId            device ID
     * @param channelNum          channel number
     * @param companyId           company id
     * @param siteId              site id
     * @param screenshotImageData Picture data
     * @param width               Picture width
     * @param height              Picture height
     * @param length              Picture Size
     * @return result code
     */
    fun publishScreenshot(
        awsIotMqttClient: AWSIotMqttClient?,
        deviceId: String?,
        channelNum: String,
        companyId: String?,
        siteId: String?,
        screenshotImageData: ParcelFileDescriptor?,
        width: Int,
        height: Int,
        length: Int
    ): Int {
        // Same rules as the single-screenshot overload, with the added requirement of a non-empty
        // channelNum, which is later written into the reply.
        return if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(companyId) || TextUtils.isEmpty(
                siteId
            )
            || length <= 0
            || width <= 0
            || height <= 0
            || TextUtils.isEmpty(channelNum)
        ) {
            -1001
        } else {
            //Parsing File Descriptor Data
            val imageCacheData = ByteArray(length)
            ZkShareMemoryUtil.readShareMemory(screenshotImageData, imageCacheData, length)
            if (awsIotMqttClient == null) { //MQTT not connected
                -1100
            } else {
                // channelNum travels with the bytes so the success callback and any retry can
                // attach it to the reply.
                uploadScreenShotWithChannelIdByS3(imageCacheData, channelNum)
            }
        }
    }

    /**
     * Upload file
     *
     * @param s3BucketPath      s3 path
     * @param s3FileDirectory   s3 file directory
     * @param s3Filename        s3 file name
     * @param region            region
     * @param bean              bean
     * @param imageCacheData    image cache data
     * @param resultCallback    result callback
     * @param deviceId          device id
     * @param fileType          file type
     * @param retryCount        retry count
     * @return ZkIoTCode code
     */
    private fun uploadFileToS3(
        context: Context,
        s3BucketPath: String,
        s3FileDirectory: String,
        s3Filename: String,
        region: String,
        bean: S3TempAccessCredBean,
        imageCacheData: ByteArray,
        resultCallback: ZkUploadFileCallback,
        deviceId: String?,
        fileType: String,
        retryCount: Int = 0
    ): Int {
        // Any exception from file creation, writing or the uploader hand-off is caught and turned
        // into -1005.
        return try {
            LogUtils.i("EDK-IOT-HTTP", "Start uploadByS3")
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "Start uploadByS3")
            // The file name is s3Filename, so a second upload with the same name overwrites the
            // earlier local copy. If getExternalFilesDir returns null, Kotlin's nullable string
            // concatenation yields a path beginning with "null/s3/".
            val file = File(context.getExternalFilesDir(null)?.absolutePath + "/s3/" + s3Filename)
            if (file.parentFile != null && file.parentFile?.exists() == false) {
                // mkdir creates only the final s3 directory and its result is not checked; a
                // failure shows up as an exception from FileOutputStream, which leads to -1005.
                file.parentFile?.mkdir()
            }
            val outputStream = FileOutputStream(file)
            // use closes the stream even if write throws, and the whole array is written from
            // offset 0.
            outputStream.use {
                outputStream.write(imageCacheData, 0, imageCacheData.size)
                outputStream.flush()
            }
            // resultCallback is handed to the uploader, so the 0 returned below only means the
            // file was written and uploadFile returned without throwing.
            ZkS3Uploader.uploadFile(
                context,
                bean,
                region,
                s3BucketPath,
                s3FileDirectory,
                file,
                resultCallback,
                deviceId,
                fileType
            )
            0
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("EDK-IOT-HTTP", "uploadByS3 error", e.message)
            ZkLogUtils.writeLog("IOT_EDK_SERVICE", "uploadByS3  error" + e.message)
            -1005
        }
    }

    /**
     * Upload screen shot
     *
     * @param imageCacheData image cache data
     * @param retryCount retry count
     * @return ZkIoTCode code
     */
    fun uploadScreenShotByS3(imageCacheData: ByteArray, retryCount: Int = 0): Int {
        try {
            LogUtils.i("EDK-IOT-HTTP", "Start uploadScreenShotByS3")
            //Get the presigned url sent by the cloud
            val cmdExecuteDao = ZkIoTDatabaseManager.getInstance().getDataBase().cmdExecuteDao()
            // If either DAO is null, control falls through to the -1003 return at the end.
            if (cmdExecuteDao != null) {
                val cmdExecute =
                    cmdExecuteDao.queryLatestCmdByFunctionID("control.notify.screenshot")
                // No stored screenshot command means there is no presigned URL to upload to.
                if (cmdExecute == null) {
                    return -1003
                } else {
                    // A retry that finds the latest command already marked finished stops here and
                    // reports 0 without uploading.
                    if (ZkFlagCheck.isCmdExecuteFinished(cmdExecute.flag)) {
                        return 0
                    }
                    val cmdQueueDao = ZkIoTDatabaseManager.getInstance().getDataBase().cmdQueueDao()
                    if (cmdQueueDao != null) {
                        // The command's JSON content, which holds the presigned URL, is stored in
                        // the queue table under the same cmdId.
                        val cmdQueue = cmdQueueDao.queryByID(cmdExecute.cmdId)
                        if (cmdQueue == null) {
                            return -1003
                        } else {
                            // Exceptions from parsing the content or building the request are
                            // caught below and return -1005.
                            val cmdScreenShotBean = ZkGsonUtils.gsonToBean(
                                cmdQueue.content,
                                ZkCmdScreenShotBean::class.java
                            )
                            val presignUrl = cmdScreenShotBean.preSignUrl
                            // Only the part before "?" is logged, which keeps the presigned URL's
                            // signing query parameters out of the log.
                            LogUtils.i("EDK-IOT-HTTP", "Upload image url : ${presignUrl?.substringBefore("?")}")
                            // upBytes sends the raw array as the PUT body. execute with a callback
                            // is asynchronous, so the 0 below is returned before any response
                            // arrives.
                            val putRequest = OkGo.put<File>(presignUrl)
                            val putBody = putRequest.upBytes(imageCacheData)
                            putBody.execute(
                                createUploadScreenshotCallback(
                                    cmdExecute.cmdId,
                                    imageCacheData,
                                    presignUrl,
                                    retryCount
                                )
                            )
                            return 0
                        }
                    }
                }
            }
            // Reached only when cmdExecuteDao or cmdQueueDao is null.
            return -1003
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(
                "EDK-IOT-HTTP",
                "uploadScreenShotByS3 error",
                e.message
            )
            // Errors after the PUT was started are not seen here; they arrive in the callback's
            // onError instead.
            return -1005
        }
    }

    /**
     * Upload screen shot with channel id
     *
     * @param imageCacheData image cache data
     * @param channelNum channel number
     * @param retryCount retry count
     * @return ZkIoTCode code
     */
    fun uploadScreenShotWithChannelIdByS3(imageCacheData: ByteArray, channelNum: String, retryCount: Int = 0): Int {
        // Same lookup-and-PUT flow as uploadScreenShotByS3, but it reads the latest
        // "control.notify.channelScreenshot" command and threads channelNum into the callback.
        try {
            LogUtils.i("EDK-IOT-HTTP", "Start uploadScreenShotByS3")
            //Get the presigned url sent by the cloud
            val cmdExecuteDao = ZkIoTDatabaseManager.getInstance().getDataBase().cmdExecuteDao()
            if (cmdExecuteDao != null) {
                val cmdExecute =
                    cmdExecuteDao.queryLatestCmdByFunctionID("control.notify.channelScreenshot")
                if (cmdExecute == null) {
                    return -1003
                } else {
                    if (ZkFlagCheck.isCmdExecuteFinished(cmdExecute.flag)) {
                        return 0
                    }
                    val cmdQueueDao = ZkIoTDatabaseManager.getInstance().getDataBase().cmdQueueDao()
                    if (cmdQueueDao != null) {
                        val cmdQueue = cmdQueueDao.queryByID(cmdExecute.cmdId)
                        if (cmdQueue == null) {
                            return -1003
                        } else {
                            val cmdScreenShotBean = ZkGsonUtils.gsonToBean(
                                cmdQueue.content,
                                ZkCmdScreenShotBean::class.java
                            )
                            val presignUrl = cmdScreenShotBean.preSignUrl
                            LogUtils.i("EDK-IOT-HTTP", "Upload image url : ${presignUrl?.substringBefore("?")}")
                            // The same truncated URL is logged a second time at verbose level.
                            LogUtils.v("EDK-IOT-HTTP", "Upload image url : ${presignUrl?.substringBefore("?")}")
                            val putRequest = OkGo.put<File>(presignUrl)
                            val putBody = putRequest.upBytes(imageCacheData)
                            putBody.execute(
                                createUploadScreenshotCallback(
                                    cmdExecute.cmdId,
                                    imageCacheData,
                                    presignUrl,
                                    channelNum,
                                    retryCount
                                )
                            )
                            return 0
                        }
                    }
                }
            }
            // Reached only when one of the two DAOs is null.
            return -1003
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(
                "EDK-IOT-HTTP",
                "uploadScreenShotByS3 error",
                e.message
            )
            // The error is also logged at verbose level, with the message appended to the text.
            LogUtils.v(
                "EDK-IOT-HTTP",
                "uploadScreenShotByS3 error" + e.message
            )
            return -1005
        }
    }

    /**
     * On success the reply carries cmdId and the full presigned URL; responseScreenshot trims the
     * URL. On error, a new attempt runs on a pool thread with retryCount + 1. For example, the
     * first call uses 0, and failures rerun with 1, 2 and 3; a failure at 3 stops, so at most four
     * PUTs are made. Each retry queries the latest command again, so it uploads to whatever URL
     * that command holds at the time.
     */
    private fun createUploadScreenshotCallback(
        cmdId: String,
        imageCacheData: ByteArray,
        url: String,
        retryCount: Int
    ): FileCallback {
        return object : FileCallback() {
            override fun onSuccess(response: Response<File>) {
                LogUtils.i("EDK-IOT-HTTP", "Upload screenshot success")
                val ret = responseScreenshot(cmdId, url)
                LogUtils.i("EDK-IOT-HTTP", "responseScreenshot ret=$ret")
            }

            override fun onError(response: Response<File>) {
                super.onError(response)
                LogUtils.e(
                    "EDK-IOT-HTTP",
                    "Upload screenshot error",
                    response.exception.message
                )
                // The retry's return code is discarded, so a lookup failure during a retry ends
                // the chain silently.
                if (retryCount < MAX_RETRY_COUNT) {
                    ZkThreadPoolManager.getInstance().execute(object : Runnable {
                        override fun run() {
                            // Attempt to retry uploading
                            uploadScreenShotByS3(imageCacheData, retryCount + 1)
                        }
                    })
                }
            }

            /**
             * Progress is logged with Android's Log at verbose level; progress may be null, which
             * logs "null".
             */
            override fun uploadProgress(progress: Progress?) {
                super.uploadProgress(progress)
                Log.v("EDK-IOT-HTTP", "Upload screenshot progress: ${progress?.currentSize}")
            }
        }
    }

    /**
     * Same as the other overload, except that success calls responseScreenshotWithChannel and each
     * retry keeps the channel number.
     */
    private fun createUploadScreenshotCallback(
        cmdId: String,
        imageCacheData: ByteArray,
        url: String,
        channelNum: String,
        retryCount: Int
    ): FileCallback {
        return object : FileCallback() {
            override fun onSuccess(response: Response<File>) {
                LogUtils.i("EDK-IOT-HTTP", "Upload screenshot success")
                val ret = responseScreenshotWithChannel(cmdId, url, channelNum)
                LogUtils.i("EDK-IOT-HTTP", "responseScreenshot ret=$ret")
            }

            override fun onError(response: Response<File>) {
                super.onError(response)
                LogUtils.e(
                    "EDK-IOT-HTTP",
                    "Upload screenshot error",
                    response.exception.message
                )
                // Same limit as the single-screenshot callback: retries run while retryCount is 0,
                // 1 or 2, so at most four attempts are made.
                if (retryCount < MAX_RETRY_COUNT) {
                    ZkThreadPoolManager.getInstance().execute(object : Runnable {
                        override fun run() {
                            // Attempt to retry uploading
                            uploadScreenShotWithChannelIdByS3(imageCacheData, channelNum, retryCount + 1)
                        }
                    })
                }
            }

            override fun uploadProgress(progress: Progress?) {
                super.uploadProgress(progress)
                Log.v("EDK-IOT-HTTP", "Upload screenshot progress: ${progress?.currentSize}")
            }
        }
    }

    /**
     * dataId is a random UUID with its four hyphens removed, giving 32 hex characters. timestamp
     * is the caller's epoch-millisecond value as a string.
     */
    private fun <T : Serializable> buildCmdResBaseBean(bean: ZkDTBaseBean<T>, functionId: String, nowTime: String) {
        val uuidStr = UUID.randomUUID().toString()
        bean.dataId = uuidStr.replace("-", "")
        bean.dataType = functionId
        bean.version = "1.0.0"
        bean.timestamp = nowTime
    }

    /**
     * Sets the same four fields the same way as buildCmdResBaseBean; responseScreenshotWithChannel
     * uses this one.
     */
    private fun <T : Serializable> buildDTBaseBean(bean: ZkDTBaseBean<T>, functionId: String, nowTime: String) {
        val uuidStr = UUID.randomUUID().toString()
        bean.dataId = uuidStr.replace("-", "")
        bean.dataType = functionId
        bean.version = "1.0.0"
        bean.timestamp = nowTime
    }

    /**
     * Builds a "data.upload.screenshot" report with the URL unchanged and queues it as a non-reply
     * row (type 0). The 0 result means the insert was scheduled, because the database write
     * happens later on a pool thread.
     */
    private fun publishLargeFileScreenshot(
        url: String
    ): Int {
        var ret = 0
        try {
            val nowTime = System.currentTimeMillis()
            val reportBean: ZkDTBaseBean<ZkDTScreenshotBean> = ZkDTBaseBean()
            buildDTBaseBean(reportBean, "data.upload.screenshot", "$nowTime")
            val dtScreenshotBean = ZkDTScreenshotBean()
            val screenshots: MutableList<ZkDTScreenshotBean.ScreenshotsDTO> = ArrayList()
            val screenshotsDTO = ZkDTScreenshotBean.ScreenshotsDTO()
            // The same nowTime supplies both the bean timestamp and the formatted screenshot time,
            // so the two agree.
            screenshotsDTO.time = ZkDateUtils.timestamp2IoTDateString(nowTime)
            screenshotsDTO.url = url
            screenshots.add(screenshotsDTO)
            dtScreenshotBean.screenshots = screenshots
            reportBean.data = dtScreenshotBean
            val reportStr = ZkGsonUtils.toString(reportBean)
            val dataID = reportBean.dataId

            //Insert into the send queue
            insertSendCmdToDB(reportStr, dataID, "DT_DEVICE_REPORTING")
        } catch (e: Exception) {
            LogUtils.e("EDK-IOT-MQTT", e.message)
            ret = -1005
        }
        return ret
    }

    /**
     * Builds a success reply to the screenshot command: code "00000000", message "success", and a
     * single screenshot entry, then queues it as type 1.
     */
    fun responseScreenshot(cmdId: String, url: String): Int {
        var ret = 0
        try {
            val nowTime = System.currentTimeMillis()
            val cmdResBaseBean: ZkDTBaseBean<ZkDTScreenshotBean> = ZkDTBaseBean()
            buildCmdResBaseBean(cmdResBaseBean, "control.notify.screenshot", "$nowTime")
            cmdResBaseBean.cmdId = cmdId
            cmdResBaseBean.code = "00000000"
            cmdResBaseBean.message = "success"
            val cmdScreenShotResBean = ZkDTScreenshotBean()
            val screenshots: MutableList<ZkDTScreenshotBean.ScreenshotsDTO> = ArrayList()
            val screenshotsDTO = ZkDTScreenshotBean.ScreenshotsDTO()
            screenshotsDTO.time = ZkDateUtils.timestamp2IoTDateString(nowTime)
            var reportUrl = url
            if (url.contains(".jpg")) {
                reportUrl = url.split(".jpg")
                    .toTypedArray()[0] + ".jpg"
            } else if (url.contains(".jpeg")) {
                reportUrl = url.split(".jpeg")
                    .toTypedArray()[0] + ".jpeg"
            } else if (url.contains(".png")) {
                reportUrl = url.split(".png")
                    .toTypedArray()[0] + ".png"
            }
            LogUtils.i("EDK-IOT-HTTP", "responseScreenshot reportUrl=$reportUrl")
            screenshotsDTO.url = reportUrl
            screenshots.add(screenshotsDTO)
            cmdScreenShotResBean.screenshots = screenshots
            cmdResBaseBean.data = cmdScreenShotResBean
            val resStr = ZkGsonUtils.toString(cmdResBaseBean)
            val dataID = cmdResBaseBean.dataId
            // The insert runs asynchronously, so ret stays 0 even if the database write later
            // fails.
            insertSendCmdToDB(resStr, dataID, "CMD_DEVICE_REPLY")
        } catch (e: Exception) {
            LogUtils.e("EDK-IOT-MQTT", e.message)
            ret = -1005
        }
        return ret
    }

    /**
     * Same as responseScreenshot, except the function id is "control.notify.channelScreenshot" and
     * the screenshot entry also carries channelNum.
     */
    fun responseScreenshotWithChannel(cmdId: String, url: String, channelNum: String): Int {
        var ret = 0
        try {
            val nowTime = System.currentTimeMillis()
            val cmdResBaseBean: ZkDTBaseBean<ZkDTScreenshotBean> = ZkDTBaseBean()
            buildDTBaseBean(cmdResBaseBean, "control.notify.channelScreenshot", "$nowTime")
            cmdResBaseBean.cmdId = cmdId
            cmdResBaseBean.code = "00000000"
            cmdResBaseBean.message = "success"
            val cmdScreenShotResBean = ZkDTScreenshotBean()
            val screenshots: MutableList<ZkDTScreenshotBean.ScreenshotsDTO> = ArrayList()
            val screenshotsDTO = ZkDTScreenshotBean.ScreenshotsDTO()
            screenshotsDTO.time = ZkDateUtils.timestamp2IoTDateString(nowTime)
            // Uses the same first-extension truncation as responseScreenshot, for example
            // "…/c1.png?sig=x" becomes "…/c1.png".
            var reportUrl = url
            if (url.contains(".jpg")) {
                reportUrl = url.split(".jpg")
                    .toTypedArray()[0] + ".jpg"
            } else if (url.contains(".jpeg")) {
                reportUrl = url.split(".jpeg")
                    .toTypedArray()[0] + ".jpeg"
            } else if (url.contains(".png")) {
                reportUrl = url.split(".png")
                    .toTypedArray()[0] + ".png"
            }
            LogUtils.i("EDK-IOT-HTTP", "responseScreenshot reportUrl=$reportUrl")
            screenshotsDTO.url = reportUrl
            screenshotsDTO.channelNum = channelNum
            screenshots.add(screenshotsDTO)
            cmdScreenShotResBean.screenshots = screenshots
            cmdResBaseBean.data = cmdScreenShotResBean
            val resStr = ZkGsonUtils.toString(cmdResBaseBean)
            val dataID = cmdResBaseBean.dataId
            insertSendCmdToDB(resStr, dataID, "CMD_DEVICE_REPLY")
        } catch (e: Exception) {
            LogUtils.e("EDK-IOT-MQTT", e.message)
            ret = -1005
        }
        return ret
    }

    /**
     * Runs on a pool thread, so exceptions here never reach the callers' try/catch blocks. Rows
     * for "CMD_DEVICE_REPLY" get type 1; every other topic gets 0.
     */
    private fun insertSendCmdToDB(
        payload: String,
        dataID: String,
        topicFun: String,
        linkId: String? = null,
        linkNumber: Int = 0
    ) {
        ZkThreadPoolManager.getInstance().execute(object : Runnable {
            override fun run() {
                val zkCmdSendQueueDao =
                    ZkIoTDatabaseManager.getInstance().getDataBase().cmdSendQueueDao()
                val cmdSendQueue = ZkCmdSendQueue()
                cmdSendQueue.payload = payload
                cmdSendQueue.dataID = dataID
                cmdSendQueue.type =
                    if (topicFun == "CMD_DEVICE_REPLY") 1 else 0
                // linkId and linkNumber are stored only for a non-empty linkId. No call in this
                // object passes them, so they keep their defaults.
                if (!TextUtils.isEmpty(linkId)) {
                    cmdSendQueue.linkId = linkId
                    cmdSendQueue.linkNumber = linkNumber
                }
                // createTime is taken when the row is built on the pool thread, so it can be later
                // than the bean's timestamp.
                cmdSendQueue.createTime = System.currentTimeMillis()
                zkCmdSendQueueDao.insert(cmdSendQueue)
            }
        })
    }
}
