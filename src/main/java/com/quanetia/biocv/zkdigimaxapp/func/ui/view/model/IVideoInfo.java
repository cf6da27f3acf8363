package com.quanetia.biocv.zkdigimaxapp.func.ui.view.model;

/**
 * A video of a player's programme list.
 */
public interface IVideoInfo {
}
