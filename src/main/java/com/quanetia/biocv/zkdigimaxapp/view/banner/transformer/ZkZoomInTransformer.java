/*
 * Scales a page that is within one page of centre from 45% to full size over 750 ms while fading
 * it in from alpha 0. Pages farther out on either side are hidden with alpha 0.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkZoomInTransformer extends BasePageTransformer {

    private final int mWidth;
    private final int mHeight;

    public ZkZoomInTransformer(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // The pivot is the width and height given to the constructor, so the zoom grows out
            // from that point. When they match the page's size, that point is its bottom-right
            // corner.
            page.setPivotX(mWidth);
            page.setPivotY(mHeight);

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(page, "scaleX", 0.45f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(page, "scaleY", 0.45f, 1f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(page, "alpha", 0.f, 1f);

            animatorSet.playTogether(scaleX, scaleY, alpha);
            animatorSet.setDuration(750);
            animatorSet.start();
        } else {
            page.setAlpha(0);
        }
    }
}
