/*
 * Sets up each UDP server channel by putting one NettyServerHandler at the end of its pipeline.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.server;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.nio.NioDatagramChannel;

/**
 * Describe: 服务端通道初始化, 把事件监听放入 pipeline
 */
public class ServerChannelInitializer extends ChannelInitializer<NioDatagramChannel> {
    private final ServerInnerCallback mServerCallback;

    public ServerChannelInitializer(ServerInnerCallback serverCallback) {
        mServerCallback = serverCallback;
    }

    @Override
    protected void initChannel(NioDatagramChannel channel) {
        // A new handler per channel; every handler reports to the same callback.
        channel.pipeline().addLast(new NettyServerHandler(mServerCallback));
    }
}
