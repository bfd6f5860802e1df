/*
 * Callback that receives a request's response status code, its URL and a parameter string.
 */
package com.baidu.navisdk.adapter.listener;

/**
 * 请求结果回调接口
 */
public interface IBNRequestListener {

    void onRequestResult(int respStatus, String url, String para);

}
