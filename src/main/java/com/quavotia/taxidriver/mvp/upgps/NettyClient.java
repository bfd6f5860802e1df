/*
 * Netty TCP client, held as a lazily created singleton, that connects to the host and port from
 * Hosts on a background thread. Each connect() builds a new event loop group and bootstrap and
 * installs a pipeline: 2-second read-idle detection, '&'-delimited framing, ClientEncoder, a new
 * ClientDecoder and a ClientHandler. It then blocks until the connection attempt finishes.
 * Registered observers are handed to the current decoder whenever the list changes or a new
 * decoder is created. disConnect closes the channel, shuts down the group and clears the singleton
 * and the observers. An optional Handler gets message 0 on failure and message 1 on the first
 * success after a failure.
 */
package com.quavotia.taxidriver.mvp.upgps;

import android.os.Handler;

import com.quavotia.common.model.net.Hosts;
import com.quavotia.common.utils.LogCcUtils;
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * netty 连接 客户端
 */
public class NettyClient {
    private static final String TAG = "NettyClient";
    /**
     * Host and port are read once when the instance is created; a new instance is needed for later
     * changes in Hosts to apply.
     */
    private final String IP = Hosts. getTcpHost();
    private final int PORT = Hosts.getHostNettyPort() ; // 端口

    private Handler handler;
    private ChannelFuture channelFuture = null;
    private NioEventLoopGroup group = null;
    private Bootstrap bootstrap = null;
    /**
     * Reset to null by disConnect, so the next getInstance builds a new client and connects again.
     */
    private static NettyClient nettyClient = null;
    private Channel channel;
    /**
     * Set only when a failure happens while a Handler is attached; the next success clears it, so
     * "重链成功" is sent once per recovery.
     */
    private boolean isConnectError;
    private ClientDecoder mClientDecoder = null;
    /**
     * The single list handed to each decoder; registration calls change it and then pass it on
     * again.
     */
    private final List<OrderSocketObserve> observeList = new ArrayList<OrderSocketObserve>();


    public static NettyClient getInstance() {

        if (nettyClient == null) {
            nettyClient = new NettyClient();
        }
        return nettyClient;
    }

    /**
     * Returns null before the first getInstance or after disConnect; otherwise the channel from
     * the last successful connect().
     */
    public static Channel getChannel() {
        if (nettyClient == null) return null;
        return nettyClient.channel;
    }

    /**
     * Connecting happens on a new thread because connect() blocks in sync(), so a caller such as
     * the main thread is not held up.
     */
    private NettyClient() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        }).start();
    }

    public void connect() {

        try {
            // Each call starts from a new group and bootstrap, so a reconnect from ClientHandler
            // builds the whole client again.
            group = new NioEventLoopGroup();
            bootstrap = new Bootstrap();

            bootstrap
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.SO_KEEPALIVE, true)//启用TCP保活
                    .option(ChannelOption.TCP_NODELAY, true)//禁用Nagle算法
                    .group(group)
                    .handler(new ChannelInitializer<SocketChannel>() {

                        // One "&" buffer, built once per initializer, serves as the frame
                        // delimiter. The decoder strips it, so "abc&def&" yields the frames "abc"
                        // and "def".
                        final ByteBuf delimiter = Unpooled.copiedBuffer("&".getBytes());

                        @Override
                        protected void initChannel(SocketChannel socketChannel) throws Exception {
                            ChannelPipeline channelPipeline = socketChannel.pipeline();
                            // Only reader idleness is watched (writer and all-idle are 0); each
                            // 2-second silence raises the event that ClientHandler answers with a
                            // heartbeat.
                            channelPipeline.addLast(new IdleStateHandler(2, 0, 0, TimeUnit.SECONDS));
                            // A frame that finds no '&' within 65535 bytes is rejected by the
                            // decoder.
                            channelPipeline.addLast(new DelimiterBasedFrameDecoder(65535, delimiter));
                            // Inbound frames pass through ClientDecoder to ClientHandler; writes
                            // from ClientHandler go back out through ClientEncoder.
                            channelPipeline.addLast(new ClientEncoder());
                            // Each new channel gets a new decoder, which is also stored in
                            // mClientDecoder and given the current observer list.
                            channelPipeline.addLast(getNewClientDecoder());
                            channelPipeline.addLast(new ClientHandler(NettyClient.this));
                        }

                    });

            channelFuture = bootstrap.connect(new InetSocketAddress(IP, PORT)).addListener(new ConnectListener(this));

            // sync() waits for the connection attempt and throws if it fails, which leads to the
            // catch block below.
            channel = channelFuture.sync().channel();
            if (handler != null && isConnectError) {
                handler.obtainMessage(1, "重链成功").sendToTarget();
                isConnectError = false;
            }
            LogCcUtils.i(TAG, "连接成功：");

        } catch (Exception e) {
            // The error flag and the failure message apply only while a Handler is attached.
            if (handler != null) {
                isConnectError = true;
                handler.obtainMessage(0, "连接失败").sendToTarget();
            }
            LogCcUtils.e(TAG, "连接失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Replaces mClientDecoder, so observer updates reach only the newest channel's decoder.
     */
    private ClientDecoder getNewClientDecoder() {

        mClientDecoder = new ClientDecoder();
        notifyClientDecoderObserve();

        return mClientDecoder;
    }

    private void notifyClientDecoderObserve() {
        if (mClientDecoder != null) {
            mClientDecoder.setObserveList(observeList);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    //断开连接
    public void disConnect() {
        if (channel != null) {
            channel=null;
        }
        if (channelFuture != null) {
            // close() shuts the channel; the closeFuture() result is not waited on.
            channelFuture.channel().closeFuture();
            channelFuture.channel().close();
            channelFuture = null;
        }
        if (group != null) {
            group.shutdownGracefully();
            group = null;
            // The singleton is cleared only in this branch, so it remains set when no group was
            // created.
            nettyClient = null;
            bootstrap = null;
        }
        if (mClientDecoder != null) {
            mClientDecoder = null;
        }
        // Observers are dropped as well, so they have to be registered again on the next instance.
        releaseObserve();
    }

    public void registerDecoderObserve(OrderSocketObserve mOrderSocketObserve) {
        // ArrayList allows duplicates, so registering the same observer twice adds it twice, and
        // one unregister removes only one entry.
        observeList.add(mOrderSocketObserve);
        LogCcUtils.d("===ljp addObserve", observeList.size() + "");
        LogCcUtils.d("===ljp addObserve", mOrderSocketObserve.toString());
        notifyClientDecoderObserve();
    }

    public void unRegisterDecoderObserve(OrderSocketObserve mOrderSocketObserve) {
        observeList.remove(mOrderSocketObserve);
        LogCcUtils.d("===ljp removeObserve", observeList.size() + "");
        LogCcUtils.d("===ljp removeObserve", mOrderSocketObserve.toString());
        notifyClientDecoderObserve();
    }

    public void releaseObserve() {
        // The emptied list is pushed to the current decoder as well.
        observeList.clear();
        LogCcUtils.d("===ljp release", observeList.size() + "");
        notifyClientDecoderObserve();
    }

    private String getNettyHost() {
        String host = "tcp.example";
        return host;
    }

    private int getNettyPort() {
        int port = 8010;
        return port;
    }
}
