/*
 * Non-cancelable dialog that collects text in a single input field under a caller-supplied header.
 * Cancel and confirm are forwarded to the inherited mResultListener, which reads the typed value
 * through getDialogText.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

public class ZKExitAppDialog extends ZkBaseEditDialog {

    private EditText edtPassWord;
    private LinearLayout mLlCancel, mLlSure;
    private TextView txtCurrentTime;
    public ZKExitAppDialog(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_exit_app_dialog;
    }

    @Override
    public void initView() {
        mLlCancel = findViewById(R.id.ll_cancel);
        mLlSure = findViewById(R.id.ll_sure);
        txtCurrentTime = findViewById(R.id.txtCurrentTime);
        edtPassWord = findViewById(R.id.edtPassWord);

    }

    @Override
    public void initData() {
        setCancelable(false);
    }

    private String getEtInput(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Writes into the txtCurrentTime view, which serves as the header. Valid only after initView.
     */
    public void setDialogTitle(String str) {
        txtCurrentTime.setText(str);
    }

    /**
     * Returns the input with leading and trailing whitespace removed, so an all-space entry reads
     * as empty.
     */
    public String getDialogText() {
        return getEtInput(edtPassWord);
    }

    @Override
    public void initListener() {
        mLlCancel.setOnClickListener(v -> {
            dismiss();
            if(mResultListener != null) {
                mResultListener.cancel();
            }
        });
        // Unlike cancel, confirm does not dismiss, so the listener can check getDialogText and
        // keep the dialog open on a rejected value.
        mLlSure.setOnClickListener(v -> {
            if(mResultListener != null) {
                mResultListener.success();
            }
        });
    }
}
