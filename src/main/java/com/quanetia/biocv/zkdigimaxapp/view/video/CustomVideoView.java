/*
 * Plays a video path with IjkMediaPlayer, drawing frames onto a TextureView that fills this
 * FrameLayout. setVideoPath stores the path and calls load, which replaces any existing player
 * through createPlayer and setPlayerConfig, then sets the data source, attaches the current
 * Surface and starts asynchronous preparation. The Surface is shared state filled in by the
 * TextureView callbacks, so it may still be null when load runs; onSurfaceTextureAvailable later
 * hands the new Surface to whichever player exists then. The playback methods forward to the
 * current player and do nothing, or return 0, while no player exists.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于TextureView的IjkPlayer播放控件
 */
public class CustomVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    private Context mContext;
    private VideoPlayerListener mPlayerListener; // 自定义播放器监听
    private IjkMediaPlayer mMediaPlayer = null;
    /**
     * Empty means no source: load returns without creating a player while it stays empty, and
     * resetPath puts it back to that state.
     */
    private String mPath = "";
    /**
     * Null until the TextureView reports its SurfaceTexture, and null again after that texture is
     * destroyed; load passes whatever it holds at that moment.
     */
    private Surface mSurface;
    private TextureView mTextureView;

    public CustomVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        mContext = context;
        setFocusable(true);
        createTextureView();
    }

    /**
     * adType 0 detaches every child and re-adds only the TextureView before loading, so any other
     * view added to this layout is dropped; any other value keeps the view tree as is, which is
     * what ZKIjkVideoView does by passing 1.
     */
    public void setVideoPath(int adType, String path, boolean mIsLooping) {
        Log.d("DigiMax", "CustomVideoView setVideoPath: true");

        if (adType == 0) {
            removeAllViews();
            addView(mTextureView);
        }

        mPath = path;
        load(mIsLooping);
    }

    private void createTextureView() {
        mTextureView = new TextureView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mTextureView.setLayoutParams(params);
        // Registering this view as the listener is what fills and clears mSurface; without it no
        // player would get a Surface to render to.
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView);
    }

    private void load(boolean mIsLooping) {
        Log.e("DigiMax", "CustomVideoView mPath :" + mPath);

        // A blank path ends here, before createPlayer, so any previous player is left untouched
        // and keeps playing.
        if (TextUtils.isEmpty(mPath))
            return;

        // Each load builds a fresh player, and its options and listeners are applied there before
        // the data source is set and preparation starts.
        createPlayer(mIsLooping);

        try {
            mMediaPlayer.setDataSource(mPath);
        } catch (Exception e) {
            // A data source failure is only logged; execution still goes on to the prepare step.
            Log.e("DigiMax", "load datasource error:" + e.getMessage());
            e.printStackTrace();
        }

        try {
            // mSurface may be null here if the texture is not yet available; in that case
            // onSurfaceTextureAvailable attaches the Surface to this player later. prepareAsync
            // returns at once, and the prepared event arrives through the listener bound in
            // createPlayer.
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            Log.e("DigiMax", "prepareAsync error:" + e.getMessage());
            e.printStackTrace();
        }

    }

    private void createPlayer(boolean mIsLooping) {
        Log.d("DigiMax", "CustomVideoView createPlayer mMediaPlayer:" + mMediaPlayer);

        // The previous player is released synchronously on the calling thread, unlike release(),
        // which hands that work to a background pool.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        mMediaPlayer = new IjkMediaPlayer();

        mMediaPlayer.setLooping(mIsLooping);

        setPlayerConfig(mMediaPlayer);

        // Listeners are bound only if setPlayListener ran before this call.
        if (mPlayerListener != null) {
            mMediaPlayer.setOnPreparedListener(mPlayerListener);
            mMediaPlayer.setOnSeekCompleteListener(mPlayerListener);
            mMediaPlayer.setOnErrorListener(mPlayerListener);
            mMediaPlayer.setOnCompletionListener(mPlayerListener);
        }

    }

    private void setSurface(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    public void resetPath() {
        mPath = "";
    }

    private void setPlayerConfig(IjkMediaPlayer ijkMediaPlayer) {
        Log.d("DigiMax", "CustomVideoView setPlayerConfig");

        // native_setLogLevel is static, so it sets the native log level for IjkMediaPlayer as a
        // whole, not for this instance alone.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);

        // 加快穿帧速度
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast", 1);

        // 优化起播时间
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 100);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 3);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);

        // 跳过环路滤波
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

        // 开启硬解码
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-avc", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-mpeg2", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-mpeg4", 1);

        //设置最大分析时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "analyzeduration", 1);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");

        //设置最大分析时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "render-wait-start", 1);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);  // 1开启硬解 0关闭硬解

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "videotoolbox", 0);  // 1开启硬解 0关闭硬解
        // 采用tcp连接方式
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fps", 30);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);

    }

    /**
     * On an existing player only the prepared listener is swapped; the other three are bound when
     * createPlayer next runs.
     */
    public void setPlayListener(VideoPlayerListener playListener) {
        this.mPlayerListener = playListener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(playListener);
        }
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            // The player is copied to a local so the background task still holds it after the
            // field is cleared.
            IjkMediaPlayer player = mMediaPlayer;
            // Listeners are detached first, so events raised while the player shuts down no longer
            // reach the listener.
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnInfoListener(null);
            mMediaPlayer.setOnSeekCompleteListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            // 在后台线程释放播放器
            ZkThreadPoolManager.getInstance().execute(() -> {
                player.release();
            });
            // Clearing the field at once turns later start, pause, seek and getter calls into
            // no-ops, with the getters returning 0, even while the background release is still
            // running.
            mMediaPlayer = null;
        }

    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public long getDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(position);
        }
    }

    public long getBitRate() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getBitRate();
        }
        return 0;
    }

    public void setMute(boolean mute) {
        Log.d("DigiMax", "setMute: " + mute);
        // The flag is saved through ZkConfigUtils even when no player exists, but only the current
        // player's volume changes; createPlayer does not read the saved flag back.
        ZkConfigUtils.setDeviceMute(mute);
        if (mMediaPlayer != null) {
            if (mute) {
                mMediaPlayer.setVolume(0.0f, 0.0f);
            } else {
                mMediaPlayer.setVolume(1.0f, 1.0f);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d("DigiMax", "CustomVideoView onSurfaceTextureAvailable: true");
        // The SurfaceTexture is wrapped in a Surface and kept in mSurface, so players created
        // later by load can use it as well as the current one.
        mSurface = new Surface(surface);
        setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("DigiMax", "CustomVideoView onSurfaceTextureDestroyed: true");
        if (mMediaPlayer != null) {
            // The player is detached from the Surface before the Surface is released, so it stops
            // rendering into it.
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

}
