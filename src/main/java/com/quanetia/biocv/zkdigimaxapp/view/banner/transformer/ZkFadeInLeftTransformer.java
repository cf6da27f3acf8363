/*
 * Fades a page in over 750 ms while sliding it in from the left by one stored width, for any
 * position from -1 to 1. Positions past either end leave the page fully transparent.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkFadeInLeftTransformer extends BasePageTransformer {

    /**
     * Start offset in pixels; it is negated below so the page begins to the left.
     */
    private final int mViewWidth;

    public ZkFadeInLeftTransformer(int viewWidth) {
        mViewWidth = viewWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // With a width of 720, translationX goes from -720 to 0 while alpha rises from 0 to 1,
            // both over the same 750 ms.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1),
                    ObjectAnimator.ofFloat(page, "translationX", -mViewWidth, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
