/*
 * An AppCompatEditText whose constructors pass straight through to the superclass, plus one setter
 * that accepts a possibly null string.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自定义封装EditText类
 */
public class TmEditorView extends AppCompatEditText {

    public TmEditorView(Context context) {
        super(context);
    }

    public TmEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TmEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null value is turned into "" before setText, so callers can pass an unset field directly.
     */
    public void setEditText(String value) {
        String valueTemp = value;
        if (valueTemp == null) {
            valueTemp = "";
        }
        setText(valueTemp);
    }
}
