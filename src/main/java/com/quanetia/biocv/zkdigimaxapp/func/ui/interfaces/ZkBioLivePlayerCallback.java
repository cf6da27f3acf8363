/*
 * Callback asking its receiver to restart a live player.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.interfaces;

public interface ZkBioLivePlayerCallback {
    void reStartPlayer();
}
