/*
 * Stretches the target like a band: at each keyframe scaleX and scaleY take opposite values of
 * 1.25 and 0.75, so one axis widens as the other narrows, and both end at 1.
 */
package com.quanetia.biocv.lib_common.view.animator;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * ZkRubberBand: 橡皮筋动画
 *
 */
public class ZkRubberBandAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.25f, 0.75f, 1.25f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.75f, 1.25f, 0.75f, 1f)
        );
    }
}
