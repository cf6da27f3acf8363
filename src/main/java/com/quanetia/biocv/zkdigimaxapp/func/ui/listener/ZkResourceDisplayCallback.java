/*
 * Callback told of scene, program and resource id changes during resource display, and of resource
 * errors.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.listener;

/**
 * 资源展示的回调接口
 */
public interface ZkResourceDisplayCallback {

    void onSceneChange(long scene);

    void onPlayProgram(long program);

    void onLoadProgram(long program);

    void onResourceIdChange(String resource);

    void onResourceError();
}
