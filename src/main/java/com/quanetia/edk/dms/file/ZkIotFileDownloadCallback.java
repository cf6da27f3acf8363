/*
 * Implements every download callback with an empty body, so a caller can subclass it and override
 * only the events it needs; ZkIotFileManager takes this class as its callback type.
 */
package com.quanetia.edk.dms.file;

import com.lzy.okgo.model.Progress;

public class ZkIotFileDownloadCallback implements IZkIotFileDownload{
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onCacheSuccess() {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFileInconsistent(String fileName) {

    }
}
