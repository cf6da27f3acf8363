// Stub: stand-in for GSYVideoPlayer's ijk player kind (not served): names the kind and keeps the
// ijk log level.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int sLogLevel;

    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
    }
}
