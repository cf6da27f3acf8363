/*
 * Wraps the platform VideoView behind ZkBasePlayerInterface and registers itself for its prepared,
 * completion and error events. setVideoPath checks that a non-streaming path exists before handing
 * it on, and reports a missing file through the VideoPlayerCallback. The MediaPlayer is known only
 * after onPrepared stores it, so startVideo and setMute leave it alone until then.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;

import java.io.File;

/**
 * @Description : 系统VideoView封装
 */
public class OriginalVideoView extends VideoView implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, ZkBasePlayerInterface {

    private MediaPlayer mMediaPlayer;
    private VideoPlayerCallback mVideoPlayerCallback;
    private long mCurrentDuration;
    private PlaybackParams playbackParams;

    public OriginalVideoView(Context context) {
        super(context);
        init();
    }

    public OriginalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OriginalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnPreparedListener(this);
        setOnCompletionListener(this);
        setOnErrorListener(this);
    }

    @Override
    public void setVideoPlayerCallback(VideoPlayerCallback videoPlayerCallback) {
        mVideoPlayerCallback = videoPlayerCallback;
    }

    @Override
    public void setVideoPath(String path, long currentDuration) {
        Log.d("DigiMax", "setVideoPath path:"+path);
        setVisibility(VISIBLE);
        // Paths starting with http, rtsp or rtmp are passed through unchecked; anything else is
        // treated as a local file path.
        boolean online = path.startsWith("http") || path.startsWith("rtsp") || path.startsWith("rtmp");
        if (!online) {
            File file = new File(path);
            if (file.exists()) {
                setVideoPath(file.getAbsolutePath());
            } else {
                // A missing file hides the view and reports onError, without calling the platform
                // setVideoPath.
                setVisibility(GONE);
                if (mVideoPlayerCallback != null) {
                    mVideoPlayerCallback.onError();
                }
            }
        } else {
            setVideoPath(path);
        }
    }

    public void setMute(boolean mute) {
        Log.d("DigiMax", "setMut: " + mute);
        if (mMediaPlayer != null) {
            if (mute) {
                mMediaPlayer.setVolume(0.0f, 0.0f);
            } else {
                mMediaPlayer.setVolume(1.0f, 1.0f);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view always measures to the full screen width and
        // height from ScreenUtils, whatever its parent allows.
        setMeasuredDimension(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("DigiMax", "onCompletion: --------------");
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mMediaPlayer = mp;
        if (mVideoPlayerCallback != null) {
            mVideoPlayerCallback.onPrepared(mp);
        }
    }

    @Override
    public void startVideo(long currentDuration) {
        try {
            if (mMediaPlayer != null) {
                requestFocus();
                start();
                // Looping is turned on only when currentDuration exceeds the player's duration by
                // more than 2500; for example, 10000 against a 5000 clip gives 5000 and loops,
                // 7000 against 5000 gives 2000 and does not, and 0 never does.
                if (currentDuration != 0 && (currentDuration - mMediaPlayer.getDuration()) > 2500) {
                    mMediaPlayer.setLooping(true);
                }
            }
            // The saved device mute flag is reapplied on each start, outside the null check,
            // because setMute itself skips a missing player.
            setMute(ZkConfigUtils.isDeviceMute());
        } catch (Exception e) {
            Log.e("DigiMax", "startVideo failed", e);
        }

    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onDestroy() {
        stopPlayback();
    }

    @Override
    public void onStop() {
        stopPlayback();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mVideoPlayerCallback != null) {
            mVideoPlayerCallback.onError();
        }
        // Returning true marks the error as handled, so the platform does not go on to call
        // onCompletion.
        return true;
    }

}
