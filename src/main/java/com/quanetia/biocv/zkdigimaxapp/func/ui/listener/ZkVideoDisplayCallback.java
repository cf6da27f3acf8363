/*
 * Callback receiving a video path with a shared AtomicBoolean flag, a layout path, and scene
 * changes by node id.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.listener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Video显示回调的Callback
 */
public interface ZkVideoDisplayCallback {

    void onVideoCallBack(String videoPath, AtomicBoolean controlWindowManager);

    /**判断一下是否有场景的变化**/
    void onSceneChange(long nodeId);

    void onLayoutCallBack(String videoPath);

}
