package com.cydabex.app.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.prefs.AppPrefs
import com.cydabex.app.utils.AppLog
import converter.ConverterFactory
import java.util.concurrent.TimeUnit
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
     * Both clients share one OkHttpClient and gson; only the base URL differs. The base URLs are read from AppPrefs
     * on every use, so a changed setting reaches the next call.
     */
    private val httpClient: OkHttpClient
    private val retrofit: Retrofit
        get() = build(AppPrefs.baseUrl)
    private val retrofitV1: Retrofit
        get() = build(AppPrefs.baseUrlV1)

    //获取请求对象
    @JvmStatic
    fun getRemoteDataSource(): RemoteDataSource = retrofit.create(RemoteDataSource::class.java)

    /**
     * Like getRemoteDataSource, each call calls create again instead of caching a service instance.
     */
    @JvmStatic
    fun getRemoteDataSourceV1(): RemoteDataSourceV1 = retrofitV1.create(RemoteDataSourceV1::class.java)

    private fun build(baseUrl: String): Retrofit {
        AppLog.logDebug("当前baseUrl:$baseUrl")
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(ConverterFactory.create(gson)).build()
    }


    /**
     * 初始化请求对象使用
     */
    init {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // One client is shared by both Retrofit instances, so the same interceptors and settings
        // apply to V1 calls too.
        httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }
}
