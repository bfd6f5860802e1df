/*
 * Netty inbound handler for the GPS upload connection that turns reader-idle events into location
 * heartbeats and reconnects after a disconnect. Each time the pipeline's IdleStateHandler reports
 * read idleness, sendHeartPkg fills the shared upGpsBean from the cached LocationHelperByBDMap
 * location, SettingsStore, UserInfoStore, OrderingOrderStore and NavigationHelper. It then writes
 * the bean to the channel. When the channel goes inactive, client.connect() is scheduled five
 * seconds later on the channel's event loop. Incoming messages are only logged here.
 */
package com.quavotia.taxidriver.mvp.upgps;

import android.text.TextUtils;
import android.util.Log;

import com.quavotia.common.model.store.OrderingOrderStore;
import com.quavotia.common.model.store.SettingsStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.util.DateFormatUtils;
import com.quavotia.common.utils.LogCcUtils;
import com.quavotia.lib_common.app.utils.CommonUtils;
import com.quavotia.lib_common.app.utils.DataHelper;
import com.quavotia.lib_map.utils.LocationHelperByBDMap;
import com.quavotia.taxidriver.mvp.extensions.NumberExtensionsKt;
import com.quavotia.taxidriver.mvp.main.bean.SettingPopBean;
import com.quavotia.taxidriver.mvp.upgps.bean.UpGpsBean;
import com.quavotia.taxidriver.utils.NavigationHelper;
import com.quavotia.taxidriver.utils.PrivacyUtils;
import com.quavotia.taxidriver.utils.TaxiUtil;
import com.quavotia.taxidriver.utils.ToastUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ClientHandler extends SimpleChannelInboundHandler<Object> {

    private static final String TAG = "ClientHandler";

    /**
     * The NettyClient whose connect() is called again when this channel goes inactive.
     */
    private NettyClient client;
    private SettingPopBean popBean;

    public ClientHandler(NettyClient client) {
        this.client = client;
    }

    /**
     * A single bean reused for every heartbeat; sendHeartPkg overwrites its fields on each beat
     * before writing it.
     */
    private UpGpsBean upGpsBean = new UpGpsBean();
    private String driverStatus;
    private String acceptStatus;
    /**
     * Caches filled lazily by the getters below; once non-empty they are kept for this handler's
     * lifetime, and NettyClient builds a new handler for each channel.
     */
    private String mToken;
    private String mPhone;
    private String mServiceNo;
    private String mCarNo;
    private String mOrderNo;

    /**
     * 接受服务端发来的消息
     *
     * @param ctx
     * @param msg
     * @throws Exception
     */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Frames reach this point only after the delimiter and ClientDecoder stages; this handler
        // only logs what arrives.
        LogCcUtils.d(TAG, "客户端收到了数据：" + msg.toString());
    }

    /**
     * 判断连接成功与否
     *
     * @param ctx
     * @throws Exception
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        LogCcUtils.d(TAG, "与服务端连接成功：" + ctx.toString());
    }

    /**
     * 断开以后的操作
     *
     * @param ctx
     * @throws Exception
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogCcUtils.d(TAG, "与服务端断开连接：" + ctx.toString());
        // Every disconnect, whatever its cause, schedules a reconnect.
        reConnect(ctx);
    }

    /**
     * The retry goes through the channel's event loop so the five-second wait does not block the
     * caller; connect() then builds a fresh group and bootstrap and blocks in sync() on that
     * thread until the attempt ends.
     */
    private void reConnect(final ChannelHandlerContext ctx) {
        // 使用 ctx 获取它的引用执行延迟执行操作
        ctx.channel().eventLoop().schedule(new Runnable() {
            @Override
            public void run() {
                LogCcUtils.d(TAG, "连接断开，发起重连");
                client.connect();//重新连接
            }
        }, 5, TimeUnit.SECONDS);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // The event is passed on first, so later handlers still see it.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            // READER_IDLE fires each time nothing has been read for the reader timeout (2 seconds
            // in NettyClient), so heartbeats repeat about every 2 seconds while the server is
            // silent.
            if (((IdleStateEvent) evt).state() == IdleState.READER_IDLE) {
                sendHeartPkg(ctx);
            }
        }
    }

    private void sendHeartPkg(ChannelHandlerContext ctx) {
        Log.d("LocationHelperByBDMap", "LocationHelperByBDMap.customLocation = " + LocationHelperByBDMap.customLocation);
        // Without any cached location nothing is written; the beat is only reported through a
        // debug toast and log.
        if (LocationHelperByBDMap.customLocation != null) {

            String time = LocationHelperByBDMap.customLocation.getTime();
            String locType = LocationHelperByBDMap.customLocation.getLocType();
            String networkLocationType = LocationHelperByBDMap.customLocation.getNetworkLocationType();

            driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status");
            popBean = (SettingPopBean) DataHelper.getDeviceData("setting_pop_switch");

            upGpsBean.setBusiness_type("0");
            boolean accept = SettingsStore.INSTANCE.getAccept();
            upGpsBean.setAccept(accept ? "1" : "0");
            // With the car machine online AutoReceived is always "F"; otherwise it mirrors
            // TaxiUtil's current driver status.
            if (SettingsStore.INSTANCE.getCarMachineOnline()) {
                upGpsBean.setAutoReceived("F");
            } else {
                upGpsBean.setAutoReceived(TaxiUtil.get().getCurrentDriverStatus());
            }

            // A null date (a missing time or one not in this pattern) takes the first branch
            // below, so coordinates are still reported without a staleness check.
            Date date = DateFormatUtils.stringToDate(time, "yyyy-MM-dd HH:mm:ss");
            double longitude = 0;
            double latitude = 0;

            // In both branches, the navigation latitude/longitude strings win when both are
            // non-empty; otherwise the cached location's coordinates are used.
            if (PrivacyUtils.Companion.getAPP_SHOW() || date == null) {
                if (!TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLatitude())
                        && !TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLongitude())) {

                    longitude = NumberExtensionsKt.toDoubleJava2(NavigationHelper.getInstance().getDriverLongitude());
                    latitude = NumberExtensionsKt.toDoubleJava2(NavigationHelper.getInstance().getDriverLatitude());
                } else {
                    longitude = LocationHelperByBDMap.customLocation.getLongitude();
                    latitude = LocationHelperByBDMap.customLocation.getLatitude();
                }
            } else {
                long currentDateTime = Calendar.getInstance().getTimeInMillis();

                long timeDifference = currentDateTime - date.getTime();

                // 5*60*1000 = 300000 ms. A fix stamped 10:00:00 and checked at 10:05:00 differs by
                // 300000, so latitude and longitude stay 0; checked at 10:04:59 it differs by
                // 299000 and real coordinates are sent.
                if (timeDifference >= 5 * 60 * 1000) {
                    // 定位超过5分钟未更新，经纬度按0上报
                } else {
                    if (!TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLatitude())
                            && !TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLongitude())) {

                        longitude = NumberExtensionsKt.toDoubleJava2(NavigationHelper.getInstance().getDriverLongitude());
                        latitude = NumberExtensionsKt.toDoubleJava2(NavigationHelper.getInstance().getDriverLatitude());
                    } else {
                        longitude = LocationHelperByBDMap.customLocation.getLongitude();
                        latitude = LocationHelperByBDMap.customLocation.getLatitude();
                    }
                }
            }


            // Time, location type and the address fields below come from the cached location even
            // when the coordinates were left at 0.
            upGpsBean.setTime(time);
            upGpsBean.setNetworkLocationType(networkLocationType);
            upGpsBean.setLocType(locType);

            upGpsBean.setLocationId(LocationHelperByBDMap.customLocation.getLocationId());
            upGpsBean.setElev(LocationHelperByBDMap.customLocation.getAltitude());
            upGpsBean.setSpeed(LocationHelperByBDMap.customLocation.getSpeed());

            upGpsBean.setStatus(SettingsStore.INSTANCE.getDriverStatus());

            upGpsBean.setLatitude(latitude);
            upGpsBean.setLongitude(longitude);
            upGpsBean.setAd_code(LocationHelperByBDMap.customLocation.getAdCode());
            upGpsBean.setProvince(LocationHelperByBDMap.customLocation.getProvince());
            upGpsBean.setCity(LocationHelperByBDMap.customLocation.getCity());
            upGpsBean.setDistrict(LocationHelperByBDMap.customLocation.getDistrict());
            upGpsBean.setAddress(LocationHelperByBDMap.customLocation.getAddress());
            upGpsBean.setAddress_name(LocationHelperByBDMap.customLocation.getAddressName());
            upGpsBean.setCity_code(LocationHelperByBDMap.customLocation.getCityCode());
            upGpsBean.setBearing(LocationHelperByBDMap.customLocation.getBearing());

            upGpsBean.setService_no(getServiceNo());
            upGpsBean.setMobile(getPhone());
            upGpsBean.setToken(getToken());
            upGpsBean.setOrder_no(getOrderingOrderNo());
            // An empty car number is sent as "" rather than passed through as returned.
            upGpsBean.setCar_no(TextUtils.isEmpty(getCarNo()) ? "" : getCarNo());

            String listenPattern = "";
            // "1" maps to "N"; "2" maps to "F" when APP_SHOW is true, otherwise "B"; any other
            // status leaves the pattern as "".
            switch (SettingsStore.INSTANCE.getDriverStatus()) {
                case "1":
                    listenPattern = "N";
                    break;
                case "2":
                    if (PrivacyUtils.Companion.getAPP_SHOW()) {
                        listenPattern = "F";
                    } else {
                        listenPattern = "B";
                    }
                    break;
            }

            upGpsBean.setListenPattern(listenPattern);

            // The navigation values go out as raw strings next to the numeric latitude/longitude
            // chosen above, which may differ from them.
            upGpsBean.setDriver_path(NavigationHelper.getInstance().getDriverPath());
            upGpsBean.setDriver_duration(NavigationHelper.getInstance().getDriverDuration());
            upGpsBean.setDriver_latitude(NavigationHelper.getInstance().getDriverLatitude());
            upGpsBean.setDriver_longitude(NavigationHelper.getInstance().getDriverLongitude());
            upGpsBean.setDriver_angle(NavigationHelper.getInstance().getDriverAngle());
            upGpsBean.setCurrentSegmentIndex(NavigationHelper.getInstance().getCurrentSegmentIndex());
            upGpsBean.setCurrentLinkIndex(NavigationHelper.getInstance().getCurrentLinkIndex());
            upGpsBean.setCurrentPointIndex(NavigationHelper.getInstance().getCurrentPointIndex());

            //心跳包
            ctx.channel().writeAndFlush(upGpsBean);
            // The log follows the write call without waiting on its future, so it records that a
            // write was issued, not that it reached the server.
            LogCcUtils.d("jsc", "客户端发送心跳成功");
        } else {
            ToastUtils.debugShowToast("心跳断开-定位未知");
            LogCcUtils.i("jsc", "心跳断开-定位未知");
        }
    }


    /**
     * Returns "" when there is no current order, so a missing order does not reach getOrderNo().
     */
    private String getOrderingOrderNo() {
        if (null == OrderingOrderStore.INSTANCE.getOrderingOrder()) {
            return "";
        }
        return OrderingOrderStore.INSTANCE
                .getOrderingOrder().getOrderNo();
    }

    /**
     * Unlike token, phone and service number, the car number is read from the store on every beat.
     */
    private String getCarNo() {
        return UserInfoStore.INSTANCE.getShowCarNo();
    }

    /**
     * The store is read only while the cached token is null or empty; after that the first
     * non-empty value is reused.
     */
    private String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            mToken = UserInfoStore.INSTANCE.getToken();
        }
        return mToken;
    }

    private String getPhone() {
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = UserInfoStore.INSTANCE.getPhone();
        }
        return mPhone;
    }

    private String getServiceNo() {
        if (TextUtils.isEmpty(mServiceNo)) {
            mServiceNo = UserInfoStore.INSTANCE.getServiceCardNo();
        }
        return mServiceNo;
    }
}
