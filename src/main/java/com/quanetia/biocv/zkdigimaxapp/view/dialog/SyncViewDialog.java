/*
 * Non-cancelable dialog that offers two sync choices, with labels taken from string resources. A
 * click on either choice reports its position (0 or 1) through OnClickCallback and leaves the
 * dialog open, so the callback owner decides when to dismiss. The title is set separately with
 * setDialogTitle.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

public class SyncViewDialog extends ZkBaseEditDialog {
    private TextView mTitle;
    private TextView mTxtSyncOne;
    private TextView mTxtSyncTwo;
    private OnClickCallback mOnClickCallback;
    private Context mContext;

    public SyncViewDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.mOnClickCallback = onClickCallback;
    }

    @Override
    public int initLayout() {
        return R.layout.layout_sync_view_dialog;
    }

    @Override
    public void initView() {
        mTitle = findViewById(R.id.tv_common_dialog_title);
        mTxtSyncOne = findViewById(R.id.tv_sync_one);
        mTxtSyncTwo = findViewById(R.id.tv_sync_two);
        mTxtSyncOne.setText(mContext.getString(R.string.sync_one));
        mTxtSyncTwo.setText(mContext.getString(R.string.sync_two));
        // Gives the first option initial focus so key navigation starts there.
        mTxtSyncOne.requestFocus();
    }

    @Override
    public void initData() {
        setCancelable(false);
    }

    /**
     * Needs initView to have run, since mTitle is assigned there.
     */
    public void setDialogTitle(String str) {
        mTitle.setText(str);
    }

    @Override
    public void initListener() {
        // The callback may be unset; clicks are then ignored.
        mTxtSyncOne.setOnClickListener(v -> {
            if (null != mOnClickCallback) {
                mOnClickCallback.clickIndex(0);
            }
        });
        mTxtSyncTwo.setOnClickListener(v -> {
            if (null != mOnClickCallback) {
                mOnClickCallback.clickIndex(1);
            }
        });
    }

    /**
     * Receives 0 for the first option and 1 for the second.
     */
    public interface OnClickCallback {
        void clickIndex(int index);
    }

}
