/*
 * Spins a page one full turn around its Y axis over 750 ms each time its position falls between -1
 * and 1. Pages past either end are given alpha 0.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkFlipTransformer extends BasePageTransformer {

    /**
     * Pivot coordinates only; nothing else reads them.
     */
    private final int mWidth;
    private final int mHeight;

    public ZkFlipTransformer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // A Y rotation turns about the vertical line through the pivot's X, here the stored
            // width.
            page.setPivotX(mWidth);
            page.setPivotY(mHeight);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "rotationY", 0f, 360f)
            );
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
