/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page, pins the pivot to the given width and height, and plays scale and rotation
 * together for 750 ms.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shrinks the page a little, then wiggles it 3 degrees each way at 110 percent and settles.
 */
public class ZkTadaTransformer extends BasePageTransformer {

    private final int mWidth;
    private final int mHeight;

    public ZkTadaTransformer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setPivotX(mWidth);
            page.setPivotY(mHeight);
            // Ten keyframes give segments of about 83 ms. Scale is 0.9 from 83 to 167 ms and 1.1
            // from 250 to 667 ms, then returns to 1. Rotation alternates between -3 and 3 degrees
            // over the same span and ends at 0.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "scaleX", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                    ObjectAnimator.ofFloat(page, "scaleY", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                    ObjectAnimator.ofFloat(page, "rotation", 0, -3, -3, 3, -3, 3, -3, 3, -3, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
