/*
 * Builds one lazily created Retrofit instance for a host URL, on an OkHttp client whose
 * interceptors set JSON and token headers, log responses and, in debug mode, log full bodies.
 * Callers set hostUrl and debug on a Builder, call build, then call retrofit(). The first
 * retrofit() call assembles the client, and later calls return the same cached instance. addHeader
 * and addLogger are public and non-final, so a subclass may override them, but they only take
 * effect during that first call.
 */
package com.quavotia.lib_common.http;

import com.hjq.gson.factory.GsonFactory;
import com.quavotia.common.model.net.HttpLogInterceptor;
import com.quavotia.common.model.net.ResponseLogInterCeptor;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.utils.JsonUtils;
import com.quavotia.lib_common.app.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseAppClient {
    /**
     * Cached after the first retrofit() call; since it is public, setting it back to null makes
     * the next call rebuild the client from the current settings.
     */
    public Retrofit retrofit = null;

    private String mHostUrl;
    private boolean mDebug; // 是否开启日志打印

    public BaseAppClient(Builder builder) {
        this.mHostUrl = builder.mHostUrl;
        this.mDebug = builder.mDebug;
    }

    public Retrofit retrofit() {
        if (null == retrofit) {
            // Interceptors run in the order they are added: the header interceptor runs first, so
            // the response logger and the debug body logger both see the rewritten request.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // 请求头拦截
            addHeader(clientBuilder);
            // 响应结果拦截
            clientBuilder.addInterceptor(new ResponseLogInterCeptor());
            // 日志拦截
            addLogger(clientBuilder);
            // Connecting must finish within 15 s; reads and writes may each take up to 40 s before
            // the call fails with a timeout.
            clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
            clientBuilder.readTimeout(40, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(40, TimeUnit.SECONDS);
            clientBuilder.retryOnConnectionFailure(true); // 失败重连
            OkHttpClient client = clientBuilder.build();
            // Retrofit requires the base URL to be non-null and to end with a slash, otherwise
            // build throws.
            retrofit = new Retrofit.Builder()
                    .baseUrl(mHostUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }


    public void addHeader(OkHttpClient.Builder clientBuilder) {
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Logs only whether a token exists, never its value.
                LogUtils.i2("token present = " + (UserInfoStore.INSTANCE.getToken() != null));
                Request oldRequest = chain.request();
                // header() replaces any existing value of that name, so these override what a
                // service method set; the token is read on every request, so login or logout
                // applies without rebuilding the client.
                Request request = oldRequest.newBuilder()
                        .header("Content-Type", "application/json")
                        .header("Accept", "application/json")
                        .removeHeader("User-Agent")
                        .header("User-Agent", "Android")
                        .header("token", UserInfoStore.INSTANCE.getToken())
                        .method(oldRequest.method(), oldRequest.body())
                        .build();
                return chain.proceed(request);
            }
        });
    }

    public void addLogger(OkHttpClient.Builder clientBuilder) {
        // Without debug no body logger is added, leaving only the header and response
        // interceptors.
        if (mDebug) {
            HttpLoggingInterceptor racHttpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
            // BODY level writes request and response headers and full bodies through the given
            // logger.
            racHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(racHttpLoggingInterceptor);
        }
    }

    /**
     * Buffers the lines of one exchange and prints them as one block: a POST start clears the
     * buffer, lines wrapped in braces or brackets are unicode-decoded and pretty-printed, and the
     * END HTTP line flushes everything.
     */
    private class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求开始
            if (message.startsWith("--> POST")) {
                mMessage.setLength(0);
            }
            // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                   || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonUtils.formatJson(JsonUtils.decodeUnicode(message));
            }
            mMessage.append(message.concat("\n"));
            // 响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                LogUtils.d(mMessage.toString());
            }
        }
    }

    /**
     * Defaults are a null host and debug off; build passes this Builder to the constructor, which
     * copies both values, so later Builder changes do not affect a client that is already built.
     */
    public static class Builder {

        public String mHostUrl;
        public boolean mDebug;

        public Builder hostUrl(String val) {
            mHostUrl = val;
            return this;
        }

        public Builder debug(boolean val) {
            mDebug = val;
            return this;
        }

        public BaseAppClient build() {
            return new BaseAppClient(this);
        }
    }
}
