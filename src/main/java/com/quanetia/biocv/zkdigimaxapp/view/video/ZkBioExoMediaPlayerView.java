/*
 * Shows one URL from a playlist resource list in an ExoPlayer-backed StyledPlayerView. startVideo
 * stores the URL at the given index, and startVideoInfo releases any existing player, builds a new
 * one, then prepares and plays the URI, repeating it when setLooping(true) was called beforehand.
 * The view listens to its own player and makes the player surface visible once playback is READY.
 * onDestroy, which also runs on detach, releases the player and hides the surface.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.model.IVideoInfo;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZkBioExoMediaPlayerView extends RelativeLayout implements Player.Listener, ZkBaseViewListener {
    private static final String TAG = ZkBioMediaPlayerView.class.getSimpleName();
    private final List<IVideoInfo> mProgrammeList = new ArrayList<>();
    private StyledPlayerView mZkBioMediaPlayer;
    private String mPlayPath;
    private boolean mIsLooping;
    private Context mContext;

    /**
     * Both shorter constructors chain here, so the layout is inflated once per instance.
     */
    public ZkBioExoMediaPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ZkBioExoMediaPlayerView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ZkBioExoMediaPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.biocv_player_bio_exo_player_layout, this);
        mZkBioMediaPlayer = findViewById(R.id.zk_bio_player);
    }

    private ExoPlayer mSimpleExoPlayer;

    /**
     * Overwrites mSimpleExoPlayer without releasing it, so callers run onReset first; the view and
     * this listener are bound to each new instance.
     */
    private void createPlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);
        // 设置扩展渲染器模式
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        // 开启解码器回退
        renderersFactory.setEnableDecoderFallback(true);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(mContext);
        // Lets the transport-stream extractor accept keyframes that are not IDR frames.
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory()
                .setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES);
        mSimpleExoPlayer = new ExoPlayer.Builder(mContext).setMediaSourceFactory(new DefaultMediaSourceFactory(defaultDataSourceFactory, defaultExtractorsFactory)).setRenderersFactory(renderersFactory).build();
        mZkBioMediaPlayer.setPlayer(mSimpleExoPlayer);
        mSimpleExoPlayer.addListener(this);
    }

    public void setLooping(boolean looping) {
        this.mIsLooping = looping;
    }

    public void startVideoInfo() {
        // A null or empty path returns before any reset, leaving current playback as it was.
        if (TextUtils.isEmpty(this.mPlayPath)) {
            return;
        }
        // Releasing first gives every start a new player, so createPlayer normally runs below.
        onReset();
        if (mSimpleExoPlayer == null) {
            createPlayer();
        }
        if (mSimpleExoPlayer != null) {
            try {
                // A new player starts with repeat off, so looping false needs no branch and the
                // item plays once; mIsLooping is read only here, so changing it takes effect on
                // the next start.
                if (mIsLooping) {
                    mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                }
                MediaItem mediaItem = MediaItem.fromUri(this.mPlayPath);
                mSimpleExoPlayer.setMediaItem(mediaItem);
                mSimpleExoPlayer.prepare();
                mSimpleExoPlayer.play();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("---yys---", e.getMessage());
            }
        }
    }

    public void onDestroy() {
        onReset();
        mZkBioMediaPlayer.setVisibility(GONE);
    }

    /**
     * Does nothing once mSimpleExoPlayer is null. The listener is removed and items cleared before
     * release, and the view is unbound before the reference is dropped.
     */
    public void onReset() {
        try {
            if (mSimpleExoPlayer != null) {
                mSimpleExoPlayer.stop();
                mSimpleExoPlayer.removeListener(this);
                mSimpleExoPlayer.clearMediaItems();
                mSimpleExoPlayer.release();
                mZkBioMediaPlayer.setPlayer(null);
                mSimpleExoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs FrameLayout.LayoutParams from the parent; another parent type or missing params makes
     * the cast or field write throw, which is printed and leaves the layout unchanged. Right and
     * bottom margins become zero.
     */
    public void setMeasure(int marginLeft, int marginTop, int width, int height) {
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setMargins(marginLeft, marginTop, 0, 0);
            setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onPlaybackStateChanged(int p) {
        // The only place that makes the surface visible again after onDestroy set it to GONE.
        if (p == ExoPlayer.STATE_READY) {
            mZkBioMediaPlayer.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the URL at mCurrentIndex is read; an index outside the list throws before any reset.
     */
    public void startVideo(List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resourceListDTOS, int mCurrentIndex, long duration, long currentDuration) {
        if (resourceListDTOS == null || resourceListDTOS.isEmpty()) {
            return;
        }
        this.mPlayPath = resourceListDTOS.get(mCurrentIndex).getUrl();
        onReset();
        startVideoInfo();
    }

    @Override
    public void renderView(Object s, Map<String, String> map) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the player view was found, detaching releases the player, so after reattaching
        // playback needs a new startVideo or startVideoInfo call.
        if (mZkBioMediaPlayer != null) {
            onDestroy();
        }
    }
}
