/*
 * Briefly enlarges a page by ten percent and returns it to full size over 750 ms whenever its
 * position is between -1 and 1. Pages outside that range are made transparent.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkPulseTransformer extends BasePageTransformer {

    /**
     * Pivot coordinates only; nothing else reads them.
     */
    private final int mWidth;
    private final int mHeight;

    public ZkPulseTransformer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Scaling is anchored at the stored width and height, so the page grows away from that
            // point rather than from its center.
            page.setPivotX(mWidth);
            page.setPivotY(mHeight);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "scaleY", 1f, 1.1f, 1f),
                    ObjectAnimator.ofFloat(page, "scaleX", 1f, 1.1f, 1f));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
