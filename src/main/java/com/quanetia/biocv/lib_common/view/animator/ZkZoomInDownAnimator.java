/*
 * Grows the target from 10% to full size while it drops into place and fades in. The start offset
 * is half a view height up, so a height of 200 gives -100 px. It holds for the first third and
 * reaches 0 by two thirds, as alpha reaches 1.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkZoomInDown: 放大向下动画
 *
 */
public class ZkZoomInDownAnimator extends BaseViewAnimator {
    private final int mViewHeight;

    public ZkZoomInDownAnimator(int viewWidth, int viewHeight) {
        mViewHeight = viewHeight;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.1f, 0.35f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.35f, 0.6f, 1.0f),
                ObjectAnimator.ofFloat(target, "translationY", -mViewHeight / 2.0f, -mViewHeight / 2.0f, 0.0f, 0.0f),
                ObjectAnimator.ofFloat(target, "alpha", 0.0f, 0.5f, 1.0f, 1.0f)
        );
    }
}
