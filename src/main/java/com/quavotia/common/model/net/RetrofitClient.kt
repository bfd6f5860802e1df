/*
 * Builds one shared OkHttpClient and a Retrofit instance on top of it when the object is first
 * used. Properties initialize in declaration order: the cookie fields are first set to null, then
 * initDefaultClient fills them, then initRetrofit reads OKHTTP. Reordering these declarations
 * would therefore wipe the cookie jar or pass null to Retrofit. clearCookie and hasCookie act on
 * the jar built here and return null if it was never set.
 */
package com.quavotia.common.model.net

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.hjq.gson.factory.GsonFactory
import com.quavotia.common.base.BaseApplication

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private var cookieJar: PersistentCookieJar? = null

    private var cookiePersistor: SharedPrefsCookiePersistor? = null
    //添加日志拦截器
    private var loggingInterceptor: HttpLoggingInterceptor? = null

    /**
     * RETROFIT captures this client when it is built, so reassigning OKHTTP later does not affect
     * Retrofit calls.
     */
    var OKHTTP = initDefaultClient()

    val RETROFIT = initRetrofit()

    private fun initDefaultCooie(): PersistentCookieJar {
        // Needs BaseApplication.instance to be ready before RetrofitClient is first accessed.
        cookiePersistor = SharedPrefsCookiePersistor(BaseApplication.instance)
        cookieJar = PersistentCookieJar(SetCookieCache(), cookiePersistor!!)
        return cookieJar!!
    }

    private fun initDefaultLogInterceptor(): HttpLoggingInterceptor {
        loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor = HttpLoggingInterceptor(HttpLogInterceptor())
        // With level NONE this interceptor logs nothing.
        loggingInterceptor!!.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor!!
    }

    private fun initDefaultClient(): OkHttpClient {
        // Application interceptors run in the order added, so the logging interceptors see the
        // headers HeaderInterceptor added.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            //添加拦截器
            .addInterceptor(HeaderInterceptor())
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(initDefaultLogInterceptor())
            .addInterceptor(RequestLoggerInterceptor())
            .addInterceptor(ResponseLogInterCeptor())
            .cookieJar(initDefaultCooie())
            .build()
    }

    private fun initRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(OKHTTP)
            .baseUrl(Hosts.getBaseHost())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonFactory.getSingletonGson()
                )
            )
            .build()

    }

    private fun getBaseUrl(): String {
        return "https://gateway.example:8000/"
    }

    fun clearCookie(): Unit? {
        return cookieJar?.clear()
    }

    fun hasCookie(): Boolean? {
        return cookiePersistor?.loadAll()?.isNotEmpty()
    }
}
