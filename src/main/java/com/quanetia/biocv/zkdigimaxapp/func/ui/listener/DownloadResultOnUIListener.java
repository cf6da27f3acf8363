package com.quanetia.biocv.zkdigimaxapp.func.ui.listener;

/**
 * 下载文件后回显UI
 */
public interface DownloadResultOnUIListener {
    /**
     * 下载文件后显示对应的信息，用于UI的显示
     * @param playType 图片 视频 布局
     * @param path  文件路径
     */
    void downloadResult(int playType, Object path);
}
