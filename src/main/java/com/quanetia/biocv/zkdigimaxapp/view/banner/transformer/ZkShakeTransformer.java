/*
 * A page animation for the banner. Pages outside [-1, 1] are hidden, and every call inside that
 * range shows the page, sets its pivot and starts a fresh 750 ms horizontal shake.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes the page sideways by 25, 15 and 6 px, ending at its resting place.
 */
public class ZkShakeTransformer extends BasePageTransformer {

    private final int mWidth;
    private final int mHeight;

    public ZkShakeTransformer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setPivotX(mWidth);
            page.setPivotY(mHeight);
            // Ten keyframes give nine segments of about 83 ms. Each swing crosses the resting
            // place, and the swings narrow from 25 px to 15 and then 6 px.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
