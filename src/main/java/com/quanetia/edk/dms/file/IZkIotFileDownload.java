/*
 * Callback contract for file transfer events: start, upload or download progress, finish, success,
 * error, cached result, and a checksum mismatch.
 */
package com.quanetia.edk.dms.file;

import com.lzy.okgo.model.Progress;

public interface IZkIotFileDownload {
    void onError();
    void onSuccess();

    void onCacheSuccess();

    /**
     *  上传时用户接收上传进度
     */
    void uploadProgress(Progress progress);

    /**
     *  下载时用于接收进度
     */
    void downloadProgress(Progress progress);

    void onFinish();

    void onStart();

    void onFileInconsistent(String fileName);
}
