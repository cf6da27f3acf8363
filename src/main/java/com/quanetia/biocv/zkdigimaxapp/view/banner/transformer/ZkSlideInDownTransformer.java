/*
 * Slides a page down into place from one stored height above over 750 ms when its position is
 * between -1 and 1, with no fade. Pages outside that range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkSlideInDownTransformer extends BasePageTransformer {
    /**
     * Pixel distance the page starts above its resting spot; it is negated below.
     */
    private final int mViewHeight;

    public ZkSlideInDownTransformer(int viewHeight) {
        mViewHeight = viewHeight;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            // The page stays fully opaque for the whole slide, because no alpha animator follows.
            page.setAlpha(1);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationY", -mViewHeight, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }
}
