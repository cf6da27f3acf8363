/*
 * Runs media and OTA downloads and wipes stored media for the app, all through one shared
 * instance. Playlist resources go through ZkIotFileManager, whose results are passed on to a
 * listener the caller supplies. APK packages and default images use OkDownload tasks saved under
 * the app's external CMSMedia folder, and their listeners report command results to ZkIotManager
 * through rspCmdExecute. The error and finish callbacks of those listeners run their bodies inside
 * EventTrackingAspect.doTrack, using join point static parts built once in the static initializer.
 * clearData's worker and downloadResource both lock on the class object, so a wipe and the start
 * of a resource download cannot run at the same time.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quanetia.biocv.zkdigimaxapp.aop.EventTrackingAspect;
import com.quanetia.biocv.zkdigimaxapp.aop.TrackEvent;
import com.quanetia.biocv.zkdigimaxapp.base.GlobalConst;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.bean.OTAJobBean;
import com.quanetia.biocv.zkdigimaxapp.bean.OTAJobUpdateBean;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ZkFileDownloadManagerListener;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.edk.dms.file.ZKThreadPoolManager;
import com.quanetia.edk.dms.file.ZkIotFileDownloadCallback;
import com.quanetia.edk.dms.file.ZkIotFileManager;
import com.quanetia.edk.dms.file.db.ZkIoTFileDatabaseManager;
import com.quanetia.edk.dms.file.utils.ZkSHA256Utils;
import com.quanetia.edk.dms.service.ZkIotManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description 文件管理类
 */
public class ZkFileManager {
    /**
     * Only setDownloading writes this flag and only isDownloading reads it; no method in this
     * class changes it by itself.
     */
    private boolean isDownloading = false;

    // The @TrackEvent methods are those of the download listeners: ZkFileManager$2 (OTA package)
    // and ZkFileManager$3 (default image), javac's names for them in the order they stand here.
    private static JoinPoint.StaticPart otaErrorJoinPoint = null;
    private static JoinPoint.StaticPart otaFinishJoinPoint = null;
    private static JoinPoint.StaticPart imageErrorJoinPoint = null;
    private static JoinPoint.StaticPart imageFinishJoinPoint = null;

    static {
        // Runs once when the class loads, so all four static parts exist before any listener from
        // downloadApkFile or downloadDefaultImage passes them to Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each static part pairs the join point kind with a signature: listener class, parameter
        // types and names, and return type. The advice in EventTrackingAspect receives these
        // through the JoinPoint made on each call.
        Factory factory = new Factory("ZkFileManager.java", ZkFileManager.class);

        otaErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onError", "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkFileManager$2",
                        "com.lzy.okgo.model.Progress", "progress", "", "void"), 202);

        otaFinishJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFinish", "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkFileManager$2",
                        "java.io.File:com.lzy.okgo.model.Progress", "file:progress", "", "void"), 215);

        imageErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onError", "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkFileManager$3",
                        "com.lzy.okgo.model.Progress", "progress", "", "void"), 288);

        imageFinishJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFinish", "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkFileManager$3",
                        "java.io.File:com.lzy.okgo.model.Progress", "file:progress", "", "void"), 294);
    }

    /**
     * 获取文件下载管理类实例
     *
     * @return ZkFileManager
     */
    public static ZkFileManager getInstance() {
        // The holder class is initialised on the first call, so the single instance is created
        // lazily and only once, with thread safety coming from JVM class initialisation.
        return ZkFileManagerHolder.INSTANCE;
    }

    /**
     * @param playListId                  素材列表id
     * @param url                         素材url
     * @param md5CheckValue               素材md5值
     * @param zkFileDownloadManagerListener 下载素材回调接口
     * @description 下载素材
     */
    public void downloadResource(String playListId, String url, String md5CheckValue, ZkFileDownloadManagerListener zkFileDownloadManagerListener) {
        // This is the same class lock the clearData worker holds, so starting a download waits
        // while a clear is deleting rows and files, and a clear waits the other way round.
        synchronized (ZkFileManager.class) {
            try {
                // The playlist id, the MD5 value and the url's suffix from obtainFileSuffix go to
                // ZkIotFileManager with the callback below. The callback calls the caller's
                // listener without a null check, so that listener must not be null.
                ZkIotFileManager.getInstance().downloadMediaFile(ZkCloudMediaApp.getContext(), url, playListId, md5CheckValue, ZkFileUtils.obtainFileSuffix(url),
                        new ZkIotFileDownloadCallback() {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                zkFileDownloadManagerListener.onSuccess();
                            }

                            @Override
                            public void onError() {
                                super.onError();
                                zkFileDownloadManagerListener.onError();
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                zkFileDownloadManagerListener.downloadProgress(progress);
                            }

                            // Start, cache success and finish are only logged; the caller's
                            // listener is not told about any of them.
                            @Override
                            public void onStart() {
                                super.onStart();
                                ZkLogUtils.d("DigiMax", "ZkFileManager  onStart ->url :" + url);
                            }

                            @Override
                            public void onCacheSuccess() {
                                super.onCacheSuccess();
                                ZkLogUtils.d("DigiMax", "ZkFileManager  onCacheSuccess");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                ZkLogUtils.d("DigiMax", "ZkFileManager  onFinish");
                            }

                            @Override
                            public void onFileInconsistent(String fileName) {
                                super.onFileInconsistent(fileName);
                                zkFileDownloadManagerListener.onFileInconsistent(fileName);
                                ZkLogUtils.d("DigiMax", "ZkFileManager  onFileInconsistent fileName：" + fileName);
                            }
                        });
            } catch (Exception e) {
                // Only a failure thrown while starting the download lands here. It is logged, but
                // the listener gets no onError for it.
                e.printStackTrace();
                ZkLogUtils.d("DigiMax", "ZkFileManager  download  error：" + e.getMessage());
            }
        }
    }

    /**
     * 清除素材数据
     */
    public void clearData(ZkMenuFuncController.ClearAdCallBack callBack) {
        // The work runs on a pool thread, so every callBack method is invoked from that thread.
        // callBack may be null, in which case the clear runs without reporting.
        ZkThreadPoolManager.getInstance().execute(() -> {
            synchronized (ZkFileManager.class) {
                // Size and file list are read before any row is deleted. A folder whose total
                // length is zero is treated like an empty one, even if it holds files.
                long downloadSize = FileUtils.getLength(GlobalConst.DOWNLOAD_PATH);
                // listFiles gives null when the path is not a readable directory; the check
                // further down sends that case to the no-files branch.
                File[] files = new File(GlobalConst.DOWNLOAD_PATH).listFiles();
                // The sum of rows across eight media tables decides whether those tables are
                // emptied. When there are no files, it also decides whether the callback gets
                // noData or success.
                int count = ZkMediaDatabaseManager.getInstance().getDataBase().finalPlayListDao().queryCount()
                        + ZkMediaDatabaseManager.getInstance().getDataBase().playListDao().queryCount()
                        + ZkMediaDatabaseManager.getInstance().getDataBase().playScheduleDao().queryCount()
                        + ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao().queryCount()
                        + ZkMediaDatabaseManager.getInstance().getDataBase().videoInfoDao().queryCount()
                        + ZkMediaDatabaseManager.getInstance().getDataBase().playListErrorDao().queryCount()
                        + ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao().queryCount()
                        + ZkMediaDatabaseManager.getInstance().getDataBase().layoutDao().queryCount();
                // Tables are emptied only when at least one row exists; with a count of 0 the
                // deleteAll calls are skipped.
                if (count > 0){
                    ZkMediaDatabaseManager.getInstance().getDataBase().finalPlayListDao().deleteAll();
                    ZkMediaDatabaseManager.getInstance().getDataBase().playListDao().deleteAll();
                    ZkMediaDatabaseManager.getInstance().getDataBase().playScheduleDao().deleteAll();
                    ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao().deleteAll();
                    ZkMediaDatabaseManager.getInstance().getDataBase().videoInfoDao().deleteAll();
                    ZkMediaDatabaseManager.getInstance().getDataBase().layoutDao().deleteAll();
                    ZkMediaDatabaseManager.getInstance().getDataBase().playListErrorDao().deleteAll();
                    ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao().deleteAll();
                }
                // The IoT file-download tables are cleared on every call, whatever the media
                // tables held.
                ZkIoTFileDatabaseManager.getInstance().getDataBase().clearAllTables();
                // Example: 3 files totalling 2 MB take the deleting branch. An empty folder, a
                // missing folder, or a folder whose files all have zero length goes to the else
                // branch, and any files stay in place.
                if (downloadSize > 0 && files != null && files.length > 0) {
                    try {
                        int total = files.length;
                        Log.e("DigiMax", "zkMenuFuncController total:" + total);
                        int index = 0;
                        int progress;
                        // Only plain files are deleted and counted. Subdirectories are left in
                        // place and do not advance index, so when subdirectories are present the
                        // last reported value stays below 100.
                        for (File file : files) {
                            if (file.isFile()) {
                                FileUtils.delete(file);
                                // The fraction is rounded to two places, then scaled. With 3
                                // files, 1/3 gives 0.33 and 33, 2/3 gives 0.67 and 67, and 3/3
                                // gives 100.
                                progress = (int) (new BigDecimal((float) (++index) / total).setScale(2, RoundingMode.HALF_UP).floatValue() * 100);
                                Log.e("DigiMax", "zkMenuFuncController progress :" + progress);
                                if (callBack != null) {
                                    callBack.clearing(progress);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // On an exception the callback gets failure, ClearDownload is posted and
                        // the method returns early. Success is therefore not sent, and the
                        // clearDownload at the end is not reached a second time.
                        Log.e("DigiMax", "zkMenuFuncController clear error :" + e.getMessage());
                        e.printStackTrace();
                        if (callBack != null) {
                            callBack.failure();
                        }
                        clearDownload();
                        return;
                    }
                    // Success is sent once, after the loop and after the last clearing value.
                    if (callBack != null) {
                        callBack.success();
                    }
                } else {
                    ZkIoTFileDatabaseManager.getInstance().getDataBase().clearAllTables();
                    Log.e("DigiMax", "zkMenuFuncController clear noData");
                    // With no files to delete, a row count of 0 means nothing was stored at all
                    // and the callback gets noData. If rows were removed, it still gets success.
                    if (callBack != null && count <= 0) {
                        callBack.noData();
                    }else if (callBack != null){
                        callBack.success();
                    }
                }
                // Posted once on every path that reaches here, whether success or noData, always
                // after the callback has been told.
                clearDownload();
            }
        });
    }

    /**
     * 下载Apk升级包
     *
     * @param context     上下文
     * @param otaJobBean  otaJobBean实例
     * @param callback    结果回调
     * @param cmdId       指令id
     */
    public void downloadApkFile(Context context, OTAJobBean otaJobBean, ZkFileManager.DownloadCallback callback, final String cmdId) {
        // Both the OkDownload folder and the path handed to the callback are built from this
        // string, so the reported path is this folder plus the file name.
        final String downloadPath = context.getExternalFilesDir(null).getAbsolutePath() + "/CMSMedia/";
        // setFolder changes OkDownload's shared default folder; downloadDefaultImage sets it to
        // the same CMSMedia path.
        OkDownload.getInstance().setFolder(downloadPath);
        GetRequest<File> request = OkGo.get(otaJobBean.url);
        // The package is stored under the job's ver followed by .apk, so two jobs with the same
        // ver share one file name.
        final String downloadFileName = otaJobBean.ver + ".apk";
        final String deviceId = ZkDeviceUtil.getDeviceId();
        // The url is the task tag. save stores the task record, register attaches a listener
        // tagged with the file name, and start begins the transfer.
        OkDownload.request(otaJobBean.url, request)
                .fileName(downloadFileName).save()
                .register(new DownloadListener(downloadFileName) {
                    @TrackEvent(failEventTag = "COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_ABNORMAL")
                    @Override
                    public void onError(Progress progress) {
                        // The real work is in onError_aroundBody0. This wrapper builds a join
                        // point from the static part, the listener and the progress, then hands
                        // doTrack a closure whose run calls that body.
                        JoinPoint makeJP = Factory.makeJP(otaErrorJoinPoint, this, this, progress);
                        try {
                            EventTrackingAspect.aspectOf().doTrack(new AroundClosure(new Object[]{this, progress, makeJP}) {
                                @Override
                                public Object run(Object[] args) {
                                    onError_aroundBody0(progress, makeJP);
                                    return null;
                                }
                            }.linkClosureAndJoinPoint(69648));
                        } catch (Throwable th) {
                            // Whatever doTrack throws, checked or not, leaves this callback
                            // unchanged through rethrowUnchecked.
                            throw rethrowUnchecked(th);
                        }
                    }

                    final void onError_aroundBody0(Progress progress, JoinPoint joinPoint) {
                        // Reporting runs on the pool, not the download callback thread. In order,
                        // it publishes the OTA error status, marks the command failed directly
                        // rather than through rspCmdExecute, and publishes a FAILED job update.
                        ZKThreadPoolManager.getInstance().execute(() -> {
                            ZkLogUtils.e("DigiMax", "DownloadTask  onError" + progress.currentSize);
                            String errorPayload = ZkOTAHelper.getInstance().getOTAErrorPayload(otaJobBean.job_id, "-99", "download error");
                            ZkLogUtils.d("DigiMax", "publishOTAStatus download error ret=" + ZkIotManager.getInstance().publishOTAStatus(deviceId, errorPayload));
                            String jobUpdatePayload = GsonUtils.toJson(new OTAJobUpdateBean("FAILED"));
                            ZkIotManager.getInstance().cmdExecuteFailed(cmdId);
                            ZkIotManager.getInstance().publishJobUpdate(ZkDeviceUtil.getDeviceId(), otaJobBean.job_id, jobUpdatePayload);
                        });
                    }

                    @TrackEvent(sucEventTag = "COMMON_EVENT_OTA_PACKAGE_DOWNLOAD_NORMAL")
                    @Override
                    public void onFinish(File file, Progress progress) {
                        // Same wrapping as onError, except the file is also passed to the join
                        // point and the closure.
                        JoinPoint makeJP = Factory.makeJP(otaFinishJoinPoint, this, this, file, progress);
                        try {
                            EventTrackingAspect.aspectOf().doTrack(new AroundClosure(new Object[]{this, file, progress, makeJP}) {
                                @Override
                                public Object run(Object[] args) {
                                    onFinish_aroundBody2(file, progress, makeJP);
                                    return null;
                                }
                            }.linkClosureAndJoinPoint(69648));
                        } catch (Throwable th) {
                            throw rethrowUnchecked(th);
                        }
                    }

                    final void onFinish_aroundBody2(File file, Progress progress, JoinPoint joinPoint) {
                        ZkLogUtils.d("DigiMax", "DownloadTask  onFinish" + progress.toString());
                        String fullPath = downloadPath + downloadFileName;
                        // The command is reported finished before the callback runs. The path
                        // given is built from the folder and name; the file argument is not used
                        // for it.
                        rspCmdExecute(cmdId, true);
                        if (callback != null) {
                            callback.downloadFinish(fullPath, otaJobBean);
                        }
                    }

                    // The flag belongs to each listener, so each APK download sends the 50 percent
                    // report at most once.
                    private boolean halfReported = false;

                    @Override
                    public void onProgress(Progress progress) {
                        // The decision is made and stored on the callback thread before dispatch,
                        // so a burst of progress calls cannot queue two half reports. Example:
                        // fractions 0.42, 0.55 and 0.81 report only at 0.55, and a jump straight
                        // to 1.0 never reports half.
                        final boolean reportHalf = !halfReported && progress.fraction >= 0.5f && progress.fraction < 1.0f;
                        if (reportHalf) {
                            halfReported = true;
                        }
                        ZKThreadPoolManager.getInstance().execute(() -> {
                            if (reportHalf) {
                                String payload = ZkOTAHelper.getInstance().getUploadOTAPayload(otaJobBean.job_id, "0", "50", "downloading");
                                ZkLogUtils.d("DigiMax", "publishOTAStatus downloading ret=" + ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), payload));
                            } else if (progress.fraction == 1.0 && progress.status == 5) {
                                ZkLogUtils.d("DigiMax", "onProgress1.0 download 100%");
                                String payload = ZkOTAHelper.getInstance().getUploadOTAPayload(otaJobBean.job_id, "0", "100", "download completes");
                                ZkLogUtils.d("DigiMax", "publishOTAStatus download completes ret=" + ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), payload));
                            }
                        });
                    }

                    @Override
                    public void onStart(Progress progress) {
                        ZkLogUtils.d("DigiMax", "DownloadTask  onStart");
                    }

                    @Override
                    public void onRemove(Progress progress) {
                        ZkLogUtils.d("DigiMax", "DownloadTask  onRemove");
                        // Removing the task answers the command as failed. Unlike onError, no OTA
                        // status or job update is published here.
                        rspCmdExecute(cmdId, false);
                    }
                })
                .start();

    }

    /**
     * 下载默认图片
     */
    public void downloadDefaultImage(Context context, String url, ZkFileManager.DownloadCallback callback, final String cmdId) {
        // A url without any dot returns at once, with no callback and no command response.
        if (url.lastIndexOf(".") == -1) {
            return;
        }

        // Downloads land in CMSMedia under the hashed name. The copy reported to the callback goes
        // into defaultMedia with a default_ prefix.
        String defaultFilePath = context.getExternalFilesDir(null).getAbsolutePath() + "/defaultMedia/";
        File file = new File(defaultFilePath);
        if (!file.exists()) {
            file.mkdir();
        }
        final String downloadPath = context.getExternalFilesDir(null).getAbsolutePath() + "/CMSMedia/";
        OkDownload.getInstance().setFolder(downloadPath);
        GetRequest<File> request = OkGo.get(url);
        String realFileName = url.substring(url.lastIndexOf("/") + 1);
        //将文件名改为url的SHA256值+后缀格式存储
        String taskName = ZkSHA256Utils.getSHA256(url) + ZkFileUtils.obtainFileSuffix(url);
        // The url is the task tag, so a task OkDownload already holds for this url is the one
        // whose status is checked next.
        DownloadTask task = OkDownload.request(url, request);
        File checkFile = new File(downloadPath + taskName);
        // A task is reused only when it is marked finished and its file still exists. In that case
        // the file is copied and the command and callback are answered at once, with no download
        // and no tracking event.
        if (task.progress.status == Progress.FINISH && checkFile.exists()) {
            String filePath = defaultFilePath + "default_" + taskName;
            if (checkFile.exists()) {
                ZkFileUtils.copyFile(downloadPath + taskName, filePath);
            }
            rspCmdExecute(cmdId, true);
            if (callback != null) {
                callback.downloadFinish(filePath, null);
            }
        } else {
            // Reached for new tasks, unfinished ones, and finished tasks whose file is gone. The
            // name is set to the hash, so the reuse check above finds the file next time.
            task.fileName(taskName).save()
                    .register(new DownloadListener(taskName) {
                        @TrackEvent(failEventTag = "COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_ABNORMAL")
                        @Override
                        public void onError(Progress progress) {
                            JoinPoint makeJP = Factory.makeJP(imageErrorJoinPoint, this, this, progress);
                            try {
                                EventTrackingAspect.aspectOf().doTrack(new AroundClosure(new Object[]{this, progress, makeJP}) {
                                    @Override
                                    public Object run(Object[] args) {
                                        onError_aroundBody0(progress, makeJP);
                                        return null;
                                    }
                                }.linkClosureAndJoinPoint(69648));
                            } catch (Throwable th) {
                                throw rethrowUnchecked(th);
                            }
                        }

                        final void onError_aroundBody0(Progress progress, JoinPoint joinPoint) {
                            // An image error only answers the command as failed; the callback is
                            // not called.
                            rspCmdExecute(cmdId, false);
                        }

                        @TrackEvent(sucEventTag = "COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_NORMAL")
                        @Override
                        public void onFinish(File file, Progress progress) {
                            JoinPoint makeJP = Factory.makeJP(imageFinishJoinPoint, this, this, file, progress);
                            try {
                                EventTrackingAspect.aspectOf().doTrack(new AroundClosure(new Object[]{this, file, progress, makeJP}) {
                                    @Override
                                    public Object run(Object[] args) {
                                        onFinish_aroundBody2(file, progress, makeJP);
                                        return null;
                                    }
                                }.linkClosureAndJoinPoint(69648));
                            } catch (Throwable th) {
                                throw rethrowUnchecked(th);
                            }
                        }

                        final void onFinish_aroundBody2(File file, Progress progress, JoinPoint joinPoint) {
                            ZkLogUtils.d("DigiMax", "downloadDefaultImage onFinish" + progress.toString());
                            File taskFile = new File(downloadPath + taskName);
                            // The copy happens only if the downloaded file exists, but success and
                            // the defaultMedia path are reported either way.
                            String filePath = defaultFilePath + "default_" + taskName;
                            if (taskFile.exists()) {
                                ZkFileUtils.copyFile(downloadPath + taskName, filePath);
                            }
                            rspCmdExecute(cmdId, true);
                            if (callback != null) {
                                callback.downloadFinish(filePath, null);
                            }
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            ZkLogUtils.d("DigiMax", "downloadDefaultImage  onProgress : " + progress.fraction);
                        }

                        @Override
                        public void onStart(Progress progress) {
                            ZkLogUtils.d("DigiMax", "downloadDefaultImage  onStart");
                        }

                        @Override
                        public void onRemove(Progress progress) {
                            ZkLogUtils.d("DigiMax", "DownloadTask  onRemove");
                            rspCmdExecute(cmdId, false);
                        }
                    });
            // restart begins the transfer from the start, including for a task OkDownload already
            // held for this url.
            task.restart();
        }

    }

    /**
     * Package-private and shared by both listeners and the cached-image path. The IoT report runs
     * on the pool, so callers return before cmdExecuteFinish or cmdExecuteFailed is sent.
     */
    final void rspCmdExecute(final String cmdId, final boolean success) {
        ZKThreadPoolManager.getInstance().execute(() -> {
            ZkLogUtils.d("DigiMax", "cmdExecuteFinish " + success);
            if (success) {
                ZkIotManager.getInstance().cmdExecuteFinish(cmdId);
            } else {
                ZkIotManager.getInstance().cmdExecuteFailed(cmdId);
            }
            ZkLogUtils.d("DigiMax", "cmdExecuteFinish ok");
        });
    }

    //通过BusUtils发送ClearDownload事件
    private void clearDownload(){
        // Only subscribers registered with BusUtils under this exact tag receive the event.
        BusUtils.post("ClearDownload");
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    // Rethrows the advice's throwable unchanged, as the woven code of ZkAdPlayController$2 does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased, so the throwable, checked or not, is thrown as it is. The
        // RuntimeException return type lets callers write throw, which ends the catch block there.
        throw (T) th;
    }

    private static final class ZkFileManagerHolder {
        private static final ZkFileManager INSTANCE = new ZkFileManager();
    }

    /**
     * Implemented by callers of downloadApkFile and downloadDefaultImage. The bean is the OTA job
     * for APKs and null for default images.
     */
    public interface DownloadCallback {
        void downloadFinish(String path, OTAJobBean otaJobBean);
    }
}
