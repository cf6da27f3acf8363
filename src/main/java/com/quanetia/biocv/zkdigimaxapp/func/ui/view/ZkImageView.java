/*
 * Shows one image whose loading is left to a ZkImageDisplayCallback: renderView takes a path
 * string and hands it, together with this view, to the callback. An empty or null path is replaced
 * by a bundled purple background asset chosen by screen orientation. The image is stretched to
 * fill the view, and the callback is dropped when the view leaves the window.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ZkImageDisplayCallback;

import java.util.Map;

public class ZkImageView extends AppCompatImageView implements ZkBaseViewListener {

    private ZkImageDisplayCallback mZkImageDisplayCallback;

    public ZkImageView(Context context) {
        this(context, null);
    }

    public ZkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void renderView(Object t, Map<String, String> localeData) {
        // The render object must be a String or null, because any other type throws
        // ClassCastException here.
        String path = (String) t;

        if (TextUtils.isEmpty(path)){
            if (null != mZkImageDisplayCallback){
                // A screen whose width equals its height counts as landscape and gets the land
                // asset.
                if (ScreenUtils.getScreenWidth() >= ScreenUtils.getScreenHeight()){
                    mZkImageDisplayCallback.onImageCallBack(this, "file:///android_asset/land_bg_purple.png");
                }else{
                    mZkImageDisplayCallback.onImageCallBack(this, "file:///android_asset/port_bg_purple.png");
                }
            }
        }else {
            if (null != mZkImageDisplayCallback){
                mZkImageDisplayCallback.onImageCallBack(this,path);
            }
        }
    }

    public void setDisplayImageOutsize(ZkImageDisplayCallback imageDisplayCallback){
        mZkImageDisplayCallback = imageDisplayCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, renderView does nothing until a callback is set again.
        mZkImageDisplayCallback = null;
    }
}
