/*
 * Path from the channel handler back to NettyClient; activation hands over the context that
 * NettyClient later uses for sending.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.client;

import io.netty.channel.ChannelHandlerContext;

public interface ClientInnerCallback {

    void receivedServerMsg(final String cmd, final long diffTime);

    void clientChannelActive(ChannelHandlerContext channelContext);

}
