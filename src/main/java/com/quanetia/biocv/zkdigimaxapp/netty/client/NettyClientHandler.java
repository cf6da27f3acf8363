/*
 * Inbound handler for the client's UDP channel. It reports activation and turns server broadcasts
 * addressed to the master device into commands with a delay estimate. A datagram passes only if it
 * starts with the server tag and splits into exactly three "@" fields, so a command that itself
 * contains "@" is rejected. The command must also contain a colon, and the part after the first
 * colon is read as a millisecond timestamp to subtract from the receive time.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.client;

import android.util.Log;

import com.quanetia.biocv.zkdigimaxapp.netty.NettyConst;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramChannel;
import io.netty.channel.socket.DatagramPacket;
import io.netty.util.CharsetUtil;

public class NettyClientHandler extends SimpleChannelInboundHandler<DatagramPacket> {

    private final ClientInnerCallback mCallback;

    public NettyClientHandler(ClientInnerCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 通道激活后回调一次
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);

        if (mCallback != null) {
            mCallback.clientChannelActive(ctx);
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket datagramPacket) {
        String content = datagramPacket.content().toString(CharsetUtil.UTF_8);
        if (!content.startsWith(NettyConst.NETTY_SERVER_SEND_TAG)) {
            return;
        }
        // The receive time is taken before parsing so the computed difference reflects arrival
        // time.
        long nowTime = System.currentTimeMillis();
        content = content.replaceAll("\r|\n", "");

        //格式: Server send to client@设备ID@命令:时间戳
        String[] split = content.split("@");
        if (split.length != 3) {
            Log.e(NettyConst.CLIENT_LOG_TAG, "channelRead0 content error->" + content);
            return;
        }
        String toDeviceId = split[1];
        String msg = split[2];
        // Broadcasts whose device field is not the master id are silently skipped.
        if (!toDeviceId.equals(ZkDeviceUtil.getMasterDeviceId())) {
            return;
        }

        if (msg.contains(":")) {
            // For example, a message "cmd:1000" received at 1500 gives a diffTime of 500. A
            // non-numeric timestamp throws out of channelRead0 and ends up in exceptionCaught.
            long diffTime = nowTime - Long.parseLong(msg.split(":")[1]);

            if (mCallback != null) {
                mCallback.receivedServerMsg(msg, diffTime);
            }
        }
    }

    /**
     * 异常时
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Log.e(NettyConst.CLIENT_LOG_TAG, "exceptionCaught error:" + cause.getMessage());
        cause.printStackTrace();
        // A datagram channel stays open after an error so the client keeps listening; any other
        // channel type is closed.
        if (!(ctx.channel() instanceof DatagramChannel)) {
            ctx.close();
        }
    }
}
