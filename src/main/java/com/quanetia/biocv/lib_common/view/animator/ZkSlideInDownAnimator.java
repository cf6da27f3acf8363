/*
 * Moves the target from one view height above its resting place down to 0 with no fade, so it
 * stays fully visible; the height sets the start offset in pixels.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkSlideInDown: 滑入向下动画
 *
 */
public class ZkSlideInDownAnimator extends BaseViewAnimator {
    private final int viewHeight;

    public ZkSlideInDownAnimator(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", -viewHeight, 0)
        );
    }
}
