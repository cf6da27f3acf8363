/*
 * Runs a UDP broadcast client. startNetty binds a datagram channel on the shared port inside a
 * pooled task, and that task blocks until the channel closes and then shuts its event loop down.
 * Handlers installed by ClientChannelInitializer report back through ClientInnerCallback. Channel
 * activation stores the handler context; sending requires that context, and so does forwarding
 * server messages to the app's ClientCallback. close() clears the callback, closes the context and
 * the channel, and shuts the worker group down, holding the same class-level lock as startNetty.
 */
package com.quanetia.biocv.zkdigimaxapp.netty.client;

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
 * Desc: netty udp 广播客户端. 和Server通信
 */
public class NettyClient implements ClientInnerCallback {

    private ClientCallback mClientCallback;
    private Channel mClientChannel;
    private EventLoopGroup mWorkerGroup;
    /**
     * Set when the channel activates. While it is null, nothing can be sent and incoming server
     * messages are dropped.
     */
    private ChannelHandlerContext mChannelContext = null;
    /**
     * The pooled bind-and-wait task, kept so that a repeated start can cancel it.
     */
    private Future<?> mConnectTaskFuture;

    public NettyClient(ClientCallback clientCallback) {
        mClientCallback = clientCallback;
    }

    /**
     * 通过udp广播. 开启客户端
     */
    public void startNetty() {
        synchronized (NettyClient.class) {
            // A repeated start hands the earlier task to the pool manager for cancelling before it
            // submits a new one.
            cancelConnectTask();
            mConnectTaskFuture = ZkThreadPoolManager.getInstance().submit(() -> {
                EventLoopGroup workerGroup = null;
                try {
                    workerGroup = new NioEventLoopGroup();
                    // Also stored in a field so that close(), running on another thread, can shut
                    // the group down.
                    mWorkerGroup = workerGroup;
                    Bootstrap bootstrap = new Bootstrap();
                    bootstrap.group(workerGroup)
                            .channel(NioDatagramChannel.class)
                            .option(ChannelOption.SO_BROADCAST, true)
                            //同一台机器上的主从设备共用端口
                            .option(ChannelOption.SO_REUSEADDR, true)
                            .handler(new ClientChannelInitializer(NettyClient.this));

                    // Binds only a local port with no remote peer, and sync() waits for the bind
                    // to finish. Any failure here lands in the catch and is only logged.
                    mClientChannel = bootstrap.bind(NettyConst.NETTY_UDP_PORT).sync().channel();

                    //阻塞下面
                    mClientChannel.closeFuture().sync();
                } catch (Exception e) {
                    Log.e(NettyConst.CLIENT_LOG_TAG, "startNetty error:" + e.getMessage());
                } finally {
                    if (workerGroup != null) {
                        // The group is shut down whether the wait ends normally or by an
                        // exception; close() may shut it down as well.
                        workerGroup.shutdownGracefully();
                    }
                }

            });
        }

    }

    private void cancelConnectTask() {
        if (mConnectTaskFuture != null) {
            ZkThreadPoolManager.getInstance().cancel(mConnectTaskFuture);
            mConnectTaskFuture = null;
        }
    }


    public void sendToServerMessage(final String cmd) {
        // The context is copied to a local variable so it cannot change between the null check and
        // the asynchronous write.
        final ChannelHandlerContext channelContext = mChannelContext;
        if (channelContext == null) {
            Log.d(NettyConst.CLIENT_LOG_TAG, "sendToServerMessage mChannelContext is null");
            return;
        }
        String deviceId = ZkDeviceUtil.getDeviceId();
        String toDeviceId = ZkDeviceUtil.getMasterDeviceId();
        Log.e(NettyConst.CLIENT_LOG_TAG, "sendToServerMessage sendDeviceId->" + deviceId + ", toDeviceId->" + toDeviceId + ", cmd->" + cmd);
        ZkThreadPoolManager.getInstance().submit(() -> {
            // Payload is tag, sender id, "@", target id, "@", command, then a newline, encoded as
            // UTF-8. For example, sender A, master B and command x give "Client send to
            // server@A@B@x\n", sent to the configured address on the shared port.
            channelContext.writeAndFlush(new DatagramPacket(Unpooled.copiedBuffer(NettyConst.NETTY_CLIENT_SEND_TAG + deviceId + "@" + toDeviceId + "@" + cmd + "\n", CharsetUtil.UTF_8), new InetSocketAddress(ZkConfigUtils.getNettyUdpAddress(), NettyConst.NETTY_UDP_PORT)));
        });
    }

    /**
     * 关闭客户端
     */
    public void close() {
        synchronized (NettyClient.class) {
            try {
                // The callback is cleared first so that events arriving during shutdown are not
                // passed on to the app.
                mClientCallback = null;
                if (mChannelContext != null) {
                    mChannelContext.close();
                    mChannelContext = null;
                }
                if (mClientChannel != null) {
                    mClientChannel.close();
                    // Waits for the close to finish, which also releases the closeFuture wait in
                    // startNetty's task.
                    mClientChannel.closeFuture().sync();
                    mClientChannel = null;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (mWorkerGroup != null) {
                    mWorkerGroup.shutdownGracefully();
                }

                mWorkerGroup = null;
            }
        }
    }

    @Override
    public void receivedServerMsg(String cmd, long diffTime) {
        // Server messages are ignored until the channel has been reported active.
        if (mChannelContext == null) {
            return;
        }

        if (mClientCallback != null) {
            mClientCallback.receivedServerMsg(cmd, diffTime);
        }
    }

    @Override
    public void clientChannelActive(ChannelHandlerContext channelContext) {
        this.mChannelContext = channelContext;

        if (mClientCallback != null) {
            mClientCallback.clientChannelActive();
        }
    }
}
