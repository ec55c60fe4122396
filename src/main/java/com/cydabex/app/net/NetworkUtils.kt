package com.cydabex.app.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import config.ApiEnvironment
import java.util.concurrent.TimeUnit
import logging.Logger
import mc.a_2
import nc.k_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * 单例网络请求对象.
 */
object NetworkUtils {

    //Gson对象
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            Int::class.java,
            PrimitiveTypeAdapter(0) { string: String -> string.toInt() }) /*register typeAdapter*/
        .registerTypeAdapter(
            Double::class.java,
            PrimitiveTypeAdapter(0.0) { string: String -> string.toDouble() }) /*register typeAdapter*/
        .registerTypeAdapter(
            Float::class.java,
            PrimitiveTypeAdapter(0f) { string: String -> string.toFloat() }) /*register typeAdapter*/
        .create()
    /**
     * Both clients are built once in init from the same OkHttpClient and gson; only the base URL
     * differs.
     */
    private val retrofit: Retrofit
    private val retrofitV1: Retrofit

    //获取请求对象
    @JvmStatic
    val remoteDataSource: RemoteDataSource
        get() = retrofit.create(RemoteDataSource::class.java)
    /**
     * Like remoteDataSource, each read calls create again instead of caching a service instance.
     */
    @JvmStatic
    val remoteDataSourceV1: RemoteDataSourceV1
        get() = retrofitV1.create(RemoteDataSourceV1::class.java)


    /**
     * 初始化请求对象使用
     */
    init {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        loggingInterceptor.b(HttpLoggingInterceptor.Level.BODY)
        // One client is shared by both Retrofit instances, so the same interceptors and settings
        // apply to V1 calls too.
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .d(10, TimeUnit.SECONDS)
            .J(10, TimeUnit.SECONDS)
            .K(10, TimeUnit.SECONDS)
            .a(RequestInterceptor())
            .a(loggingInterceptor)
            .build()
        // Base URLs are read only once, when this object is first touched; later ApiEnvironment
        // changes do not reach these clients.
        Logger.log("当前baseUrl:${ApiEnvironment.getBaseUrl()}")
        retrofit = Retrofit.Builder()
            .f(httpClient)
            .b(ApiEnvironment.getBaseUrl())
            .a(k_2.a())
            .a(a_2.a(gson)).build()
        Logger.log("当前baseUrlV1:${ApiEnvironment.getBaseUrlV1()}")
        retrofitV1 = Retrofit.Builder()
            .f(httpClient)
            .b(ApiEnvironment.getBaseUrlV1())
            .a(k_2.a())
            .a(a_2.a(gson)).build()
    }
}
