package com.cydabex.app.data.remote

import adapter.CallAdapterFactory
import com.cydabex.app.utils.AppLog
import converter.ConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.prefs.AppPrefs
import retrofit2.Retrofit

/**
 * All three Retrofit instances share one OkHttpClient, so its connection pool, 10-second timeouts
 * and logging apply to every base URL.
 */
object RetrofitClient {

    private val retrofit: Retrofit
    private val retrofitAlt: Retrofit
    private val retrofitV1: Retrofit

    /**
     * Base URLs are read from AppPrefs once, on first use of this object, so later changes reach
     * no instance until the process restarts.
     */
    init {
        val logging = HttpLoggingInterceptor { message ->
            AppLog.d(message)
        }
        // Only request lines are logged, so credentials in headers and bodies stay out of the log
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
        val mmkv = AppPrefs
        AppLog.logDebug("当前baseUrl:${mmkv.baseUrl}")
        // Retrofit throws on a base URL that does not end in '/', and that makes this initializer
        // fail.
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(mmkv.baseUrl)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create())
            .build()

        AppLog.logDebug("当前baseUrl8888:${mmkv.baseUrl8888}")
        retrofitAlt = Retrofit.Builder()
            .client(client)
            .baseUrl(mmkv.baseUrl8888)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create())
            .build()

        AppLog.logDebug("当前baseUrlV1:${mmkv.baseUrlV1}")
        retrofitV1 = Retrofit.Builder()
            .client(client)
            .baseUrl(mmkv.baseUrlV1)
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create())
            .build()
    }

    /**
     * Each read calls create again and returns a new proxy.
     */
    @JvmStatic
    val remoteDataSource: RemoteDataSource
        get() = retrofit.create(RemoteDataSource::class.java)

    @JvmStatic
    val remoteDataSourceV1: RemoteDataSourceV1
        get() = retrofitV1.create(RemoteDataSourceV1::class.java)
}
