/*
 * Asks the user to confirm clearing ads and cannot be cancelled by back or an outside tap. Cancel
 * only closes the dialog; confirm closes it and then calls clearAd on the menu controller.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkMenuFuncController;

public class ClearADTipDialog extends ZkBaseEditDialog {
    private LinearLayout mLlCancel;
    private LinearLayout mLlSure;
    private ZkMenuFuncController mZkMenuFuncController;

    public ClearADTipDialog(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_clear_ad_tip_dialog;
    }

    @Override
    public void initView() {
        mLlCancel = findViewById(R.id.ll_cancel);
        mLlSure = findViewById(R.id.ll_sure);
    }

    @Override
    public void initData() {
        setCancelable(false);
    }

    @Override
    public void initListener() {
        mLlCancel.setOnClickListener(view -> {
            dismiss();
        });
        mLlSure.setOnClickListener(view -> {
            dismiss();
            mZkMenuFuncController.clearAd();
        });
    }

    /**
     * The controller must be set before confirm is tapped, because the confirm handler calls it
     * directly.
     */
    public void setMenuFuncController(ZkMenuFuncController zkMenuFuncController) {
        this.mZkMenuFuncController = zkMenuFuncController;
    }
}
