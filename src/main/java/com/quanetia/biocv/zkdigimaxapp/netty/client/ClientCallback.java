/*
 * App-level listener that NettyClient notifies when its channel activates and when a server
 * command arrives.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.client;

public interface ClientCallback {

    void receivedServerMsg(final String cmd, final long diffTime);

    void clientChannelActive();
}
