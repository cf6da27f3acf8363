// Stub: plain stand-in for GSYVideoPlayer's standard player view (not served). It shows the
// subclass's control layout and plays its source through the ijk stand-in with the options of
// GSYVideoManager, moving through its states by setStateAndUi (preparing, playing, pause, error,
// auto-complete); the touch gestures are hooks a subclass overrides. It decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public abstract class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    private String mUrl;
    private IjkMediaPlayer mPlayer;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        View.inflate(context, getLayoutId(), this);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, getLayoutId(), this);
    }

    public abstract int getLayoutId();

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        // The cache flag and title are ignored in this stub, whereas the library's player caches
        // the stream while playing when asked and shows the title in its title view.
        mUrl = url;
    }

    public void startPlayLogic() {
        release();
        IjkMediaPlayer player = new IjkMediaPlayer();
        mPlayer = player;
        for (VideoOptionModel option : GSYVideoManager.instance().getOptionModelList()) {
            option.applyTo(player);
        }
        player.setOnPreparedListener(mp -> {
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            setStateAndUi(CURRENT_STATE_ERROR);
            return true;
        });
        player.setOnCompletionListener(mp -> setStateAndUi(CURRENT_STATE_AUTO_COMPLETE));
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            player.setDataSource(mUrl);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    public void onVideoPause() {
        if (mPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchDoubleUp() {
    }

    protected void touchSurfaceUp() {
    }

    protected void touchSurfaceDown(float x, float y) {
    }
}
