/*
 * Non-cancelable confirm dialog with cancel and confirm areas that forward to the inherited
 * mResultListener.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

public class UpgradeDialog extends ZkBaseEditDialog {

    private LinearLayout mLlCancel, mLlSure;
    public UpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_upgrade_firmware_dialog;
    }

    @Override
    public void initView() {
        mLlCancel = findViewById(R.id.ll_cancel);
        mLlSure = findViewById(R.id.ll_sure);
    }

    @Override
    public void initData() {
        // The back key and outside taps cannot close it, so the two buttons are the only exits.
        setCancelable(false);
    }

    @Override
    public void initListener() {
        // Cancel dismisses first and then notifies. Confirm only notifies, so the listener must
        // dismiss the dialog itself once it acts.
        mLlCancel.setOnClickListener(v -> {
            dismiss();
            if(mResultListener != null) {
                mResultListener.cancel();
            }
        });
        mLlSure.setOnClickListener(v -> {
            if(mResultListener != null) {
                mResultListener.success();
            }
        });
    }
}
