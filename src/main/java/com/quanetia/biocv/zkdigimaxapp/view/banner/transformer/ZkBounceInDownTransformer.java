/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page and starts a fresh 750 ms drop with a fade-in.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Drops the page in from mViewHeight above, dips 10 px below its place and settles.
 */
public class ZkBounceInDownTransformer extends BasePageTransformer {

    private final int mViewHeight;

    public ZkBounceInDownTransformer(int viewHeight) {
        mViewHeight = viewHeight;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // The four keyframes are spread evenly: -mViewHeight at 0 ms, -30 at 250, 10 at 500
            // and 0 at 750. Alpha reaches 1 at 250 ms and holds.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationY", -mViewHeight, -30f, 10f, 0),
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1, 1, 1));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
