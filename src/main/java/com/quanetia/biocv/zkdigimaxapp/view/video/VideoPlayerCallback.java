/*
 * Lets OriginalVideoView report a prepared player or a playback failure.
 */
package com.quanetia.biocv.zkdigimaxapp.view.video;

public interface VideoPlayerCallback {

    void onPrepared(Object mediaPlayer);

    void onError();

}
