/*
 * Builds an entrance animation in which the target zooms from 10% to full size and fades in, while
 * rising from half the given height below its place.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZkZoomInUpAnimator extends BaseViewAnimator {

    private final int mViewHeight;

    public ZkZoomInUpAnimator(int width, int height) {
        mViewHeight = height;
    }

    @Override
    protected void prepare(View target) {
        // Each animator's four keyframes are spaced evenly over the duration. translationY holds
        // at half the height for the first third and reaches 0 by two thirds, which is also when
        // alpha reaches 1.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 0.35f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.35f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(target,"translationY", mViewHeight / 2.0f, mViewHeight / 2.0f,0,0),
                ObjectAnimator.ofFloat(target, "alpha", 0, 0.5f, 1.0f,1.0f)
        );
    }
}
