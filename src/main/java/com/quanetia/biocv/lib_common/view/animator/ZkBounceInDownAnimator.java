/*
 * Drops the target in from one view height above its resting place, overshooting to 30 px above
 * and 10 px below before settling at 0; alpha reaches 1 within the first third and holds.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkBounceInDown: 弹跳显示向下动画
 *
 */
public class ZkBounceInDownAnimator extends BaseViewAnimator {
    private final int viewHeight;

    public ZkBounceInDownAnimator(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", -viewHeight, -30f, 10f, 0),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1)
        );
    }
}
