/*
 * Flips a page in about its horizontal axis for positions -1 to 1. It rotates around X from 90
 * degrees, swings to -15 and 15, and settles at 0. Alpha climbs in quarter steps at the same time,
 * and pages outside the range are hidden.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkFlipInXTransformer extends BasePageTransformer {

    /**
     * Used only as the pivot X coordinate.
     */
    private final int mWidth;
    private final int mHeight;

    public ZkFlipInXTransformer(int width, int height) {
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
            // Four keyframes split 750 ms into three 250 ms legs. For example, rotationX goes from
            // 90 to -15 during the first leg while alpha goes from 0.25 to 0.5.
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "rotationX", 90f, -15f, 15f, 0f),
                    ObjectAnimator.ofFloat(page, "alpha", 0.25f, 0.5f, 0.75f, 1f));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
