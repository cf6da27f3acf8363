/*
 * Zooms a page up from a tenth of its size while moving it in from a quarter of the stored width
 * to the right and fading it in over 750 ms. This happens for positions -1 to 1, and other pages
 * are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkZoomInRightTransformer extends BasePageTransformer {

    private final int mViewWidth;
    private final int mViewHeight;

    public ZkZoomInRightTransformer(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Scaling is centred on half the stored width and height.
            page.setPivotX((float) mViewWidth / 2);
            page.setPivotY((float) mViewHeight / 2);
            AnimatorSet set = new AnimatorSet();
            // With a width of 800, translationX holds at 200 for the first 250 ms, reaches 0 by
            // 500 ms and stays there. Alpha goes 0, 0.5, 1, 1 and scale goes 0.1, 0.35, 0.6, 1 on
            // the same steps.
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "scaleX", 0.1f, 0.35f, 0.6f, 1f),
                    ObjectAnimator.ofFloat(page, "scaleY", 0.1f, 0.35f, 0.6f, 1f),
                    ObjectAnimator.ofFloat(page, "translationX", (float) mViewWidth / 4, (float) mViewWidth / 4, 0, 0),
                    ObjectAnimator.ofFloat(page, "alpha", 0, 0.5f, 1f, 1f));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
