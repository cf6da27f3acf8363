/*
 * Lists four server addresses and reports which one is clicked through OnClickCallback as an
 * index. The order is 0 for tv_os, 1 for tv_cn, 2 for tv_us and 3 for tv_eu. The labels are set in
 * code in initView, clicks leave the dialog open, and it can be cancelled with back or an outside
 * tap.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

public class ProductUrlDialog extends ZkBaseEditDialog {

    private TextView mTitle;
    private TextView mTxtOS;
    private TextView mTxtCN;
    private TextView mTxtUS;
    private TextView mTxtEu;
    private OnClickCallback mOnClickCallback;


    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.mOnClickCallback = onClickCallback;
    }

    public ProductUrlDialog(Context context) {
        super(context);
    }


    /**
     * Needs initView to have run first, because mTitle is assigned only there.
     */
    public void setDialogTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void initView() {
        mTitle = findViewById(R.id.tv_common_dialog_title);
        mTxtOS = findViewById(R.id.tv_os);
        mTxtCN = findViewById(R.id.tv_cn);
        mTxtUS = findViewById(R.id.tv_us);
        mTxtEu = findViewById(R.id.tv_eu);

        mTxtOS.setText("https://global.server.example");
        mTxtCN.setText("https://cn.server.example");
        mTxtUS.setText("https://us.server.example");
        mTxtEu.setText("https://eu.server.example");
    }

    @Override
    public void initData() {
        setCancelable(true);
    }

    @Override
    public void initListener() {
        // Each click handler checks for a callback first, so the list does nothing when none is
        // set. The caller decides whether to dismiss the dialog.
        mTxtOS.setOnClickListener(view -> {
            if (mOnClickCallback != null) {
                mOnClickCallback.clickIndex(0);
            }
        });
        mTxtCN.setOnClickListener(view -> {
            if (mOnClickCallback != null) {
                mOnClickCallback.clickIndex(1);
            }
        });
        mTxtUS.setOnClickListener(view -> {
            if (mOnClickCallback != null) {
                mOnClickCallback.clickIndex(2);
            }
        });
        mTxtEu.setOnClickListener(view -> {
            if (mOnClickCallback != null) {
                mOnClickCallback.clickIndex(3);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.layout_product_url_dialog;
    }

    public interface OnClickCallback {
        void clickIndex(int index);
    }
}
