/*
 * A FrameLayout that fills itself with one ZkBioMediaPlayer and registers as that player's
 * callback. The owner sizes it with setMeasure and starts a stream with startLiveVideo. The owner
 * must forward onPause and onDestroy from its own lifecycle. When the stream completes or fails,
 * the view does not restart it itself but posts a request to the ZkBioLivePlayerCallback. The view
 * hides itself on bad input and shows itself again once playback actually starts.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quanetia.biocv.zkdigimaxapp.func.ui.interfaces.ZkBioLivePlayerCallback;
import com.quanetia.biocv.zkdigimaxapp.func.ui.interfaces.ZkBioPlayerCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.util.List;

/**
 * Live stream of a page component, played by ZkBioMediaPlayer (GSY/ijk). When the stream ends or
 * fails, the owner is asked to start it again.
 */
public class ZkBioMediaPlayerView extends FrameLayout implements ZkBioPlayerCallback {

    /**
     * Null after onDestroy. Every method that uses the player checks for that, so later calls do
     * nothing or hide the view.
     */
    private ZkBioMediaPlayer mZkBioMediaPlayer;
    /**
     * Optional. Without it, completion and errors stop the stream with no retry.
     */
    private ZkBioLivePlayerCallback mZkBioLivePlayerCallback;

    public ZkBioMediaPlayerView(Context context) {
        this(context, null);
    }

    public ZkBioMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mZkBioMediaPlayer = new ZkBioMediaPlayer(getContext());
        // The player reports prepared, playing, completion and error back to the overrides below.
        mZkBioMediaPlayer.setZkBioPlayerCallback(this);
        addView(mZkBioMediaPlayer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Needs FrameLayout params from the parent; right and bottom margins are 0.
     */
    public void setMeasure(int left, int top, int width, int height) {
        try {
            // This throws if the view is not yet attached or the parent gives other params. The
            // error is printed, and the view keeps its old size and position.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setMargins(left, top, 0, 0);
            this.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the first resource of the list; a missing list or URL hides the view.
     */
    public void startLiveVideo(List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO
            .ComponentListDTO.ResourceListDTO> resourceList) {
        // Bad input hides the view. It becomes visible again only through onPlaying.
        if (null == resourceList || resourceList.isEmpty() || null == mZkBioMediaPlayer) {
            setVisibility(GONE);
            return;
        }
        // Only the first resource is played; the rest of the list is ignored.
        String url = resourceList.get(0).getUrl();
        if (url == null || url.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // 直播流的ijk参数
        ZkVideoConfigUtil.setIjkPlayerConfig(true);
        mZkBioMediaPlayer.setUp(url, false, "");
        // Playback starts asynchronously; onPrepared and then onPlaying follow through the
        // callback.
        mZkBioMediaPlayer.startPlayLogic();
    }

    public void setZkBioPlayerViewCallback(ZkBioLivePlayerCallback zkBioLivePlayerCallback) {
        mZkBioLivePlayerCallback = zkBioLivePlayerCallback;
    }

    public void onPause() {
        if (mZkBioMediaPlayer != null) {
            mZkBioMediaPlayer.onVideoPause();
        }
    }

    public void onDestroy() {
        if (mZkBioMediaPlayer != null) {
            // The callback is detached first, so nothing the player reports during release reaches
            // this view.
            mZkBioMediaPlayer.setZkBioPlayerCallback(null);
            mZkBioMediaPlayer.release();
            mZkBioMediaPlayer = null;
        }
    }

    @Override
    public void onPrepared() {
        ZkLogUtils.d("DigiMax", "live onPrepared");
    }

    @Override
    public int onCompletion() {
        ZkLogUtils.d("DigiMax", "live onCompletion");
        restartLive();
        return 0;
    }

    @Override
    public int onError() {
        ZkLogUtils.d("DigiMax", "live onError");
        restartLive();
        return 0;
    }

    @Override
    public void onPlaying() {
        // The only place the view is made visible, so a view hidden by startLiveVideo reappears
        // when a later stream plays.
        setVisibility(VISIBLE);
    }

    /**
     * Posted, so the player finishes its own state change before it is set up again.
     */
    private void restartLive() {
        post(() -> {
            // This is checked when the post runs, not when it was posted, so clearing the callback
            // in between cancels the restart.
            if (mZkBioLivePlayerCallback != null) {
                mZkBioLivePlayerCallback.reStartPlayer();
            }
        });
    }
}
