/*
 * Fades a page in while sliding it down from one stored height above its resting spot. This
 * happens for any position from -1 to 1, and pages beyond either end are made transparent.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkFadeInDownTransformer extends BasePageTransformer {

    /**
     * Pixel distance the page starts above its resting place; it is negated below.
     */
    private final int mViewHeight;

    public ZkFadeInDownTransformer(int viewHeight) {
        mViewHeight = viewHeight;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Each call in range builds and starts a fresh 750 ms set. With a height of 400,
            // translationY runs from -400 to 0 while alpha rises from 0 to 1.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1),
                    ObjectAnimator.ofFloat(page, "translationY", -mViewHeight, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
