/*
 * Adapts the GSY standard video player to an ijk backend with its own layout and no touch
 * gestures, and forwards selected playback states to a ZkBioPlayerCallback. Each construction
 * applies process-wide static settings: player manager, display and render type, hardware
 * decoding, silent ijk logging and the non-live option list from ZkVideoConfigUtil.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.ui.interfaces.ZkBioPlayerCallback;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ZkBioMediaPlayer extends StandardGSYVideoPlayer {

    private static final String TAG = "ZkBioMediaPlayer";

    private ZkBioPlayerCallback mZkBioPlayerCallback;

    public ZkBioMediaPlayer(Context context) {
        super(context);
        init();
    }

    public ZkBioMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        //显示全屏
        GSYVideoType.setShowType(-4);
        GSYVideoType.setRenderType(0);
        //使用ijk的硬解码
        GSYVideoType.enableMediaCodec();

        // ijk 日志静默
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);

        // 配置播放器
        ZkVideoConfigUtil.setIjkPlayerConfig(false);
    }

    /**
     * Null clears the callback; every dispatch checks for null, so states reached before a
     * callback is set are not reported.
     */
    public void setZkBioPlayerCallback(ZkBioPlayerCallback zkBioPlayerCallback) {
        this.mZkBioPlayerCallback = zkBioPlayerCallback;
    }

    @Override
    protected void setStateAndUi(int state) {
        // The base class updates its UI first, so the callback runs with the view already in the
        // new state.
        super.setStateAndUi(state);
        // Only normal, playing, auto-complete and error are forwarded, with normal reported as
        // onPrepared; preparing, buffering and pause fall through silently.
        switch (state) {
            case CURRENT_STATE_NORMAL:
                if (this.mZkBioPlayerCallback != null) {
                    this.mZkBioPlayerCallback.onPrepared();
                }
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            case CURRENT_STATE_PLAYING:
                if (this.mZkBioPlayerCallback != null) {
                    this.mZkBioPlayerCallback.onPlaying();
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                break;
            case CURRENT_STATE_PAUSE:
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (this.mZkBioPlayerCallback != null) {
                    this.mZkBioPlayerCallback.onCompletion();
                }
                break;
            case CURRENT_STATE_ERROR:
                if (this.mZkBioPlayerCallback != null) {
                    this.mZkBioPlayerCallback.onError();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zk_bio_video_layout_normal;
    }

    /**
     * These empty overrides replace the base class's surface touch handling, so drags, taps and
     * double taps do nothing.
     */
    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    @Override
    protected void touchDoubleUp() {
    }

    @Override
    protected void touchSurfaceUp() {
    }

    @Override
    protected void touchSurfaceDown(float x, float y) {
    }
}
