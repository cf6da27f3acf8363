/*
 * Builds a fixed list of ijk options, each tagged with a category, and hands it to the shared
 * GSYVideoManager instance as its option list. The isLive flag is the only input that changes the
 * list, adding one transport entry.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

public class ZkVideoConfigUtil {

    // 配置ijk播放器参数（1: format, 2: codec, 4: player）
    public static void setIjkPlayerConfig(boolean isLive) {
        // A new list is built on each call, so nothing from an earlier call, such as the live
        // transport entry, is part of this one.
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(new VideoOptionModel(4, "fast", 1));
        list.add(new VideoOptionModel(1, "probesize", 100));
        list.add(new VideoOptionModel(1, "flush_packets", 1));
        list.add(new VideoOptionModel(4, "packet-buffering", 0));
        list.add(new VideoOptionModel(4, "start-on-prepared", 1));
        list.add(new VideoOptionModel(2, "skip_loop_filter", 48));
        list.add(new VideoOptionModel(4, "mediacodec-hevc", 1));
        list.add(new VideoOptionModel(4, "mediacodec-all-videos", 1));
        list.add(new VideoOptionModel(4, "mediacodec-avc", 1));
        list.add(new VideoOptionModel(4, "mediacodec-mpeg2", 1));
        list.add(new VideoOptionModel(4, "mediacodec-mpeg4", 1));
        list.add(new VideoOptionModel(4, "analyzeduration", 1));
        list.add(new VideoOptionModel(1, "fflags", "nobuffer"));
        list.add(new VideoOptionModel(1, "analyzemaxduration", 100));
        list.add(new VideoOptionModel(4, "render-wait-start", 1));
        list.add(new VideoOptionModel(4, "mediacodec", 1));
        list.add(new VideoOptionModel(4, "videotoolbox", 0));
        list.add(new VideoOptionModel(4, "framedrop", 1));
        list.add(new VideoOptionModel(4, "fps", 30));
        // 直播流使用TCP传输
        if (isLive) {
            list.add(new VideoOptionModel(1, "rtsp_transport", "tcp"));
        }
        // Added for live and non-live sources alike.
        list.add(new VideoOptionModel(1, "reconnect", 1));
        // The manager is a process-wide singleton, so this list serves every player that reads
        // options from it; ZkBioMediaPlayer passes false on each construction.
        GSYVideoManager.instance().setOptionModelList(list);
    }
}
