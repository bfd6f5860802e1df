/*
 * Runs only for outbound UpGpsBean messages. The Gson text plus the delimiter is encoded as UTF-8
 * and written in one call, so each message becomes exactly one frame.
 */
package com.quavotia.taxidriver.mvp.upgps;

import com.hjq.gson.factory.GsonFactory;
import com.quavotia.taxidriver.mvp.upgps.bean.UpGpsBean;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Writes a heartbeat as JSON followed by "&", the delimiter both ends split frames on.
 */
public class ClientEncoder extends MessageToByteEncoder<UpGpsBean> {

    @Override
    protected void encode(ChannelHandlerContext ctx, UpGpsBean msg, ByteBuf out) {
        out.writeBytes((GsonFactory.getSingletonGson().toJson(msg) + "&").getBytes(StandardCharsets.UTF_8));
    }
}
