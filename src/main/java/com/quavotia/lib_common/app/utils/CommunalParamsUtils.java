/*
 * Builds the wrapper sent as a request body: the caller's map goes under "data" and a new map of
 * device, app, channel and logged-in user fields goes under "common". The user fields are read
 * from UserInfoStore at call time, so each call carries whatever the store holds at that moment.
 */
package com.quavotia.lib_common.app.utils;

import android.os.Build;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.utils.CommUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有接口公共参数配置类
 */
public class CommunalParamsUtils {

    public static Map<String, Object> getHeader(Map<String, Object> request) {
        // The caller's map is changed in place by adding service_no. A null request is allowed and
        // ends up as a null "data" entry.
        if (request != null)
            request.put("service_no", UserInfoStore.INSTANCE.getServiceCardNo());
        Map<String, Object> base = new HashMap();
        base.put("device_type", 1);//设备类型 1-安卓
        base.put("business_type", "0");//业务类型
        base.put("cd", "");//渠道编码
        base.put("request_time_str", DateFormatUtils.getTimeFormat());//请求时间字符串
        // Epoch milliseconds, sent as a string rather than a number.
        base.put("request_time", String.valueOf(System.currentTimeMillis()));//请求时间戳
        base.put("phone", UserInfoStore.INSTANCE.getPhone());//手机号
        base.put("service_card_no", UserInfoStore.INSTANCE.getServiceCardNo());//服务证号
        base.put("phone_version", Build.VERSION.RELEASE);//Android操作系统版本号 例如：android版本号


        base.put("version_name", SystemUtils.getVersionName());//app 版本标识
        base.put("version_code", SystemUtils.getVersionCode());//app 版本号

        base.put("channel_id", ""); // 渠道ID
        base.put("channel_name", CommUtils.INSTANCE.getChannelName(CommonUtils.getPublicApplication())); // 渠道名称

        base.put("phone_manu_facturer", SystemUtils.getDeviceBrand());//手机制造厂商 例如：HUAWEI
        base.put("phone_model", SystemUtils.getSystemModel());
        base.put("driver_id", UserInfoStore.INSTANCE.getUserInfo().getId());
        Map<String, Object> params = new HashMap<>();
        params.put("data", request);
        params.put("common", base);
        return params;
    }

}
