/*
 * Spins the target one full turn about its vertical axis, from 0 to 360 degrees, so it ends facing
 * the same way; it needs no size.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkFlip: 翻转动画
 *
 */
public class ZkFlipAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "rotationY", 0, 360)
        );
    }
}
