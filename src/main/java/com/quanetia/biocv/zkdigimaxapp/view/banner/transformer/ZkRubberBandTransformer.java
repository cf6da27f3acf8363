/*
 * Stretches a page in alternating directions, wide then tall, for 750 ms whenever its position is
 * between -1 and 1. Pages outside that range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkRubberBandTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            AnimatorSet set = new AnimatorSet();
            // Five keyframes give four legs of 187.5 ms. X and Y move in opposite phase, for
            // example 1.25 wide while 0.75 tall, and both end at 1.
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "scaleX", 1, 1.25f, 0.75f, 1.25f, 1f),
                    ObjectAnimator.ofFloat(page, "scaleY", 1f, 0.75f, 1.25f, 0.75f, 1f));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }
}
