/*
 * Combines five IjkPlayer listener interfaces, so that one object can serve every player callback
 * CustomVideoView binds.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoPlayerListener extends IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener {

}
