package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

/**
 * Outcome of clearing the ads, reported to the DMS as the clear-ad message.
 */
public enum ClearAdStatus {
    CLEAR_AD_OK,
    CLEAR_AD_FAIL,
    CLEAR_AD_NO_DATA
}
