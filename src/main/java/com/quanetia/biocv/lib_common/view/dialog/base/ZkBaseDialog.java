/*
 * A dialog base that only passes a context and a theme resource on to Dialog.
 */
package com.quanetia.biocv.lib_common.view.dialog.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 弹框基础类
 */
public class ZkBaseDialog extends Dialog {

    public ZkBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
