/*
 * A main-thread Handler that passes each message to a ZkHandlerMessageInterface held only weakly.
 * Once the owner is collected, messages still in the queue are dropped instead of keeping it
 * alive.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ZkHandlerUtils {

    /**
     * 主线程Handler，消息交给持有者处理；只弱引用持有者，避免泄漏
     */
    public static class ZkBaseHandler extends Handler {

        private final WeakReference<ZkHandlerMessageInterface> mReference;

        public ZkBaseHandler(ZkHandlerMessageInterface messageInterface) {
            // Bound to the main looper, so handleMessage always runs on the UI thread, whichever
            // thread sends.
            super(Looper.getMainLooper());
            mReference = new WeakReference<>(messageInterface);
        }

        @Override
        public void handleMessage(Message msg) {
            ZkHandlerMessageInterface messageInterface = mReference.get();
            // A null referent means the owner is gone, and the message is discarded silently.
            if (messageInterface != null) {
                messageInterface.handleMessage(msg);
            }
        }
    }
}
