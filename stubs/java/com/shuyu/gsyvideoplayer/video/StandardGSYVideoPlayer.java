// Stub: plain stand-in for GSYVideoPlayer's standard player view (not served). It shows the
// subclass's control layout and keeps the state that setStateAndUi is given; the touch gestures
// are the hooks a subclass overrides. It decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;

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

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void touchDoubleUp() {
    }

    protected void touchSurfaceUp() {
    }

    protected void touchSurfaceDown(float x, float y) {
    }
}
