/*
 * Banner adapter that shows one image page per bean. It delegates the actual loading of imgSrc
 * into the holder's ImageView to a callback, so the adapter carries no image library of its own.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.adapter;

import com.quanetia.biocv.zkdigimaxapp.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * One image page per BannerBean. The image itself is loaded by the DisplayCallback.
 */
public class ImageAdapter extends BannerImageAdapter<BannerBean> {

    /**
     * May be null, and is fixed for the adapter's lifetime.
     */
    private final DisplayCallback mDisplayCallback;

    public ImageAdapter(List<BannerBean> datas, DisplayCallback displayCallback) {
        super(datas);
        mDisplayCallback = displayCallback;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        // With no callback the page is bound but its image view keeps whatever it showed before.
        if (mDisplayCallback != null) {
            mDisplayCallback.displayImage(holder.imageView, data.getImgSrc());
        }
    }
}
