/*
 * Callback that receives an ImageView together with an image path for it.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.listener;

import android.widget.ImageView;

public interface ZkImageDisplayCallback {

    //展示图片的回调，这样能外部使用一个ImageView，重复利用
    void onImageCallBack(ImageView mImageView ,String mImagePath);
}
