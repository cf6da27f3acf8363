/*
 * Callback that reports progress against a total, with a flag for completion.
 */
package com.quanetia.biocv.zkdigimaxapp.glide.okhttp;

/**
 *
 * 请求进度监听类
 *
 */
public interface ProgressListener {

    void onProgress(long progress, long total, boolean done);

}
