/*
 * Sits in a Netty pipeline after the frames have been split. Each frame is parsed into a
 * HartBackBean on the I/O thread. The bean is then both posted to the observers on the main thread
 * and added to out for the next handler at once, so the two sides share the same object. Observers
 * are swapped as a whole list through setObserveList.
 */
package com.quavotia.taxidriver.mvp.upgps;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean;
import com.quavotia.taxidriver.mvp.upgps.observe.OrderSocketObserve;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

/**
 * Reads each frame (JSON, the "&" already cut off) into a HartBackBean, hands it to the
 * registered screens on the main thread and passes it on to ClientHandler.
 */
public class ClientDecoder extends MessageToMessageDecoder<ByteBuf> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a list set from another thread is seen here. dispatch loops over a copy, so
     * changes to the list during callbacks do not disturb the loop.
     */
    private volatile List<OrderSocketObserve> observeList = new ArrayList<>();

    public void setObserveList(List<OrderSocketObserve> observeList) {
        this.observeList = observeList;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) {
        String json = msg.toString(StandardCharsets.UTF_8).trim();
        // A blank frame, such as whitespace between delimiters, produces no bean and no callbacks.
        if (json.isEmpty()) {
            return;
        }
        HartBackBean bean = GsonFactory.getSingletonGson().fromJson(json, HartBackBean.class);
        // An empty object means the frame carries no data. Spaces are removed before comparing, so
        // "{ }" also counts, but a line break inside the braces does not.
        boolean noData = json.replace(" ", "").equals("{}");
        mainHandler.post(() -> dispatch(bean, noData));
        out.add(bean);
    }

    private void dispatch(HartBackBean bean, boolean noData) {
        for (OrderSocketObserve observe : new ArrayList<>(observeList)) {
            // For an empty frame each observer gets noDataCallBack and handlerAllType with an
            // empty type, and none of the other callbacks.
            if (noData) {
                observe.noDataCallBack();
                observe.handlerAllType("", bean);
                continue;
            }
            // Called for every frame that has data. Example: "1" reports online as true, while "0"
            // or an empty value reports false.
            observe.handlerCarMachineOnlineChange("1".equals(bean.getCar_machine_online()), bean.getCar_no());
            observe.handlerAllType(bean.getType(), bean);
            // The type is compared with the literal first, so a null type simply fails the check.
            if ("820".equals(bean.getType())) {
                observe.handler820TypeIsPassengerChangeEndLocation(bean);
            }
            // The meter fee callback needs type 300 or 600 and also a non-empty meter_fee.
            if (("300".equals(bean.getType()) || "600".equals(bean.getType()))
                    && !TextUtils.isEmpty(bean.getMeter_fee())) {
                observe.handler300Or600TypeIsBackMeterFee(bean);
            }
            // Called whenever both passenger coordinates are non-empty, whatever the type.
            if (!TextUtils.isEmpty(bean.getPassenger_lat()) && !TextUtils.isEmpty(bean.getPassenger_lng())) {
                observe.handlerPassengerLocation(bean.getPassenger_lat(), bean.getPassenger_lng());
            }
        }
    }
}
