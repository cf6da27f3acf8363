package com.quanetia.biocv.zkdigimaxapp.view.banner.adapter;

import android.widget.ImageView;

/**
 * Loads the image of a banner page into its view.
 */
public interface DisplayCallback {

    void displayImage(ImageView imageView, String imgSrc);
}
