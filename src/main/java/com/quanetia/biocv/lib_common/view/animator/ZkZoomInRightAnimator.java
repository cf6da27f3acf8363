/*
 * Grows the target from 10% to full size while it moves in from the right and fades in. The start
 * offset is a quarter of the view width, so a width of 400 gives +100 px. It holds for the first
 * third and reaches 0 by two thirds, as alpha reaches 1.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkZoomInRight: 放大向右动画
 *
 */
public class ZkZoomInRightAnimator extends BaseViewAnimator {
    private final int mViewWidth;

    public ZkZoomInRightAnimator(int viewWidth, int viewHeight) {
        mViewWidth = viewWidth;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 0.35f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.35f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(target, "translationX", mViewWidth / 4.0f, mViewWidth / 4.0f, 0.0f, 0.0f),
                ObjectAnimator.ofFloat(target, "alpha", 0.0f, 0.5f, 1.0f, 1.0f)
        );
    }
}
