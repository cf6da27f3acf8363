/*
 * Rocks a page side to side with shrinking swings of 15, 10 and then 5 degrees each way over 750
 * ms for positions from -1 to 1. Pages outside that range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkSwingTransformer extends BasePageTransformer {

    /**
     * Used only as the pivot X coordinate.
     */
    private final int mWidth;

    public ZkSwingTransformer(int width) {
        mWidth = width;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Only pivot X is set here; pivot Y keeps whatever value the page already had.
            page.setPivotX(mWidth);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "rotation", 0f, 15f, -15f, 10f, -10f, 5f, -5f, 0f));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
