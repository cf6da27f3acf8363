// Stub: stand-in for GSYVideoPlayer's option model (not served): one player option
// (category 1 format, 2 codec, 4 player; a name; a number or a text value).
package com.shuyu.gsyvideoplayer.model;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoOptionModel {
    private final int category;
    private final String name;
    private final Object value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    /** Hands the option to an ijk player. */
    public void applyTo(IjkMediaPlayer player) {
        if (value instanceof String) {
            player.setOption(category, name, (String) value);
        } else {
            player.setOption(category, name, (Integer) value);
        }
    }
}
