package com.quanetia.biocv.zkdigimaxapp.func.ui.listener;

import android.widget.ImageView;

/**
 * 外部传入的一些回调Listener
 */
public interface ImageDisplayCallback {

    /**
     * 允许外部展示图片
     * @param circle  是否显示圆形的
     */
    void displayImageByOuter(ImageView imageView, String imageUrl, int defaultImage, int imageHead, int imageNetHead, boolean circle);
}
