/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page and starts a fresh 750 ms alpha blink.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Blinks the page out and in twice.
 */
public class ZkFlashTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Five keyframes give four segments of 187.5 ms, so the page is invisible at 187.5 and
            // 562.5 ms and fully shown at the end.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "alpha", 1, 0, 1, 0, 1));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
