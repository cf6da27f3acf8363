// Stub: stand-in for GSYVideoPlayer's display settings (not served): show type, render type and
// hardware decoding, as the program sets them.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int sShowType;
    private static int sRenderType;
    private static boolean sMediaCodec;

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }

    public static void enableMediaCodec() {
        sMediaCodec = true;
    }
}
