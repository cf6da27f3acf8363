/*
 * Brings the target in from one view width to the left, passing 30 px right and then 10 px left of
 * rest before settling; alpha reaches 1 within the first third of the run.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkBounceInLeft: 弹跳显示向左动画
 *
 */
public class ZkBounceInLeftAnimator extends BaseViewAnimator {
    private final int viewWidth;

    public ZkBounceInLeftAnimator(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", -viewWidth, 30f, -10f, 0),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1)
        );
    }
}
