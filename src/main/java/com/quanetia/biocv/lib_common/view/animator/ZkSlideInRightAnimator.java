/*
 * Moves the target from one view width to the right of its resting place across to 0 with no fade;
 * the width sets the start offset in pixels.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkSlideInRight: 滑入向右动画
 *
 */
public class ZkSlideInRightAnimator extends BaseViewAnimator {
    private final int viewWidth;

    public ZkSlideInRightAnimator(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", viewWidth, 0)
        );
    }
}
