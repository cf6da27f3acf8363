package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * Frame details of one local video (table VIDEO_INFO), keyed by the SHA-256 id of the file.
 */
public class VideoInfoTable {
    // VIDEO_SHA_ID, primary key
    private String videoSha256Id;

    // VIDEO_LOCAL_PATH
    private String videoLocalPath;

    // VIDEO_FRAME_RATE
    private String videoFrameRate;

    // VIDEO_KEY_FRAME
    private String videoKeyframe;

    public String getVideoSha256Id() {
        return videoSha256Id;
    }

    public void setVideoSha256Id(String videoSha256Id) {
        this.videoSha256Id = videoSha256Id;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public String getVideoFrameRate() {
        return videoFrameRate;
    }

    public void setVideoFrameRate(String videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public String getVideoKeyframe() {
        return videoKeyframe;
    }

    public void setVideoKeyframe(String videoKeyframe) {
        this.videoKeyframe = videoKeyframe;
    }
}
