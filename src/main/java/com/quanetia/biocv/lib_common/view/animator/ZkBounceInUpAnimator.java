/*
 * Raises the target from one view height below its resting place, overshooting to 30 px above and
 * 10 px below before ending at 0; alpha climbs to 1 within the first third.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkBounceInUp: 弹跳显示向上动画
 *
 */
public class ZkBounceInUpAnimator extends BaseViewAnimator {
    private final int viewHeight;

    public ZkBounceInUpAnimator(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", viewHeight, -30f, 10f, 0),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1)
        );
    }
}
