/*
 * Fades the target from transparent to opaque while it moves left from one view width to the right
 * of its resting place; both animators share the set's duration and timing.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkFadeInRight: 淡入向右动画
 *
 */
public class ZkFadeInRightAnimator extends BaseViewAnimator {
    private final int viewWidth;

    public ZkFadeInRightAnimator(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationX", viewWidth, 0)
        );
    }
}
