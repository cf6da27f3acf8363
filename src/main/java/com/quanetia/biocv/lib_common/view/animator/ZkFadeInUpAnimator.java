/*
 * Fades the target from transparent to opaque while it rises from one view height below its
 * resting place; both animators share the set's duration and timing.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkFadeInUp: 淡入向上动画
 *
 */
public class ZkFadeInUpAnimator extends BaseViewAnimator {
    private final int viewHeight;

    public ZkFadeInUpAnimator(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationY", viewHeight, 0)
        );
    }
}
