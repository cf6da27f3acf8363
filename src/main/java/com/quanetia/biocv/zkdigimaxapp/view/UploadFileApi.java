/*
 * Uploads a screenshot or a zipped log from a local path to the device's cloud storage through
 * ZkIotManager and reports the outcome to an optional pending command. The public uploadFileToCms
 * packs its arguments and a join point into a closure and hands it to EventTrackingAspect.doTrack,
 * tagged by @TrackEvent. The upload steps themselves are in uploadFileToCms_aroundBody0. Every
 * failure marks the command failed, binds an error text through TraceLocalBinder and yields -1.
 * The last upload result is kept in an instance field of the shared singleton, and the
 * ZkUploadFileCallback methods only log.
 */
package com.quanetia.biocv.zkdigimaxapp.view;

import android.text.TextUtils;

import com.quanetia.biocv.zkdigimaxapp.aop.EventTrackingAspect;
import com.quanetia.biocv.zkdigimaxapp.aop.TrackEvent;
import com.quanetia.biocv.zkdigimaxapp.utils.TraceLocalBinder;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.base.ZkUploadFileCallback;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;
import java.util.UUID;

public class UploadFileApi implements ZkUploadFileCallback {

    /**
     * Holds the result of the latest ZkIotManager.uploadFile call, where 0 means success; it
     * starts at -500 and carries over between calls on the shared instance.
     */
    private int mUploadRet = -500;

    private static UploadFileApi uploadFileApi;

    private static JoinPoint.StaticPart uploadFileToCmsJoinPoint = null;

    static {
        // Builds the static join point once at class load, so each call only has to add its own
        // arguments.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UploadFileApi.java", UploadFileApi.class);

        // Describes the execution of the public int uploadFileToCms(String, int,
        // ZkCmdExecuteBean), including its parameter names.
        uploadFileToCmsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "uploadFileToCms", "com.quanetia.biocv.zkdigimaxapp.view.UploadFileApi",
                        "java.lang.String:int:com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean", "localFilePath:fileType:cmd", "", "int"), 48);
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static UploadFileApi getInstance() {
        if (uploadFileApi == null) {
            synchronized (UploadFileApi.class) {
                if (uploadFileApi == null) {
                    uploadFileApi = new UploadFileApi();
                }
            }
        }
        return uploadFileApi;
    }

    /**
     * Returns -1 on failure. On success it returns 1 for fileType 0 and the upload result (0)
     * otherwise. An exception returns -1 for every fileType.
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_LOG_UPLOAD_ABNORMAL"
            , sucEventTag = "COMMON_EVENT_LOG_UPLOAD_NORMAL")
    public int uploadFileToCms(String localFilePath, int fileType, ZkCmdExecuteBean cmd) {
        // Builds a per-call join point with this as both caller and target and with fileType boxed
        // among the arguments.
        JoinPoint makeJP = Factory.makeJP(uploadFileToCmsJoinPoint, this, this,
                new Object[]{localFilePath, Conversions.intObject(fileType), cmd});
        try {
            // The Object returned by doTrack is unboxed back into the int this method returns.
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(new UploadFileApi$AjcClosure1(
                    new Object[]{this, localFilePath, Conversions.intObject(fileType), cmd, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The checks run in order: path non-empty, file readable, content non-empty, then upload.
     * Error texts use log wording only for fileType 1 and screenshot wording otherwise, while the
     * upload uses screenshot naming only for fileType 0.
     */
    static final int uploadFileToCms_aroundBody0(UploadFileApi ajc$this, String localFilePath, int fileType, ZkCmdExecuteBean cmd, JoinPoint joinPoint) {
        try {
            ZkLogUtils.d("DigiMax", "=======================uploadFileToCms=======================");
            if (TextUtils.isEmpty(localFilePath)) {
                if (cmd != null) {
                    // When a command is given, it is marked failed on this path and on every later
                    // error path.
                    ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
                }
                ZkLogUtils.w("DigiMax", "uploadFileToCms error, ret:isEmpty");

                if (fileType == 1) {
                    TraceLocalBinder.bind("errInfo", "日志上传异常，文件路径不存在,501");
                } else {
                    TraceLocalBinder.bind("errInfo", "截图上传异常，路径不存在,501");
                }
                return -1;
            }
            byte[] data;
            try {
                // The IOException is caught here so that a read failure gets its own error text,
                // code 502, rather than the generic one at the end.
                data = ZkFileUtils.readOnce(localFilePath);
            } catch (IOException e) {
                if (cmd != null) {
                    ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
                }
                e.printStackTrace();
                if (fileType == 1) {
                    TraceLocalBinder.bind("errInfo", "日志上传异常，读取日志内容发生异常,502");
                } else {
                    TraceLocalBinder.bind("errInfo", "截图上传异常，读取日志内容发生异常,502");
                }

                return -1;
            }
            // A null or zero-length result is treated like a failed read and gets code 503.
            if (data == null || data.length == 0) {
                if (cmd != null) {
                    ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
                }
                ZkLogUtils.w("DigiMax", "uploadFileToCms error, file content is empty");
                if (fileType == 1) {
                    TraceLocalBinder.bind("errInfo", "日志上传异常，读取文件内容是空,503");
                } else {
                    TraceLocalBinder.bind("errInfo", "截图上传异常，读取文件内容是空,503");
                }

                return -1;
            }

            String deviceId = ZkDeviceUtil.getDeviceId();
            String uploadFileName = "";
            if (fileType == 0) {
                // Screenshots are passed "screenshot" and "data.upload.devRealStatus" with a
                // random name such as "<uuid>.jpg".
                uploadFileName = UUID.randomUUID().toString() + ".jpg";
                ajc$this.mUploadRet = ZkIotManager.getInstance().uploadFile(deviceId, "screenshot", uploadFileName, data, "data.upload.devRealStatus");
            } else {
                String time = ZkTimeUtils.getCurrentLogTime(System.currentTimeMillis());
                //S3桶，需要上报log字符串标签
                uploadFileName = UUID.randomUUID().toString() + "-" + time + ".zip";
                // Logs are passed "device-log" and "data.upload.deviceLog" with a name
                // "<uuid>-<time>.zip", where the time comes from ZkTimeUtils for the current
                // moment.
                ajc$this.mUploadRet = ZkIotManager.getInstance().uploadFile(deviceId, "device-log", uploadFileName, data, "data.upload.deviceLog");
            }
            ZkLogUtils.d("DigiMax", "uploadFile to S3  ret:" + ajc$this.mUploadRet + "--fileType--" + fileType + "--deviceId:" + deviceId + "--uploadFilename:" + uploadFileName);
            // cmd is finished on a 0 upload result and failed otherwise.
            if (cmd != null) {
                if (ajc$this.mUploadRet == 0) {
                    ZkIotManager.getInstance().cmdExecuteFinish(cmd.getCmdId());
                } else {
                    ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
                }
            }
            // Any non-zero result ends in -1, and the result code goes into the bound error text.
            if (ajc$this.mUploadRet != 0) {
                if (fileType == 1) {
                    TraceLocalBinder.bind("上传文件异常", "日志上传异常，上传S3桶失败ret:" + ajc$this.mUploadRet);
                } else {
                    TraceLocalBinder.bind("上传文件异常", "截图上传异常，上传S3桶失败ret:" + ajc$this.mUploadRet);
                }
                return -1;
            }
            if (fileType == 0) {
                return 1;
            } else {
                return ajc$this.mUploadRet;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cmd != null) {
                ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
            }
            ZkLogUtils.w("DigiMax", "uploadFile to S3error,Exception:" + e.getMessage());
            if (fileType == 1) {
                TraceLocalBinder.bind("上传文件异常", "日志上传异常，uploadFile to S3error,Exception:" + ajc$this.mUploadRet);
            } else {
                TraceLocalBinder.bind("上传文件异常", "截图上传异常，uploadFile to S3error,Exception:" + ajc$this.mUploadRet);
            }
            return -1;
        }
    }

    // Rethrows the advice's throwable unchanged, as the woven code of ZkAdPlayController$2 does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at run time, so a checked Throwable passes through without being
        // declared or wrapped. The RuntimeException return type only lets callers write throw,
        // since the method never returns.
        throw (T) th;
    }

    /**
     * Logs the object key and the message; extra is not used.
     */
    @Override
    public void onUploadSuccess(String objectKey, String message, String extra) {
        ZkLogUtils.d("DigiMax", "uploadFile to S3,onUploadSuccess:" + objectKey + "--" + message);
    }

    @Override
    public void onUploadFail(String objectKey, String message, String extra) {
        ZkLogUtils.w("DigiMax", "uploadFile to S3,onUploadFail:" + objectKey + "--" + message);
    }
}
