/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page, pins the scale pivot to the given width and height, and starts a fresh 750
 * ms zoom with a fade-in.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Grows the page from 30 percent of its size to 105, back to 90 and settles, while it fades in.
 */
public class ZkBounceInTransformer extends BasePageTransformer {

    private final int mWidth;
    private final int mHeight;

    public ZkBounceInTransformer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // The pivot is in page pixels, so passing the page's own size anchors the zoom at its
            // bottom-right corner.
            page.setPivotX(mWidth);
            page.setPivotY(mHeight);
            // Keyframes at 250 ms steps: scale 0.3, 1.05, 0.9, 1 on both axes. Alpha reaches 1 at
            // 250 ms.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1, 1, 1),
                    ObjectAnimator.ofFloat(page, "scaleX", 0.3f, 1.05f, 0.9f, 1),
                    ObjectAnimator.ofFloat(page, "scaleY", 0.3f, 1.05f, 0.9f, 1));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
