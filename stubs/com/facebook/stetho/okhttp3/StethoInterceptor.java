// Stand-in for com.facebook.stetho (a desktop debugging bridge, not served): a network
// interceptor that hands the chain on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only proceeds; Stetho's also reports each exchange to its inspector.
        return chain.proceed(chain.request());
    }
}
