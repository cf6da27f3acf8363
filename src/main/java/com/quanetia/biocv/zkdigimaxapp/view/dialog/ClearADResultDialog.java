/*
 * Shows the result of clearing ads in one of three states read from mStatus in initData. Failure
 * and success show the logo and a message; clearing hides the logo and close icon and shows a
 * progress bar. setStatus therefore has to be called before initData runs, and setProgress then
 * feeds the bar while clearing. The dialog is not cancelable, so it closes only through the close
 * icon or a call to dismiss.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

public class ClearADResultDialog extends ZkBaseEditDialog {
    private SeekBar mSbProgress;
    private ImageView mIvClearLogo;
    private TextView mTvTip;
    /**
     * 状态 0:失败 默认; 1:成功; 2:清除中
     */
    private int mStatus;
    private ImageView mIvClose;

    public ClearADResultDialog(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_clear_ad_result_dialog;
    }

    @Override
    public void initView() {
        mSbProgress = findViewById(R.id.sb_clear_progress);
        mIvClearLogo = findViewById(R.id.iv_clear_logo);
        mTvTip = findViewById(R.id.tv_clear_tip);
        mIvClose = findViewById(R.id.iv_close);
    }

    @Override
    public void initData() {
        setCancelable(false);
        if (mStatus == 0) {
            // 失败
            mIvClearLogo.setVisibility(View.VISIBLE);
            mSbProgress.setVisibility(View.GONE);
            mTvTip.setText(R.string.zk_dialog_clear_ad_failure);
        }
        if (mStatus == 1) {
            // 成功
            mIvClearLogo.setVisibility(View.VISIBLE);
            mSbProgress.setVisibility(View.GONE);
            mTvTip.setText(R.string.zk_dialog_clear_ad_success);
        }
        if (mStatus == 2) {
            // 处理中
            mIvClose.setVisibility(View.GONE);
            mIvClearLogo.setVisibility(View.GONE);
            mSbProgress.setVisibility(View.VISIBLE);
            mTvTip.setText(R.string.zk_dialog_clear_ad_clearing);
        }
    }

    @Override
    public void initListener() {
        mIvClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    public ClearADResultDialog setStatus(int status) {
        this.mStatus = status;
        return this;
    }

    public void setProgress(int progress) {
        // Zero and negative values are ignored, so the bar cannot be reset here. For example,
        // setProgress(40) followed by setProgress(0) leaves it at 40.
        if (progress > 0) {
            mSbProgress.setProgress(progress);
        }

    }
}
