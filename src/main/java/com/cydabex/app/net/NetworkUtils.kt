package com.cydabex.app.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import config.ApiEnvironment
import converter.ConverterFactory
import java.util.concurrent.TimeUnit
import logging.Logger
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

    //获取请求对象 (at the base URL set now: the settings may have changed since init)
    @JvmStatic
    fun getRemoteDataSource(): RemoteDataSource =
        retrofit.newBuilder().baseUrl(ApiEnvironment.getBaseUrl()).build().create(RemoteDataSource::class.java)
    /**
     * Like getRemoteDataSource, each call calls create again instead of caching a service instance.
     */
    @JvmStatic
    fun getRemoteDataSourceV1(): RemoteDataSourceV1 =
        retrofitV1.newBuilder().baseUrl(ApiEnvironment.getBaseUrlV1()).build().create(RemoteDataSourceV1::class.java)


    /**
     * 初始化请求对象使用
     */
    init {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // One client is shared by both Retrofit instances, so the same interceptors and settings
        // apply to V1 calls too.
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
        // The base URLs read here are replaced by the current ones on every getRemoteDataSource call.
        Logger.log("当前baseUrl:${ApiEnvironment.getBaseUrl()}")
        retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(ApiEnvironment.getBaseUrl())
            .addConverterFactory(ConverterFactory.create(gson)).build()
        Logger.log("当前baseUrlV1:${ApiEnvironment.getBaseUrlV1()}")
        retrofitV1 = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(ApiEnvironment.getBaseUrlV1())
            .addConverterFactory(ConverterFactory.create(gson)).build()
    }
}
