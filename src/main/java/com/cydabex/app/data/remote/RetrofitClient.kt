package com.cydabex.app.data.remote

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
     * The base URLs read here are replaced by the current AppPrefs ones each time a data source is
     * asked for, so a changed setting reaches the next call.
     */
    init {
        val logging = HttpLoggingInterceptor { message ->
            AppLog.logDebug(message)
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
            .addConverterFactory(ConverterFactory.create())
            .build()

        AppLog.logDebug("当前baseUrl8888:${mmkv.baseUrl8888}")
        retrofitAlt = Retrofit.Builder()
            .client(client)
            .baseUrl(mmkv.baseUrl8888)
            .addConverterFactory(ConverterFactory.create())
            .build()

        AppLog.logDebug("当前baseUrlV1:${mmkv.baseUrlV1}")
        retrofitV1 = Retrofit.Builder()
            .client(client)
            .baseUrl(mmkv.baseUrlV1)
            .addConverterFactory(ConverterFactory.create())
            .build()
    }

    /**
     * Each read calls create again and returns a new proxy.
     */
    @JvmStatic
    val remoteDataSource: RemoteDataSource
        get() = retrofit.newBuilder().baseUrl(AppPrefs.baseUrl).build().create(RemoteDataSource::class.java)

    @JvmStatic
    val remoteDataSourceV1: RemoteDataSourceV1
        get() = retrofitV1.newBuilder().baseUrl(AppPrefs.baseUrlV1).build().create(RemoteDataSourceV1::class.java)
}
