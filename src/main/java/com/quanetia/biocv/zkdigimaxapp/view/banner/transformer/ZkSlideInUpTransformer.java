/*
 * Slides a page up into place from one stored height below over 750 ms when its position is
 * between -1 and 1, with no fade. Pages outside that range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkSlideInUpTransformer extends BasePageTransformer {
    /**
     * Positive pixel offset, so the page starts below where it ends.
     */
    private final int mViewHeight;

    public ZkSlideInUpTransformer(int viewHeight) {
        mViewHeight = viewHeight;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            // The page stays fully opaque throughout, because only translationY is animated.
            page.setAlpha(1);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationY", mViewHeight, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }
}
