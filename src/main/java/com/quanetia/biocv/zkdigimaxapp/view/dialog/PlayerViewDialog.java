/*
 * Offers a choice between the VideoView and ExoPlayer players and reports the pick through
 * OnClickCallback as index 0 or 1 respectively. Clicks do not close the dialog and it is not
 * cancelable, so the callback's owner has to dismiss it.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;

/**
 * 播放器选择对话框（VideoView / ExoPlayer）
 */
public class PlayerViewDialog extends ZkBaseEditDialog {

    private TextView mTitle;
    private TextView mVideoViewPlayer;
    private TextView mExoplayer;
    private OnClickCallback mOnClickCallback;



    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.mOnClickCallback = onClickCallback;
    }

    public PlayerViewDialog(Context context) {
        super(context);
    }


    @Override
    public void initView() {
        mTitle = findViewById(R.id.tv_common_dialog_title);
        mVideoViewPlayer = findViewById(R.id.tv_videoplayer);
        mExoplayer = findViewById(R.id.tv_exoplayer);
        mVideoViewPlayer.setText("VideoView");
        mExoplayer.setText("ExoPlayer");
        // Initial focus goes to the VideoView option, so key navigation starts there.
        mVideoViewPlayer.requestFocus();
    }

    @Override
    public void initData() {
        setCancelable(false);
    }
    /**
     * Sets the title on the view found in initView, so this works only after initView has run.
     */
    public void setDialogTitle(String title){
        mTitle.setText(title);
    }

    @Override
    public void initListener() {
        mVideoViewPlayer.setOnClickListener(view -> {
            if (mOnClickCallback != null) {
                mOnClickCallback.clickIndex(0);
            }
        });

        mExoplayer.setOnClickListener(view -> {
            if (mOnClickCallback != null) {
                mOnClickCallback.clickIndex(1);
            }
        });

    }

    @Override
    public int initLayout() {
        return R.layout.layout_play_view_dialog;
    }

    public interface OnClickCallback{
        void clickIndex(int index);
    }
}
