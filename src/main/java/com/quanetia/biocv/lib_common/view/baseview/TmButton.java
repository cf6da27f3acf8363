/*
 * Adds nothing to AppCompatButton; each constructor passes its arguments straight to the matching
 * superclass constructor.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class TmButton extends AppCompatButton {
    
    public TmButton(Context context) {
        super(context);
    }

    public TmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TmButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
