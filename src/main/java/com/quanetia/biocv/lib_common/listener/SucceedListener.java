/*
 * Single callback with no arguments that implementers use to report success.
 */
package com.quanetia.biocv.lib_common.listener;

public interface SucceedListener {

    void onSuccess();
}
