/*
 * Rocks the target about its pivot through 15, 10 and 5 degrees each way, on evenly spaced
 * keyframes, and ends back at 0 rotation.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkSwing: 摇摆动画
 *
 */
public class ZkSwingAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "rotation", 0, 15, -15, 10, -10, 5, -5, 0)
        );
    }
}
