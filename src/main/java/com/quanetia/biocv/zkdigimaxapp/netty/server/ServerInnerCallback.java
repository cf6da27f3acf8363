/*
 * Handler-to-server link carrying the active channel context and each accepted sender id and
 * command.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.server;

import io.netty.channel.ChannelHandlerContext;

public interface ServerInnerCallback {
    void serverChannelActive(ChannelHandlerContext serverChannelHandlerContext);
    void receivedClientMsg(String sendDeviceId, String message);
}
