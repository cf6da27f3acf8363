/*
 * Manages play-list media files keyed by the SHA-256 of their URL, keeping two database tables:
 * associations linking a hash to play lists, and a status row holding URL, local path and download
 * state. Downloads go through OkDownload into the app's external files folder under CMSMedia. Each
 * finished or already present file is checked against an expected MD5 before success is reported.
 * Deleting a play list's media removes its association first and deletes the file only when no
 * other play list still refers to that hash. Status updates and most callbacks from a download run
 * on the ZKThreadPoolManager pool.
 */
package com.quanetia.edk.dms.file;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quanetia.edk.dms.file.db.ZkIoTFileDatabaseManager;
import com.quanetia.edk.dms.file.db.dao.ZkFileAssociationDao;
import com.quanetia.edk.dms.file.db.dao.ZkFileStatusDao;
import com.quanetia.edk.dms.file.db.table.ZkFileAssociationTable;
import com.quanetia.edk.dms.file.db.table.ZkFileStatusTable;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.edk.dms.file.utils.ZkSHA256Utils;

import java.io.File;
import java.util.List;

public class ZkIotFileManager {
    private ZkIotFileManager() {
    }

    private static ZkIotFileManager mInstance;

    /**
     * Lazily creates the instance on first call; the lock is taken only while the instance is
     * still null.
     */
    public static ZkIotFileManager getInstance() {
        if (null == mInstance) {
            synchronized (ZkIotFileManager.class) {
                if (null == mInstance) {
                    mInstance = new ZkIotFileManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 取消所有任务
     *
     * @param isDelete 是否删除已经下载的任务
     */
    public void cancelAllTask(boolean isDelete) {
        OkGo.getInstance().cancelAll();
        // With isDelete true, OkDownload also removes the downloaded files; the status and
        // association rows in the database are left unchanged.
        OkDownload.getInstance().removeAll(isDelete);
    }

    /**
     * Finds each file of a play list and delegates to the URL overload, which needs the URL
     * because it derives the hash again. Entries with no status row or an empty URL are skipped.
     */
    public void deleteMediaFile(Context context, String playListId) {
        List<ZkFileAssociationTable> playListIds = ZkIoTFileDatabaseManager.getInstance().getDataBase()
                .fileAssociationDao().queryByPlayListID(playListId);
        if (playListIds == null || playListIds.size() == 0) {
            return;
        }

        ZkFileStatusDao fileStatusDao = ZkIoTFileDatabaseManager.getInstance().getDataBase().fileStatusDao();
        for (ZkFileAssociationTable table : playListIds) {
            ZkFileStatusTable zkFileStatusTable = fileStatusDao.queryByHashID(table.getHashId());
            if (null == zkFileStatusTable || TextUtils.isEmpty(zkFileStatusTable.getUrl()) || !table.getPlayListId().equals(playListId)) {
                continue;
            }
            Log.w(ZkLogTag.TAG, "deleteMediaFile, playListId: " + playListId);
            deleteMediaFile(context, zkFileStatusTable.getUrl(), playListId);
        }
    }

    public void deleteMediaFile(Context context, String url, String playListId) {
        // The URL's hash is the key in both tables; if hashing yields an empty string, nothing is
        // changed.
        String sha256 = ZkSHA256Utils.getSHA256(url);
        if (TextUtils.isEmpty(sha256)) {
            Log.w(ZkLogTag.TAG, "deleteMediaFile, url: " + url + " sha256: " + sha256);
            return;
        }

        ZkFileAssociationDao fileAssociationDao = ZkIoTFileDatabaseManager.getInstance().getDataBase().fileAssociationDao();
        // Only this play list's link is removed first, so the next lookup sees other play lists
        // alone. Example: a file shared by lists A and B, deleted for A, still finds B's link, so
        // the file is kept.
        fileAssociationDao.deleteByID(sha256, playListId);

        ZkFileAssociationTable otherAssociation = fileAssociationDao.queryByHashID(sha256);
        // 如果还有播放表使用当前数据，则直接返回
        if (null != otherAssociation) {
            Log.i(ZkLogTag.TAG, "deleteMediaFile, don't delete file, has other association, url: "
                    + url + " sha256: " + sha256);
            return;
        }

        ZkFileStatusDao fileStatusDao = ZkIoTFileDatabaseManager.getInstance().getDataBase().fileStatusDao();
        // The status row is read before it is deleted so its file path is still available for the
        // file deletion below.
        ZkFileStatusTable zkFileStatusTable = fileStatusDao.queryByHashID(sha256);
        fileStatusDao.deleteById(sha256);
        if (null == zkFileStatusTable) {
            return;
        }
        Log.i(ZkLogTag.TAG, "start delete file : " + zkFileStatusTable.getFilePath());
        // 如果没有播放表使用当前数据，则删除文件
        boolean ret = FileUtils.delete(zkFileStatusTable.getFilePath());
        Log.i(ZkLogTag.TAG, "delete file ret: " + ret);
    }

    /**
     * @return void
     * @Description: 单个文件下载
     */
    public void downloadMediaFile(Context context, String url, String playListId, String md5checkValue, String fileSuffix, ZkIotFileDownloadCallback zkIotFileDownloadCallback) {
        // The folder path ends with a slash, so each local path is this folder plus the hash plus
        // the suffix.
        String downloadPath = context.getExternalFilesDir(null).getAbsolutePath() + "/CMSMedia/";
        // The folder is set on the shared OkDownload instance on every call, affecting all tasks
        // it creates afterwards.
        OkDownload.getInstance().setFolder(downloadPath);
        String sha256 = ZkSHA256Utils.getSHA256(url);
        Log.w(ZkLogTag.TAG, "downloadMediaFile, url: " + url + " sha256: " + sha256);
        if (TextUtils.isEmpty(sha256)) {
            Log.w(ZkLogTag.TAG, "download, url: " + url + " sha256: " + sha256);
            zkIotFileDownloadCallback.onError();
            return;
        }

        // The association is written before the status check, so a file already downloaded for
        // another play list also becomes linked to this one.
        createMediaFileAssociation(sha256, playListId);

        // 判断文件是否已经下载完成了，如果是则校验后无需再次下载
        ZkFileStatusDao fileStatusDao = ZkIoTFileDatabaseManager.getInstance().getDataBase().fileStatusDao();
        ZkFileStatusTable zkFileStatusTable = fileStatusDao.queryByHashID(sha256);
        // Status 2 means a completed download, but the MD5 is checked again instead of trusting
        // the row. On a mismatch the status drops back to 0 and the caller gets the file name; no
        // download starts in this call.
        if (null != zkFileStatusTable && zkFileStatusTable.getStatus() == 2) {
            Log.i(ZkLogTag.TAG, "File exist, don't need download again.");
            String fileName = sha256 + fileSuffix;
            // The path is rebuilt from the current suffix, not read from the stored row.
            String maxFilePath = downloadPath + fileName;
            Log.d(ZkLogTag.TAG, "downloadMediaFile: fileMd5->" + maxFilePath + "  checkValue->" + md5checkValue);
            boolean isEqually = fileMd5Verification(maxFilePath, md5checkValue);
            Log.d(ZkLogTag.TAG, "downloadMediaFile: file isEqually->" + isEqually);
            if (isEqually) {
                zkIotFileDownloadCallback.onSuccess();
            } else {
                fileStatusDao.updateStatus(sha256, 0);
                zkIotFileDownloadCallback.onFileInconsistent(fileName);
            }
            return;
        }

        // Any status other than 2 leads here: a row with status 0 and the expected path is
        // inserted before the download begins.
        createFileStatusData(url, fileSuffix, sha256, fileStatusDao, downloadPath);
        Log.i(ZkLogTag.TAG, "start download cmd media file, url: " + url);

        startDownFileFromServer(url, sha256, md5checkValue, fileStatusDao, downloadPath, fileSuffix, zkIotFileDownloadCallback);
    }

    private boolean fileMd5Verification(String filePath, String checkValue) {
        // An empty path or an empty expected value returns false, so a missing checksum always
        // counts as a mismatch.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(checkValue)) {
            return false;
        }
        String fileMd5 = FileUtils.getFileMD5ToString(filePath).toLowerCase();
        Log.d(ZkLogTag.TAG, "fileMd5Verification: file fileMd5->" + fileMd5 + "  checkValue->" + checkValue);
        ZkLogUtils.writeDeviceLog("startDownFileFromServer filePath:" + filePath + "  fileMd5->" + fileMd5 + "  checkValue->" + checkValue);

        // Both sides are lowercased, so the comparison ignores hex letter case: "ABC1" equals
        // "abc1".
        return fileMd5.equals(checkValue.toLowerCase());
    }

    /**
     * 创建文件状态数据
     */
    private ZkFileStatusTable createFileStatusData(String url, String fileSuffix, String sha256,
                                                   ZkFileStatusDao fileStatusDao, String downloadPath) {
        ZkFileStatusTable zkFileStatusTable;// 文件0未下载，1下载中，2下载完，3下载失败
        zkFileStatusTable = new ZkFileStatusTable();
        zkFileStatusTable.setStatus(0);
        // The path matches the one checked in downloadMediaFile, e.g. hash plus ".mp4" gives
        // ".../CMSMedia/<hash>.mp4".
        zkFileStatusTable.setFilePath(downloadPath + sha256 + fileSuffix);
        zkFileStatusTable.setUrl(url);
        zkFileStatusTable.setHashId(sha256);
        fileStatusDao.insert(zkFileStatusTable);
        // 再次从数据库获取
        return fileStatusDao.queryByHashID(sha256);
    }

    /**
     * Writes a link between a hash and a play list. An existing row is reused only when it already
     * names this play list; otherwise a new row is built, so one hash can be linked to several
     * lists.
     */
    private void createMediaFileAssociation(String sha256Id, String playListId) {
        ZkFileAssociationDao fileAssociationDao = ZkIoTFileDatabaseManager.getInstance().getDataBase().fileAssociationDao();
        ZkFileAssociationTable queryByHashID = fileAssociationDao.queryByHashID(sha256Id);
        if (queryByHashID == null) {
            queryByHashID = new ZkFileAssociationTable();
        } else {
            if (!queryByHashID.getPlayListId().equals(playListId)) {
                queryByHashID = new ZkFileAssociationTable();
            }
        }

        queryByHashID.setPlayListId(playListId);
        queryByHashID.setHashId(sha256Id);
        fileAssociationDao.insert(queryByHashID);
    }


    /**
     * @param downloadPath              本地存储的路径
     * @param zkIotFileDownloadCallback 异步回调
     * @return void
     * @Description: 从服务器中下载文件
     */
    private void startDownFileFromServer(String url, String sha256Id, String md5checkValue, ZkFileStatusDao fileStatusDao, String downloadPath,
                                         String fileSuffix, ZkIotFileDownloadCallback zkIotFileDownloadCallback) {
        // Any exception during task setup is printed and written to the device log; no callback
        // method is called in that case.
        try {
            String fileName = sha256Id + fileSuffix;
            Log.d(ZkLogTag.TAG, "startDownFileFromServer: url->" + url + " fileName->" + fileName);
            String filePath = downloadPath + fileName;
            File file = new File(filePath);
            DownloadTask downloadTask;
            Log.d(ZkLogTag.TAG, "startDownFileFromServer: file.exists():" + file.exists());
            // With no local file, the stored OkDownload record and the task for this URL are
            // dropped, so the download starts from zero instead of resuming stale progress.
            if (!file.exists()) {//本地文件不存在
                DownloadManager.getInstance().delete(url);
                OkDownload.getInstance().removeTask(url);
                downloadTask = OkDownload.request(url, OkGo.get(url));
            } else {//本地文件存在，有记录则恢复任务
                // With a local file and a stored record, the task is restored and resumes from its
                // saved progress; without a record, a new request is made.
                if (DownloadManager.getInstance().get(url) != null) {
                    downloadTask = OkDownload.restore(DownloadManager.getInstance().get(url));
                    Log.d(ZkLogTag.TAG, "startDownFileFromServer: restore:" + downloadTask.progress.tag + "  " + downloadTask.progress.fraction);
                } else {
                    downloadTask = OkDownload.request(url, OkGo.get(url));
                }
            }
            // fileName fixes the local name as hash plus suffix, save stores the task record so a
            // later call can restore it, and register attaches the listener.
            downloadTask.fileName(fileName).save().register(new DownloadListener(fileName) {
                @Override
                public void onStart(Progress progress) {//开始下载回调
                    // The status update and the callback run on the pool thread, not on the
                    // listener's thread.
                    ZKThreadPoolManager.getInstance().execute(() -> {
                        fileStatusDao.updateStatus(sha256Id, 1);
                        zkIotFileDownloadCallback.onStart();
                    });
                }

                @Override
                public void onProgress(Progress progress) {//下载过程中回调
                    // Progress goes straight to the caller on the listener's thread, with no
                    // status update.
                    zkIotFileDownloadCallback.downloadProgress(progress);
                }

                @Override
                public void onError(Progress progress) {//下载出错回调
                    ZKThreadPoolManager.getInstance().execute(() -> {
                        fileStatusDao.updateStatus(sha256Id, 3);
                        zkIotFileDownloadCallback.onError();
                    });
                }

                @Override
                public void onFinish(File file, Progress progress) {//下载成功回调
                    ZKThreadPoolManager.getInstance().execute(() -> {
                        // Status is set to 2 before the MD5 check; a mismatch sets it back to 0,
                        // so a later downloadMediaFile call downloads again.
                        fileStatusDao.updateStatus(sha256Id, 2);
                        String filePath = downloadPath + fileName;
                        Log.d(ZkLogTag.TAG, "onSuccess: file filePath->" + filePath + "  md5checkValue->" + md5checkValue);
                        boolean isEqually = fileMd5Verification(filePath, md5checkValue);
                        Log.d(ZkLogTag.TAG, "onSuccess: file isEqually->" + isEqually);
                        if (isEqually) {
                            zkIotFileDownloadCallback.onSuccess();
                        } else {
                            fileStatusDao.updateStatus(sha256Id, 0);
                            zkIotFileDownloadCallback.onFileInconsistent(fileName);
                        }
                    });
                }

                @Override
                public void onRemove(Progress progress) {//删除任务回调
                }

            });
            // The listener is registered before start, so the start callback is not missed.
            downloadTask.start();
        } catch (Exception e) {
            e.printStackTrace();
            ZkLogUtils.writeDeviceLog("startDownFileFromServer:Exception->" + e.getMessage());
        }
    }
}
