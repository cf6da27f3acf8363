package com.quanetia.biocv.lib_common.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class BaseUtils {

    /**
     * Main-looper handler that hands each message on to its owner. The owner is held weakly, so a
     * pending message does not keep a detached view alive.
     */
    public static class ZkBaseHandler extends Handler {
        private final WeakReference<HandlerMessageInterface> mReference;

        public ZkBaseHandler(HandlerMessageInterface messageInterface) {
            super(Looper.getMainLooper());
            mReference = new WeakReference<>(messageInterface);
        }

        @Override
        public void handleMessage(Message msg) {
            HandlerMessageInterface messageInterface = mReference.get();
            if (messageInterface != null) {
                messageInterface.handleMessage(msg);
            }
        }
    }
}
