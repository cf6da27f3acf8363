/*
 * Wraps an AnyLayer dialog that shows a tip message with a single OK button over a dimmed
 * background. The layer is built once in the constructor and reused by each show, which binds the
 * new message text; the back key and outside taps do not close it. Pressing OK dismisses the layer
 * and reports the type given to setOnClickCallback, so one callback can tell apart tips raised for
 * different purposes. After destroy the layer is gone, and show and dismiss do nothing.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.view.Gravity;
import android.widget.TextView;

import com.quanetia.biocv.zkdigimaxapp.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ZkTipDialog {
    private Layer mDialogLayer;
    private ZkTipDialog.OnClickCallback mOnClickCallback;
    /**
     * Passed back to clickSure; it stays 0 until setOnClickCallback sets it.
     */
    private int dialogType = 0;

    public ZkTipDialog() {
        if (null == mDialogLayer) {
            mDialogLayer = AnyLayer.dialog()
                    .contentView(R.layout.layout_common_tip_dialog)
                    .backgroundColorRes(R.color.clr_black64_A4000000)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onClick((layer, v) -> {
                        layer.dismiss();
                        if (null != mOnClickCallback) {
                            mOnClickCallback.clickSure(dialogType);
                        }
                    }, R.id.btn_common_dialog_ok);
        }
    }

    public void show(String tip) {
        if (null != mDialogLayer) {
            // Each show registers a binder that writes this tip into the message view, then shows
            // the layer.
            mDialogLayer.bindData((layer) -> {
                TextView tv = layer.getView(R.id.tv_common_dialog_message);
                if (tv != null) {
                    tv.setText(tip);
                }
            });
            mDialogLayer.show();
        }
    }

    /**
     * dismiss
     */
    public void dismiss() {
        if (null != mDialogLayer) {
            mDialogLayer.dismiss();
        }
    }

    /**
     * dismiss and release the layer
     */
    public void destroy() {
        if (null != mDialogLayer) {
            mDialogLayer.dismiss();
            mDialogLayer = null;
        }
    }

    public void setOnClickCallback(ZkTipDialog.OnClickCallback onClickCallback, int type) {
        this.mOnClickCallback = onClickCallback;
        dialogType = type;
    }

    public interface OnClickCallback {
        void clickSure(int type);
    }
}
