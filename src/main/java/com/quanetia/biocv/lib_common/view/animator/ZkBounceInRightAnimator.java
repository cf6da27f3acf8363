/*
 * Brings the target in from one view width to the right, through 30 px right and 10 px left of
 * rest, to 0; alpha reaches 1 within the first third of the duration.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkBounceInRight: 弹跳显示向右动画
 *
 */
public class ZkBounceInRightAnimator extends BaseViewAnimator {
    private final int viewWidth;

    public ZkBounceInRightAnimator(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", viewWidth, 30f, -10f, 0),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1)
        );
    }
}
