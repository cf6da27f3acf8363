/*
 * Lets a class receive Android Message objects through one handleMessage callback.
 */
package com.quanetia.biocv.lib_common.base;

import android.os.Message;

/**
 * @describe 处理消息的接口
 */
public interface HandlerMessageInterface {
    void handleMessage(Message msg);
}
