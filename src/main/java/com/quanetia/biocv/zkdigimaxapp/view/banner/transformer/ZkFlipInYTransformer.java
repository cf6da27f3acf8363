/*
 * Flips a page in about its vertical axis for positions -1 to 1. It rotates around Y from 90
 * degrees, swings to -15 and 15, and settles at 0. Alpha climbs in quarter steps at the same time,
 * and pages outside the range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkFlipInYTransformer extends BasePageTransformer {

    /**
     * Used only as the pivot X coordinate, which is the line the Y rotation turns about.
     */
    private final int mWidth;
    private final int mHeight;

    public ZkFlipInYTransformer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // The pivot sits at the stored width and height, which is the bottom-right corner when
            // these match the page size.
            page.setPivotX(mWidth);
            page.setPivotY(mHeight);
            AnimatorSet set = new AnimatorSet();
            // Four keyframes give three 250 ms legs, so the page reaches -15 degrees at 250 ms, 15
            // at 500 ms and rests flat at 750 ms.
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "rotationY", 90f, -15f, 15f, 0f),
                    ObjectAnimator.ofFloat(page, "alpha", 0.25f, 0.5f, 0.75f, 1f));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
