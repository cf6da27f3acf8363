/*
 * For a page in the -1 to 1 range, grows it from 10% to full size about its centre while it rises
 * from half its height below and fades in, all over 750 ms. Pages outside that range are hidden
 * with alpha 0.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkZoomInUpTransformer extends BasePageTransformer {

    private final int mViewWidth;
    private final int mViewHeight;

    public ZkZoomInUpTransformer(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);

            page.setPivotX(mViewWidth / 2.f);
            page.setPivotY(mViewHeight / 2.f);

            AnimatorSet animatorSet = new AnimatorSet();
            // The four keyframes of each animator are spread evenly over the run, so scale passes
            // 0.35 and 0.6 at one third and two thirds of its progress.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(page, "scaleX", 0.1f, 0.35f, 0.6f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(page, "scaleY", 0.1f, 0.35f, 0.6f, 1f);
            // The page holds half the height down (300 px for a 600 px height) for the first third
            // and reaches its place at two thirds. Alpha reaches 1 at that same point.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(page, "translationY", mViewHeight / 2.f, mViewHeight / 2.f, 0, 0);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(page, "alpha", 0.f, 0.5f, 1f, 1f);

            animatorSet.playTogether(scaleX, scaleY, translationY, alpha);
            animatorSet.setDuration(750);
            animatorSet.start();
        } else {
            page.setAlpha(0);
        }
    }
}
