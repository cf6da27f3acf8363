/*
 * Fades any page whose position lies between -1 and 1 from transparent to opaque over 750 ms, and
 * hides pages further out.
 */
package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ZkFadeInTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Exactly -1 and 1 still count as visible; only positions beyond them are hidden.
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            // The animator below starts from 0, so this value is replaced as soon as the set
            // starts.
            page.setAlpha(1);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(page, "alpha", 0, 1));
            set.setDuration(750L).start();
        } else {
            page.setAlpha(0);
        }
    }

}
