package com.quanetia.biocv.zkdigimaxapp.view.video;

/**
 * @Description : 视频播放接口
 */
public interface ZkBasePlayerInterface {
    /**
     * 设置播放器回调
     *
     * @param videoPlayerCallback 播放器回调
     */
    void setVideoPlayerCallback(VideoPlayerCallback videoPlayerCallback);

    /**
     * 设置广告路径
     *
     * @param currentDuration 当前播放时长
     * @param path            广告路径
     */
    void setVideoPath(String path, long currentDuration);

    /**
     * 视频 开始播放
     *
     * @param currentDuration 当前播放时长
     */
    void startVideo(long currentDuration);

    /**
     * 视频 暂停播放
     */
    void onPause();

    /**
     * 视频 销毁播放
     */
    void onDestroy();

    /**
     * 视频 停止播放
     */
    void onStop();

}
