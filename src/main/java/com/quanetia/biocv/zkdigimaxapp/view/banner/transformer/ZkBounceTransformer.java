/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page and starts a fresh 750 ms vertical hop.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Hops the page up 30 px, then 15 px, landing at its resting place.
 */
public class ZkBounceTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Seven keyframes give six 125 ms segments. The page holds still for 125 ms, is at -30
            // by 250 ms, 0 by 375, -15 by 500 and 0 by 625, then holds.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationY", 0, 0, -30, 0, -15, 0, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
