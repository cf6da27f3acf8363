package com.quanetia.biocv.lib_common.model;

/**
 * A music component: the box it takes on the page and the local file it plays.
 */
public class MusicModel {
    private final int width;
    private final int height;
    private final int top;
    private final int left;
    private final String url;

    public MusicModel(int width, int height, int top, int left, String url) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
