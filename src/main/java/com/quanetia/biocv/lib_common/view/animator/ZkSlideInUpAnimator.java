/*
 * Moves the target up from one view height below its resting place to 0 with no fade; the height
 * sets the start offset in pixels.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkSlideInUp: 滑入向上动画
 *
 */
public class ZkSlideInUpAnimator extends BaseViewAnimator {
    private final int viewHeight;

    public ZkSlideInUpAnimator(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", viewHeight, 0)
        );
    }
}
