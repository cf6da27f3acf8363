/*
 * Shakes a page sideways with decaying offsets and small tilts around its center for 750 ms when
 * its position is between -1 and 1. Pages beyond that range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkWobbleTransformer extends BasePageTransformer {

    private final int mViewWidth;
    private final int mViewHeight;

    public ZkWobbleTransformer(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Both translation and rotation use this central pivot.
            page.setPivotX((float) mViewWidth / 2);
            page.setPivotY((float) mViewHeight / 2);
            // One percent of the stored width, computed in double. With a width of 1080 it is
            // 10.8, so -25 * f gives -270 pixels.
            float f = (float) (mViewWidth / 100.0);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationX", 0 * f, -25 * f, 20 * f, -15 * f, 10 * f, -5 * f, 0 * f, 0),
                    ObjectAnimator.ofFloat(page, "rotation", 0, -5, 3, -3, 2, -1, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
