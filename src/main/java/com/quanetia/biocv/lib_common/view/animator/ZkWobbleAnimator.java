/*
 * Shakes the target sideways in shrinking swings while tilting it a few degrees, then returns it
 * to rest.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkWobble: 摆动动画
 *
 */
public class ZkWobbleAnimator extends BaseViewAnimator {
    private final int viewWidth;

    public ZkWobbleAnimator(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    @Override
    protected void prepare(View target) {
        // One percent of the width, as a double so small widths keep their fraction; width 400
        // gives o = 4 and swings of -100, 80, -60, 40 and -20 px.
        final float o = (float) (viewWidth / 100.0);
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", 0 * o, -25 * o, 20 * o, -15 * o, 10 * o, -5 * o, 0 * o, 0),
                ObjectAnimator.ofFloat(target, "rotation", 0, -5, 3, -3, 2, -1, 0)
        );
    }
}
