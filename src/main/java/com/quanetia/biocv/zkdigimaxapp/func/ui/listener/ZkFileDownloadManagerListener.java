/*
 * Receives a download's progress, failure, success, or a file-inconsistent notice carrying a new
 * path.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.listener;

import com.lzy.okgo.model.Progress;

public interface ZkFileDownloadManagerListener {

    void downloadProgress(Progress progress);

    void onError();

    void onSuccess();

    void onFileInconsistent(String newFilePath);
}
