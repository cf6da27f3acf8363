/*
 * Hosts a CustomVideoView inflated from a layout and acts as its player listener for a single live
 * stream. startLiveVideo takes the first resource's URL and plays it without looping, and hides
 * this view when there is nothing to play. setPlayListener is called in init, before any player
 * exists, so each player that createPlayer builds gets this object's callbacks; onPrepared then
 * starts playback.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ZKIjkVideoView extends RelativeLayout implements VideoPlayerListener {

    private CustomVideoView mCustomVideoView;
    private String mCurrentUrl;
    private String mMediaPath;

    public ZKIjkVideoView(Context context) {
        this(context, null);
    }

    public ZKIjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZKIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // 初始化布局
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.biocv_player_ijk_player_layout, this);

        // 获取控件
        mCustomVideoView = findViewById(R.id.zk_bio_ijk_player);

        // 设置播放器监听
        mCustomVideoView.setPlayListener(this);
    }


    public void setMeasure(int left, int top, int width, int height) {
        try {
            // The cast requires the parent to give this view FrameLayout.LayoutParams; any other
            // type, or none, lands in the catch and the layout stays as it was. For example, (100,
            // 50, 640, 360) yields a 640 by 360 box placed 100 px from the left and 50 px from the
            // top, with right and bottom margins set to 0.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setMargins(left, top, 0, 0);
            this.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLiveVideo(List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO
            .ComponentListDTO.ResourceListDTO> resourceList) {

        // A null or empty list, or an empty URL on the first entry, hides the view; only the first
        // resource is ever played.
        if (null == resourceList || resourceList.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO
                .ResourceListDTO resourceDto = resourceList.get(0);

        if (resourceDto.getUrl().equals("")) {
            setVisibility(GONE);
            return;
        }

        mCurrentUrl = resourceDto.getUrl();

        if (null != mCustomVideoView) {

            setVisibility(VISIBLE);
            // adType 1 keeps the inflated TextureView in place, and false turns looping off.
            mCustomVideoView.setVideoPath(1, mCurrentUrl, false);
        }
    }

    public void onDestroy() {
        if (mCustomVideoView != null) {
            // stop runs before release, and resetPath clears the stored path, so a later load
            // returns without creating a player.
            mCustomVideoView.stop();
            mCustomVideoView.resetPath();
            mCustomVideoView.release();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        ZkLogUtils.d("DigiMax", "IMediaPlayer----onCompletion--------------");
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int code, int extra) {
        ZkLogUtils.d("DigiMax", "IMediaPlayer----重新连接操作--------------" + code + "-----extra:" + extra);
        if (code == 1 || code == 100 || code == 200) {
            ZkLogUtils.d("DigiMax", "IMediaPlayer----重新连接操作--------------");
        }
        return true;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        ZkLogUtils.d("DigiMax", "IMediaPlayer onPrepared");
        // Starting here means playback begins as soon as preparation finishes, and the
        // CustomVideoView is made visible at the same moment.
        iMediaPlayer.start();
        mCustomVideoView.setVisibility(VISIBLE);
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

}
