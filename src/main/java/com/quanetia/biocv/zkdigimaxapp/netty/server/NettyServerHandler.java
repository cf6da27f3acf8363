/*
 * Decodes each UDP datagram as UTF-8 text and keeps only "Client send to server@" messages that
 * have four '@' fields and are addressed to this device's master id. The sender id and command of
 * each kept message go to the inner callback. Channel activation is forwarded too, so the server
 * can capture the context it sends through.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.server;

import android.util.Log;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.socket.DatagramChannel;
import io.netty.channel.socket.DatagramPacket;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * Describe：服务端事件监听
 */

public class NettyServerHandler extends SimpleChannelInboundHandler<DatagramPacket> {
    public ChannelGroup mChannelGroup;
    private final ServerInnerCallback mServerCallback;
    public NettyServerHandler(ServerInnerCallback serverCallback){
        super();
        mServerCallback = serverCallback;

        //ChannelGroup 用来保存所有的 Channel
        mChannelGroup = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        if (null != mServerCallback){
            mServerCallback.serverChannelActive(ctx);
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, DatagramPacket datagramPacket) {
        final String message = datagramPacket.content().toString(CharsetUtil.UTF_8);
        // Any other text, including the server's own "Server send to client@" format, is ignored
        // without logging.
        if (!message.startsWith("Client send to server@")){
            return;
        }
        // Line breaks are stripped first so a trailing "\n" does not end up inside the command.
        String content = message.replaceAll("\r|\n", "");
        //格式: Client send to server@发送设备id@主设备id@命令
        String[] split = content.split("@");
        // "Client send to server@D2@M1@OPEN" splits into 4 parts and passes. A command containing
        // '@' gives more parts, and "...@M1@" loses its trailing empty field and gives 3, so both
        // are rejected.
        if (4 != split.length){
            Log.e("NETTY-SERVER-LOG", "channelRead0 content error->" + content);
            return;
        }
        String sendDeviceId = split[1];
        String masterDeviceId = split[2];
        String commandContent = split[3];
        if (!masterDeviceId.equals(ZkDeviceUtil.getMasterDeviceId())){
            //只接受发给本主设备id的消息
            return;
        }
        if (null != mServerCallback){
            mServerCallback.receivedClientMsg(sendDeviceId, commandContent);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Log.e("NETTY-SERVER-LOG", "exceptionCaught error:" + cause.getMessage());
        cause.printStackTrace();
        // A datagram channel is left open so one bad packet does not stop reception.
        if (!(ctx.channel() instanceof DatagramChannel)) {
            ctx.close(); //异常时关闭客户端连接（数据报服务通道保持接收）
        }
    }

}
