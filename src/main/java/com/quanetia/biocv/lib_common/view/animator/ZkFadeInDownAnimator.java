/*
 * Fades the target from transparent to opaque while it moves down from one view height above its
 * resting place; both animators share the set's duration and timing.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkFadeInDown: 淡入向下动画
 *
 */
public class ZkFadeInDownAnimator extends BaseViewAnimator {
    private final int viewHeight;

    public ZkFadeInDownAnimator(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationY", -viewHeight, 0)
        );
    }
}
