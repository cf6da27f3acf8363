/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page and starts a fresh 750 ms horizontal entry with a fade-in.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Brings the page in from mViewWidth to the left, overshoots 30 px right and settles.
 */
public class ZkBounceInLeftTransformer extends BasePageTransformer {

    private final int mViewWidth;

    public ZkBounceInLeftTransformer(int viewWidth) {
        mViewWidth = viewWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Four keyframes at 250 ms steps: -mViewWidth, then 30, then -10, then 0. A negative
            // translationX starts the page to the left.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationX", -mViewWidth, 30f, -10f, 0),
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1, 1, 1));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
