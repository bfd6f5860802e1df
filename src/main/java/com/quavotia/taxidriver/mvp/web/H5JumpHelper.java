/*
 * Opens BaseWebActivity with a URL and title-bar settings packed as the extras "loadurl",
 * "isShowTitle" and "showTitle", which BaseWebActivity.initData reads back. readyGo takes all
 * three values from the caller; the other methods fill in a fixed URL constant and a fixed title.
 * Each call starts a new activity from the given context.
 */
package com.quavotia.taxidriver.mvp.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavotia.common.constant.CommonConstant;
import com.quavotia.common.model.net.CommonNetConstant;

public class H5JumpHelper {

    /**
     * A null title is shown as an empty title; with isShowTitle false the title bar is left
     * untouched and the title is ignored.
     */
    public static void readyGo(Context context, String url, boolean isShowTitle, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("loadurl", url);
        bundle.putBoolean("isShowTitle", isShowTitle);
        bundle.putString("showTitle", title);
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 进入协议,查看网页
     * @param context
     */
    public static void goAgreement(Context context) {
        Bundle bundle = new Bundle();
        // Loads the same URL constant as goPrivacyAgreement; the two differ only in the title
        // shown.
        bundle.putString("loadurl", CommonNetConstant.H5_AGREEMENT);
        bundle.putBoolean("isShowTitle", true);
        bundle.putString("showTitle", "隐私政策");
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 进入协议,查看网页
     * @param context
     */
    public static void goUserAgreement(Context context) {
        Bundle bundle = new Bundle();
        // This URL comes from CommonConstant, while the agreement pages use CommonNetConstant.
        bundle.putString("loadurl", CommonConstant.H5_PROTOCOL);
        bundle.putBoolean("isShowTitle", true);
        bundle.putString("showTitle", "用户协议");
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 进入协议,查看网页
     * @param context
     */
    public static void goPrivacyAgreement(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("loadurl", CommonNetConstant.H5_AGREEMENT);
        bundle.putBoolean("isShowTitle", true);
        bundle.putString("showTitle", "隐私协议");
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 进入客服中心,查看网页
     * @param context
     */
    public static void goCustomCenter(Context context) {
        Bundle bundle = new Bundle();
        // The extra keys must match the strings BaseWebActivity reads, or it falls back to its
        // defaults.
        bundle.putString("loadurl", CommonConstant.H5_CUSTOM_SERVICE_NEW);
        bundle.putBoolean("isShowTitle", true);
        bundle.putString("showTitle", "客服中心");
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
