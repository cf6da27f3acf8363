// Stub: plain stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, not
// served; its decoder is native). It decodes nothing: it keeps the source, options, surface, volume
// and looping it is given, prepares on the main looper (a local file that is missing gives
// onError(1, -1004), then onCompletion unless handled), and keeps a play clock from start to
// pause or stop. The length of a source is unknown to it, so getDuration is 0.
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, STOPPED = 6, ERROR = 7, END = 8;

    private static int sLogLevel;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> mOptions = new HashMap<>();
    private volatile int mState = IDLE;
    private String mDataSource;
    private boolean mLooping;
    private Surface mSurface;
    private float mLeftVolume = 1f, mRightVolume = 1f;
    private long mPosition;
    private long mStartedAt;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnInfoListener mOnInfoListener;

    /**
     * Only kept in a static field that nothing here reads, whereas ijkplayer's own method is
     * native and sets its decoder's log level.
     */
    public static void native_setLogLevel(int level) {
        sLogLevel = level;
    }

    /**
     * Options are only kept under "category:name" and change nothing, whereas ijkplayer hands them
     * to its native player.
     */
    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setDataSource(String path) throws IOException {
        if (mState != IDLE) {
            throw new IllegalStateException("setDataSource in state " + mState);
        }
        mDataSource = path;
        mState = INITIALIZED;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    /**
     * Has no effect in this stub, because playback never ends: onCompletion comes only after a
     * missing-file error. ijkplayer instead loops at the end of the stream.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    public void prepareAsync() {
        if (mState != INITIALIZED && mState != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = PREPARING;
        mHandler.post(() -> {
            if (mState != PREPARING) {
                return;
            }
            if (isMissingFile(mDataSource)) {
                mState = ERROR;
                boolean handled = mOnErrorListener != null && mOnErrorListener.onError(this, 1, -1004);
                if (!handled && mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(this);
                }
                return;
            }
            mState = PREPARED;
            mPosition = 0;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        });
    }

    private static boolean isMissingFile(String source) {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return !new File(source).exists();
        }
        return "file".equals(scheme) && !new File(uri.getPath()).exists();
    }

    @Override
    public void start() {
        if (mState == PREPARED || mState == PAUSED) {
            mStartedAt = SystemClock.uptimeMillis();
            mState = STARTED;
        }
    }

    public void pause() {
        if (mState == STARTED) {
            mPosition = getCurrentPosition();
            mState = PAUSED;
        }
    }

    public void stop() {
        if (mState == STARTED || mState == PAUSED || mState == PREPARED || mState == PREPARING) {
            mPosition = 0;
            mState = STOPPED;
        }
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mDataSource = null;
        mPosition = 0;
        mState = IDLE;
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mSurface = null;
        mState = END;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        if (mState == STARTED) {
            return mPosition + SystemClock.uptimeMillis() - mStartedAt;
        }
        return mPosition;
    }

    public void seekTo(long msec) {
        if (mState == PREPARED || mState == STARTED || mState == PAUSED) {
            mPosition = msec;
            mStartedAt = SystemClock.uptimeMillis();
            mHandler.post(() -> {
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(this);
                }
            });
        }
    }

    /**
     * Always 0 in this stub, whereas ijkplayer reads the stream's bit rate from its native player.
     */
    public long getBitRate() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * Kept but never called in this stub, whereas ijkplayer reports info events through it.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
