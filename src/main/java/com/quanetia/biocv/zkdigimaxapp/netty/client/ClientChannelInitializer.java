/*
 * Sets up each UDP client channel by putting one NettyClientHandler at the end of its pipeline.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.client;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.nio.NioDatagramChannel;

/**
 * Desc: 客户端通道初始化, 把事件监听放入 pipeline
 */
public class ClientChannelInitializer extends ChannelInitializer<NioDatagramChannel> {
    private final ClientInnerCallback mCallback;

    public ClientChannelInitializer(ClientInnerCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void initChannel(NioDatagramChannel channel) {
        // Each channel gets its own handler, all sharing the one callback given here.
        channel.pipeline().addLast(new NettyClientHandler(mCallback));
    }
}
