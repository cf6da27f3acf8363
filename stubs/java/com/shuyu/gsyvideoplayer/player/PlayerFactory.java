// Stub: stand-in for GSYVideoPlayer's PlayerFactory (not served): keeps the chosen player kind.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> sPlayManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
