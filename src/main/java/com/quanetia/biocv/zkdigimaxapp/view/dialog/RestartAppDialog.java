/*
 * Shows a non-cancelable dialog with a logo, a tip text and a close icon. In the code here the
 * close icon is the only control that dismisses it, and callers set the tip text from a string
 * resource.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

public class RestartAppDialog extends ZkBaseEditDialog {

    private TextView mTvTip;
    private ImageView mIvClearLogo, mIvClose;
    private SeekBar mSbProgress;
    public RestartAppDialog(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_restart_app_dialog;
    }

    @Override
    public void initView() {
        mIvClearLogo = findViewById(R.id.iv_clear_logo);
        mTvTip = findViewById(R.id.tv_clear_tip);
        mIvClose = findViewById(R.id.iv_close);
    }

    /**
     * Takes a string resource id. mTvTip is only assigned in initView, so this must be called
     * after the views are bound.
     */
    public void setTitle(int title) {
        mTvTip.setText(mContext.getString(title));
    }

    @Override
    public void initData() {
        setCancelable(false);
    }

    @Override
    public void initListener() {
        mIvClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
