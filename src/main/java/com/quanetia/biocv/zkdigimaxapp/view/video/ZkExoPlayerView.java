/*
 * Plays one video URL through ExoPlayer in two steps. setVideoPath releases any previous player,
 * builds a new one with SD-capped track selection, no controller and a transparent shutter, and
 * prepares the item; startVideo then plays it and reapplies the stored mute flag. Each time the
 * player reaches READY, its duration is checked against the programme duration given to
 * setVideoPath to decide on looping, and VideoPlayerCallback receives onPrepared; playback errors
 * reach onError. Detaching from the window only pauses, while onDestroy releases the player.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

public class ZkExoPlayerView extends RelativeLayout implements Player.Listener, ZkBasePlayerInterface {

    private ExoPlayer mSimpleExoPlayer;
    private Context mContext;
    private StyledPlayerView mZkBioMediaPlayer;
    /**
     * Programme duration in milliseconds from setVideoPath, compared with the video's duration
     * once ready.
     */
    private long mCurrentDuration;
    private VideoPlayerCallback mVideoPlayerCallback;

    public ZkExoPlayerView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ZkExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ZkExoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.exo_player_layout, this);
        mZkBioMediaPlayer = findViewById(R.id.zk_bio_player);
    }

    @Override
    public void onPlaybackStateChanged(int p) {
        if (p == ExoPlayer.STATE_READY) {
            long duration = this.mSimpleExoPlayer.getDuration();
            ZkLogUtils.d("DigiMax", "videoDuration:" + duration + "----mCurrentDuration:" + this.mCurrentDuration);
            // 节目时长明显长于视频时长时循环播放
            if (this.mCurrentDuration - duration > 2500) {
                this.mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
            // READY is reported again after each rebuffer, so onPrepared can arrive more than once
            // per item.
            if (this.mVideoPlayerCallback != null) {
                this.mVideoPlayerCallback.onPrepared(this.mSimpleExoPlayer);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mZkBioMediaPlayer != null) {
            // Only pauses; the player is kept until onDestroy or the next setVideoPath.
            onPause();
        }
    }

    private void createPlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext);
        // Caps track selection at standard-definition video.
        DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().setMaxVideoSizeSd().build();
        trackSelector.setParameters(parameters);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);
        // 设置扩展渲染器模式
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        mSimpleExoPlayer = new ExoPlayer.Builder(mContext, renderersFactory).setTrackSelector(trackSelector).build();
        mZkBioMediaPlayer.setPlayer(mSimpleExoPlayer);
        // 隐藏播放控制器
        mZkBioMediaPlayer.setUseController(false);
        // 进行SurfaceView的透明处理
        mZkBioMediaPlayer.setShutterBackgroundColor(Color.TRANSPARENT);
        mSimpleExoPlayer.addListener(this);
        setMeasure();
    }

    @Override
    public void setVideoPlayerCallback(VideoPlayerCallback videoPlayerCallback) {
        this.mVideoPlayerCallback = videoPlayerCallback;
    }

    /**
     * Synchronized so overlapping calls on this view cannot interleave releasing one player with
     * building the next.
     */
    @Override
    synchronized public void setVideoPath(String url, long duration) {
        this.mCurrentDuration = duration;
        // Releases the current player first, so even an empty URL stops old playback before the
        // view is hidden.
        onDestroy();
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }
        if (mSimpleExoPlayer == null) {
            ZkLogUtils.d("DigiMax", "createPlayer:---------setVideoPath");
            createPlayer();
        }
        if (mSimpleExoPlayer != null) {
            setVisibility(VISIBLE);
            MediaItem mediaItem = MediaItem.fromUri(url);
            mSimpleExoPlayer.setMediaItem(mediaItem);
            // Prepares without playing; playback waits for startVideo.
            mSimpleExoPlayer.prepare();
        }
    }

    @Override
    public void startVideo(long currentDuration) {
        if (mSimpleExoPlayer != null) {
            ZkLogUtils.d("DigiMax", "startVideo:---------play");
            mSimpleExoPlayer.play();
        }
        // Reapplied on every start because each new player begins at full volume; with no player
        // it only stores the flag.
        setMute(ZkConfigUtils.isDeviceMute());
    }

    @Override
    public void onPause() {
        if (this.mSimpleExoPlayer != null) {
            this.mSimpleExoPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        if (this.mSimpleExoPlayer != null) {
            this.mSimpleExoPlayer.stop();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (this.mVideoPlayerCallback != null) {
            this.mVideoPlayerCallback.onError();
        }
    }

    /**
     * Does nothing once the player is null; the listener is removed and items cleared before
     * release, then the view is unbound.
     */
    @Override
    public void onDestroy() {
        try {
            if (this.mSimpleExoPlayer != null) {
                this.mSimpleExoPlayer.stop();
                this.mSimpleExoPlayer.removeListener(this);
                this.mSimpleExoPlayer.clearMediaItems();
                this.mSimpleExoPlayer.release();
                this.mZkBioMediaPlayer.setPlayer(null);
                this.mSimpleExoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMeasure() {
        setMeasuredDimension(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    public void setMute(boolean isMute) {
        // Persisted before the player check, so the setting survives player recreation and applies
        // at the next startVideo.
        ZkConfigUtils.setDeviceMute(isMute);
        if (this.mSimpleExoPlayer != null) {
            if (isMute) {
                this.mSimpleExoPlayer.setVolume(0f);
            } else {
                this.mSimpleExoPlayer.setVolume(1f);
            }
        }
    }

}
