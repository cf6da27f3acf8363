package com.quanetia.biocv.lib_common.view.baseview;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives every line of the spanned text the same height, with no spacing between lines beyond
 * it. The font's ascent and descent are scaled so that together they fill that height.
 */
public class ExcludeInnerLineSpaceSpan implements LineHeightSpan {
    private final int mHeight;

    public ExcludeInnerLineSpaceSpan(int height) {
        mHeight = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        int fontHeight = fm.descent - fm.ascent;
        // A line height of 0 (none given) keeps the font's own metrics.
        if (mHeight <= 0 || fontHeight <= 0) {
            return;
        }
        fm.descent = Math.round(fm.descent * (float) mHeight / fontHeight);
        fm.ascent = fm.descent - mHeight;
        fm.top = fm.ascent;
        fm.bottom = fm.descent;
    }
}
