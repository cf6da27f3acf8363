package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.ui.interfaces.ZkBioLivePlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Live stream of a page component: the ijk live view, which asks its owner to start the stream
 * again when it fails.
 */
public class ZkBioMediaPlayerView extends ZKIjkVideoView {

    private ZkBioLivePlayerCallback mZkBioLivePlayerCallback;
    private final Handler mRestartHandler = new Handler(Looper.getMainLooper());

    public ZkBioMediaPlayerView(Context context) {
        this(context, null);
    }

    public ZkBioMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZkBioPlayerViewCallback(ZkBioLivePlayerCallback zkBioLivePlayerCallback) {
        mZkBioLivePlayerCallback = zkBioLivePlayerCallback;
    }

    public void onPause() {
        CustomVideoView customVideoView = findViewById(R.id.zk_bio_ijk_player);
        if (customVideoView != null) {
            customVideoView.pause();
        }
    }

    /**
     * The restart is posted, so the player finishes its error handling before it is set up again.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int code, int extra) {
        boolean handled = super.onError(iMediaPlayer, code, extra);
        mRestartHandler.post(() -> {
            if (mZkBioLivePlayerCallback != null) {
                mZkBioLivePlayerCallback.reStartPlayer();
            }
        });
        return handled;
    }
}
