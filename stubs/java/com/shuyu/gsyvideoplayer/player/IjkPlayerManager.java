// Stub: stand-in for GSYVideoPlayer's ijk player kind (not served): names the kind and hands the
// log level to the ijk player.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerManager {
    public static void setLogLevel(int logLevel) {
        IjkMediaPlayer.native_setLogLevel(logLevel);
    }
}
