/*
 * Outer listener for UDP channel activation and each accepted client command.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.server;

public interface ServerCallback {
    void serverChannelActive();
    void receivedClientMsg(String sendDeviceId, String message);
}
