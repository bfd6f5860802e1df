/*
 * Listens on a connect future. Success is ignored. A failure, including a cancelled connect, logs
 * the retry and schedules client.connect on the failed channel's event loop five seconds later.
 */
package com.quavotia.taxidriver.mvp.upgps;

import com.quavotia.common.utils.LogCcUtils;

import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

/**
 * Retries a failed connect five seconds later, as ClientHandler does after a lost connection.
 */
public class ConnectListener implements ChannelFutureListener {

    private static final String TAG = "ConnectListener";
    private final NettyClient client;

    public ConnectListener(NettyClient client) {
        this.client = client;
    }

    @Override
    public void operationComplete(ChannelFuture future) {
        if (!future.isSuccess()) {
            LogCcUtils.d(TAG, "连接失败，5秒后重连");
            future.channel().eventLoop().schedule(client::connect, 5, TimeUnit.SECONDS);
        }
    }
}
