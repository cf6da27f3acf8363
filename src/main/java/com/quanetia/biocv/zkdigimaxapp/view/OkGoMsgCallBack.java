/*
 * Receives the response of a CMS request on success or error, together with its start time.
 */
package com.quanetia.biocv.zkdigimaxapp.view;

public interface OkGoMsgCallBack {
    void onHttpSuc(Object obj, long startTime);

    void onHttpErr(Object obj, long startTime);
}
