/*
 * Fades a page in while sliding it up from one stored height below its resting spot over 750 ms.
 * This happens for positions from -1 to 1, and pages outside that range get alpha 0.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkFadeInUpTransformer extends BasePageTransformer {

    /**
     * Positive pixel offset, so the page starts below where it ends.
     */
    private final int mViewHeight;

    public ZkFadeInUpTransformer(int viewHeight) {
        mViewHeight = viewHeight;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // With a height of 400, translationY runs from 400 to 0 while alpha rises from 0 to 1
            // in parallel.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1),
                    ObjectAnimator.ofFloat(page, "translationY", mViewHeight, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
