/*
 * Slides a page in from the left by one stored width over 750 ms when its position is between -1
 * and 1, with no fade. Pages outside that range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkSlideInLeftTransformer extends BasePageTransformer {

    /**
     * Start offset in pixels, negated below so the page begins on the left.
     */
    private final int mViewWidth;

    public ZkSlideInLeftTransformer(int viewWidth) {
        mViewWidth = viewWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            // The page stays fully opaque throughout, because only translationX is animated.
            page.setAlpha(1);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationX", -mViewWidth, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
