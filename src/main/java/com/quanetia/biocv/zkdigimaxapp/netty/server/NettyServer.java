/*
 * Runs a Netty UDP endpoint on a pooled worker thread, bound to a fixed port with broadcast and
 * address reuse enabled. The bootstrap's initializer is given this object as its inner callback.
 * Through it, channel activation stores the context that sendToClientMessage writes through, and
 * accepted commands go on to the outer ServerCallback. startNetty and close both lock on the class
 * object. close clears the outer callback first, so events during teardown are dropped.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.server;

import android.util.Log;

import com.quanetia.biocv.zkdigimaxapp.netty.NettyConst;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.util.CharsetUtil;

import java.net.InetSocketAddress;
import java.util.concurrent.Future;

/**
 * Describe: Netty UDP服务端
 */

public class NettyServer implements ServerInnerCallback {
    /**
     * Set on channel activation and cleared by close; while it is null, sendToClientMessage logs
     * and drops the message.
     */
    private ChannelHandlerContext mChannelContext;
    /**
     * Handle of the pooled task that binds the port and then blocks until the channel closes; it
     * is replaced on every start.
     */
    private Future<?> mConnectTaskFuture;
    private final ServerChannelInitializer mServerChannelInitializer;
    private ServerCallback mServerCallback;
    private EventLoopGroup mWorkGroup = null;
    private Channel mServerChannel;

    public NettyServer(ServerCallback serverCallback){
        mServerCallback = serverCallback;
        mServerChannelInitializer = new ServerChannelInitializer(this);
    }

    /**
     * 开启服务端.
     */
    public void startNetty(){
        synchronized (NettyServer.class){
            // Hands any earlier start task to the pool manager for cancellation before a new one
            // is submitted.
            cancelConnectTask();

            mConnectTaskFuture = ZkThreadPoolManager.getInstance().submit(() -> {
                EventLoopGroup workGroup = null;
                //结束或异常时在finally中关闭workGroup
                try {
                    // The local copy lets this run's finally shut down the group it created, even
                    // if a later start overwrites mWorkGroup.
                    mWorkGroup = workGroup = new NioEventLoopGroup(20);
                    //创建服务端引导类
                    Bootstrap bootstrap = new Bootstrap()
                            //设置事件循环组
                            .group(workGroup)
                            //绑定通道
                            .channel(NioDatagramChannel.class)
                            //允许接受广播
                            .option(ChannelOption.SO_BROADCAST, true)
                            //同一台机器上的主从设备共用端口
                            .option(ChannelOption.SO_REUSEADDR, true)
                            .option(ChannelOption.SO_RCVBUF, 2048 * 1024)
                            .option(ChannelOption.SO_SNDBUF, 1024 * 1024)
                            //通道初始化类，用于处理接收的数据
                            .handler(mServerChannelInitializer);
                    // sync() waits for the bind; a failure lands in the catch, and the finally
                    // still shuts the group down.
                    mServerChannel = bootstrap.bind(NettyConst.NETTY_UDP_PORT).sync().channel();
                    // Blocks the pool thread for the channel's whole life, so the task only
                    // reaches its finally after close() or another channel close.
                    mServerChannel.closeFuture().sync();
                } catch (Exception e) {
                    Log.e("NETTY-SERVER-LOG", "startNetty error:" + e.getMessage());
                } finally {
                    if (null != workGroup) {
                        workGroup.shutdownGracefully();
                    }
                }
            });
        }
    }

    /**
     * 取消链接线程
     */
    private void cancelConnectTask() {
        if (null != mConnectTaskFuture) {
            ZkThreadPoolManager.getInstance().cancel(mConnectTaskFuture);
            mConnectTaskFuture = null;
        }
    }

    /**
     * 关闭服务端.
     */
    public void close() {
        synchronized (NettyServer.class){
            try {
                // Cleared before teardown; receivedClientMsg and serverChannelActive read it into
                // a local, so a message arriving now is simply not delivered.
                mServerCallback = null;
                if (null != mChannelContext) {
                    mChannelContext.close();
                    mChannelContext = null;
                }
                if (null != mServerChannel){
                    mServerChannel.close();
                    // Waits for the close to finish before the group is shut down; an interrupt
                    // skips to the finally, which still shuts it down.
                    mServerChannel.closeFuture().sync();
                    mServerChannel = null;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (null != mWorkGroup) {
                    mWorkGroup.shutdownGracefully();
                }
                mWorkGroup = null;
            }
        }
    }

    /**
     * 发送消息
     */
    public void sendToClientMessage(String message){
        // Snapshot, so a close that nulls the field cannot leave the submitted task holding null.
        final ChannelHandlerContext channelContext = mChannelContext;
        if (null == channelContext){
            Log.d("NETTY-SERVER-LOG", "sendToClientMessage mChannelContext is null");
            return;
        }
        final String sendDeviceId = ZkDeviceUtil.getDeviceId();
        Log.e("NETTY-SERVER-LOG", "sendToClientMessage sendDeviceId->" + sendDeviceId +", cmd->" + message);
        // The write runs on a pool thread and goes to the configured address on the fixed port,
        // not to the sender of the last packet. Example: device id "D1", message "OPEN" gives
        // "Server send to client@D1@OPEN\n" in UTF-8.
        ZkThreadPoolManager.getInstance().submit(() -> channelContext.writeAndFlush(new DatagramPacket(Unpooled.copiedBuffer("Server send to client@" + sendDeviceId + "@" + message + "\n", CharsetUtil.UTF_8), new InetSocketAddress(ZkConfigUtils.getNettyUdpAddress(), NettyConst.NETTY_UDP_PORT))));
    }

    @Override
    public void receivedClientMsg(String sendDeviceId, String cmd) {
        ServerCallback serverCallback = mServerCallback;
        if (null != serverCallback){
            serverCallback.receivedClientMsg(sendDeviceId, cmd);
        }
    }

    @Override
    public void serverChannelActive(ChannelHandlerContext serverChannelHandlerContext) {
        // The context is stored before the outer listener is told, so a send triggered by that
        // notice finds it.
        this.mChannelContext = serverChannelHandlerContext;
        ServerCallback serverCallback = mServerCallback;
        if (null != serverCallback){
            serverCallback.serverChannelActive();
        }
    }
}
