/*
 * Player event callback; onCompletion and onError return an int.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.interfaces;

/**
 * 自定义播放器回调接口
 */
public interface ZkBioPlayerCallback {
    void onPrepared();
    int onCompletion();
    int onError();
    void onPlaying();
}
