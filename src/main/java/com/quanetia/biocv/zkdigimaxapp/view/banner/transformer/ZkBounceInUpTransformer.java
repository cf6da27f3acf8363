/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page and starts a fresh 750 ms rise with a fade-in.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Raises the page from mViewHeight below, overshoots 30 px above its place and settles.
 */
public class ZkBounceInUpTransformer extends BasePageTransformer {

    private final int mViewHeight;

    public ZkBounceInUpTransformer(int viewHeight) {
        mViewHeight = viewHeight;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Four keyframes at 250 ms steps: mViewHeight, then -30, then 10, then 0. A positive
            // translationY starts the page below its place.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationY", mViewHeight, -30f, 10f, 0),
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1, 1, 1));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
