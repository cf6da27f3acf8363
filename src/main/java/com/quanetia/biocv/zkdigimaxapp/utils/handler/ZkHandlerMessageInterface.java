package com.quanetia.biocv.zkdigimaxapp.utils.handler;

import android.os.Message;

/**
 * Implemented by objects that receive android.os.Message values handed on to them.
 */
public interface ZkHandlerMessageInterface {

    /**
     * message data to handle
     *
     * @param msg message
     */
    void handleMessage(Message msg);
}
